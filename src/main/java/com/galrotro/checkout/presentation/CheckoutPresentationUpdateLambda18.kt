/*
 * Removes a deleted shipping address from the loaded address list and leaves the list's load state
 * as it was.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal class CheckoutPresentationUpdateLambda18(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val AddressDeleted = message as ShippingAddressMessage.AddressDeleted
        // Only a Success list is filtered, by equality, so every entry equal to the deleted
        // address is dropped and a null list becomes empty; Failure, Loading and Uninitialized
        // carry over as they are.
        return model.copy(
            shippingAddressesAsync = when (val addressesAsync = model.shippingAddressesAsync) {
                is Async.Success -> Async.Success(addressesAsync.data.orEmpty().filter { it != AddressDeleted.address })
                is Async.Failure -> Async.Failure(addressesAsync.failure)
                Async.Loading -> Async.Loading
                Async.Uninitialized -> Async.Uninitialized
            },
        )
    }
}
