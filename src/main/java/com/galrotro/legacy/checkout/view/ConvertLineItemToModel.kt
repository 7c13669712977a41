/*
 * A function object, passed to map, that turns each line item into a CheckoutLineItemViewModel_.
 * The venue and side padding are fixed when the object is built and shared by every row.
 */
package com.galrotro.legacy.checkout.view

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.venue.Venue

internal class ConvertLineItemToModel(
    private val venue: Venue?,
    private val sidePadding: Int,
) : (LineItem) -> EpoxyModel<CheckoutLineItemView> {
    override fun invoke(lineItem: LineItem): EpoxyModel<CheckoutLineItemView> {
        val model = CheckoutLineItemViewModel_()
            .lineItem(lineItem)
            .venue(venue)
            .paddingLeftRight(sidePadding)
        // The id joins the role and the label with an underscore, so items that share both role
        // and label get the same id.
        model.id("${lineItem.role}_${lineItem.label}")
        return model
    }
}
