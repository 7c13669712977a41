/*
 * Replaces the address state with a Failure that holds the message itself, dropping any addresses
 * loaded before.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal class ShippingAddressesFailureModelUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        return model.copy(
            shippingAddressesAsync = Async.Failure(message)
        )
    }
}
