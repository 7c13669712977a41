/*
 * Wraps a shipping address in an AddressDefaulted message and sends it through the dispatch
 * callback it was built with.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

private class AddressDefault(private val dispatch: (CheckoutMessage) -> Unit) : ((ShippingAddress) -> Unit) {
    override fun invoke(address: ShippingAddress) = dispatch(
        ShippingAddressMessage.AddressDefaulted(
            address = address
        )
    )
}
