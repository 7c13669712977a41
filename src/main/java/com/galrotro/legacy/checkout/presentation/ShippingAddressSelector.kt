/*
 * Selector that ignores the delivery and returns the shipping address held in the presenter's
 * checkout data memory store, which may be null.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.ShippingAddress

internal class ShippingAddressSelector(val presenter: CheckoutSummaryPresenterImpl) : (PurchaseDelivery) -> ShippingAddress? {
    override fun invoke(delivery: PurchaseDelivery): ShippingAddress? {
        return presenter.checkoutDataMemoryStore.shippingAddress
    }
}
