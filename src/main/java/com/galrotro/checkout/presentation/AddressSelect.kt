/*
 * Sends the given shipping address to dispatch inside an AddressSelected message, unchanged and
 * without checks.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

private class AddressSelect(private val dispatch: (CheckoutMessage) -> Unit) : ((ShippingAddress) -> Unit) {
    override fun invoke(address: ShippingAddress) = dispatch(
        ShippingAddressMessage.AddressSelected(
            address = address
        )
    )
}
