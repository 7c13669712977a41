/*
 * Reacts to each shipping address by asking the view to refresh its purchase summary; the address
 * value itself is not passed on.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.ShippingAddress
import io.reactivex.functions.Consumer

/**
 * Consumes shipping address
 */
class ShippingAddressConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<ShippingAddress> {
    override fun accept(shippingAddress: ShippingAddress) {
        presenter.sendToView(RefreshPurchaseSummaryAction)
    }
}
