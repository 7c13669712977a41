/*
 * Marks a promo code the user chose as optimistically selected and clears any discount failure.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda24(private val message: CheckoutMessage, private val model: Model) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val UserSelectedPromoCode = message as CheckoutMessage.PromoCode.UserSelectedPromoCode
        // The promo codes model is taken from the captured model, not the one passed in; a null
        // promo code is stored as an empty string rather than null.
        return model.copy(
            promoCodesModel = this.model.promoCodesModel.copy(
                optimisticallySelectedPromoCodeId = UserSelectedPromoCode.promoCode?.id ?: "",
            ),
            failures = model.failures.copy(
                discountFailure = null,
            ),
        )
    }
}
