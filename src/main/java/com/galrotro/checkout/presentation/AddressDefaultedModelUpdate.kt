/*
 * Rebuilds the loaded shipping address list so that isDefault is true for each address equal to
 * the AddressDefaulted message's address and false for every other. Uninitialized, Loading and
 * Failure states pass through unchanged.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal class AddressDefaultedModelUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        val newShippingAddresses = when (val addresses = model.shippingAddressesAsync) {
            is Async.Uninitialized -> Async.Uninitialized
            is Async.Loading -> Async.Loading
            is Async.Success -> Async.Success(
                addresses.data.orEmpty().map { address ->
                    address.copy(
                        isDefault = address == (message as ShippingAddressMessage.AddressDefaulted).address
                    )
                }
            )

            is Async.Failure -> Async.Failure(addresses.failure)
        }
        return model.copy(
            shippingAddressesAsync = newShippingAddresses
        )
    }
}
