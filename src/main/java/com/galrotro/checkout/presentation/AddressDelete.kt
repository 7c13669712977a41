/*
 * Forwards a shipping address to dispatch as an AddressDeleted message; the class keeps no state
 * beyond that callback.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

private class AddressDelete(private val dispatch: (CheckoutMessage) -> Unit) : ((ShippingAddress) -> Unit) {
    override fun invoke(address: ShippingAddress) = dispatch(
        ShippingAddressMessage.AddressDeleted(
            address = address
        )
    )
}
