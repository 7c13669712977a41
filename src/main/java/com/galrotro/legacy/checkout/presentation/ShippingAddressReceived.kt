/*
 * Ignores the received address, including null, and only asks the view to refresh its purchase
 * summary.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

internal class ShippingAddressReceived(val presenter: CheckoutSummaryPresenterImpl) : (ShippingAddress?) -> Unit {
    override fun invoke(result: ShippingAddress?) {
        presenter.sendToView(RefreshPurchaseSummaryAction)
    }
}
