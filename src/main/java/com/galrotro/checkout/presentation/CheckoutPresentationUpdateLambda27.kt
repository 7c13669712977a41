/*
 * Sets whether the promo code section is expanded from the expanded flag of a SectionToggled
 * message.
 */
package com.galrotro.checkout.presentation

internal class CheckoutPresentationUpdateLambda27(private val message: CheckoutMessage) : Function1<Model, Model> {
    override fun invoke(model: Model): Model {
        @Suppress("UNUSED_VARIABLE") val isExpanded = (message as CheckoutMessage.PromoCode.SectionToggled).expanded
        // The flag is used as sent rather than inverted from the current state, so repeated equal
        // messages leave it unchanged.
        return model.copy(
            promoCodesModel = model.promoCodesModel.copy(
                isSectionExpanded = isExpanded,
            ),
        )
    }
}
