/*
 * Forwards received line items to the view as a SetLineItemsAction.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.domain.common.model.sales.LineItem

internal class LineItemsReceived(val presenter: CheckoutSummaryPresenterImpl) : (List<@JvmSuppressWildcards LineItem>?) -> Unit {
    override fun invoke(lineItems: List<@JvmSuppressWildcards LineItem>?) {
        // A null list sends nothing, but an empty list is still sent.
        lineItems?.let {
            val action = SetLineItemsAction(it)
            presenter.sendToView(action)
        }
    }
}
