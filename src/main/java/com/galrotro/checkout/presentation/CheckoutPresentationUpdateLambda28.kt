package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda28(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val Success = (message as CheckoutMessage.PromoCode.AddResult.Success).result
        // Only the selected id changes; any pending optimistically selected id is kept.
        return model.copy(
            promoCodesModel = model.promoCodesModel.copy(
                newPromoCodeId = Success.promoCodeId,
            ),
        )
    }
}
