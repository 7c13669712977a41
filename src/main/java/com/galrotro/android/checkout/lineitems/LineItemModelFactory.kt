/*
 * Turns each list element into a row model with fixed side padding and an id built from role and
 * label. The element is cast to LineItem, and anything else throws ClassCastException.
 */
package com.galrotro.android.checkout.lineitems

import com.galrotro.api.model.checkout.LineItem

class LineItemModelFactory(
    private val sidePadding: Int
) : (Any) -> Any {
    override fun invoke(item: Any): Any {
        val castedItem = item as LineItem

        return CheckoutLineItemViewModel_()
            .data(castedItem)
            .paddingLeftRight(sidePadding)
            .id("${castedItem.role}_${castedItem.label}")
    }
}
