/*
 * Opens the buyer guarantee more-info bottom sheet in place of any current sheet.
 */
package com.galrotro.checkout.presentation

internal object CheckoutPresentationUpdateLambda7 : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            bottomSheet = Model.BottomSheet.BuyerGuaranteeMoreInfo,
        )
    }
}
