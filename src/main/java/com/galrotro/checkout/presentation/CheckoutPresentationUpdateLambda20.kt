/*
 * Handles a successful address change by selecting the returned address and adding it to the end
 * of a loaded address list.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal class CheckoutPresentationUpdateLambda20(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val Success = message as ShippingAddressMessage.ModifyShippingAddress.Result.Success
        // The address is appended without checking for an equal entry, and a null list becomes a
        // one-item list; in any non-Success state only the selection changes.
        return model.copy(
            selectedShippingAddress = Success.shippingAddress,
            shippingAddressesAsync = when (val addressesAsync = model.shippingAddressesAsync) {
                is Async.Success -> Async.Success(addressesAsync.data.orEmpty().toMutableList().plus(Success.shippingAddress))
                is Async.Failure -> Async.Failure(addressesAsync.failure)
                Async.Loading -> Async.Loading
                Async.Uninitialized -> Async.Uninitialized
            },
        )
    }
}
