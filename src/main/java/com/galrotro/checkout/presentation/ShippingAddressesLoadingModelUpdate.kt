/*
 * Sets the shipping address state to Loading, replacing any previously loaded addresses or
 * failure.
 */
package com.galrotro.checkout.presentation

import com.galrotro.presentation.Async

internal object ShippingAddressesLoadingModelUpdate : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        return model.copy(
            shippingAddressesAsync = Async.Loading
        )
    }
}
