/*
 * View action that captures a line item list and hands it to the view when invoked.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.sales.LineItem

internal class SetLineItemsAction(val items: List<@JvmSuppressWildcards LineItem>) : (CheckoutSummaryUIView) -> Unit {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setLineItems(items)
    }
}
