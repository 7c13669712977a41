/*
 * Sets the bottom sheet to None, dismissing whichever sheet was open.
 */
package com.galrotro.checkout.presentation

internal object CheckoutPresentationUpdateLambda6 : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            bottomSheet = Model.BottomSheet.None,
        )
    }
}
