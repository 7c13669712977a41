/*
 * Turns the result of modifying a shipping address into a Result message, either Success with the
 * address or Failure when it is null.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress

private class ModifyAddressResult(private val dispatch: (CheckoutMessage) -> Unit) : ((ShippingAddress?) -> Unit) {
    override fun invoke(
        address: ShippingAddress?
    ) = dispatch(
        address?.let(ShippingAddressMessage.ModifyShippingAddress.Result::Success)
            ?: ShippingAddressMessage.ModifyShippingAddress.Result.Failure
    )
}
