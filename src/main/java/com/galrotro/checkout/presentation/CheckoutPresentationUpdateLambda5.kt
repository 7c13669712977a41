/*
 * Closes any open bottom sheet by setting it to None; every other field stays the same.
 */
package com.galrotro.checkout.presentation

internal object CheckoutPresentationUpdateLambda5 : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            bottomSheet = Model.BottomSheet.None,
        )
    }
}
