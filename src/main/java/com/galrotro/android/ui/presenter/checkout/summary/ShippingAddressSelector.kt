/*
 * Maps a delivery to the shipping address currently held in the presenter's checkout data memory
 * store.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.ShippingAddress
import io.reactivex.functions.Function

/**
 * Selects Shipping Address
 */
class ShippingAddressSelector(
    private val presenter: CheckoutSummaryPresenterImpl
) : Function<PurchaseDelivery, ShippingAddress?> {
    override fun apply(delivery: PurchaseDelivery): ShippingAddress? {
        // The delivery argument is not read, and the result may be null.
        return presenter.checkoutDataMemoryStore.shippingAddress
    }
}
