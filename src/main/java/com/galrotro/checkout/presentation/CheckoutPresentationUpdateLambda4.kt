/*
 * Opens the seller notes more-info bottom sheet, replacing whichever sheet the model was showing.
 */
package com.galrotro.checkout.presentation

internal object CheckoutPresentationUpdateLambda4 : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        return model.copy(
            bottomSheet = Model.BottomSheet.SellerNotesMoreInfo,
        )
    }
}
