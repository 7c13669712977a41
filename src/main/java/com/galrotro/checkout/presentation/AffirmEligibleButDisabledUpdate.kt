/*
 * Handles an EligibilityUpdated message whose state is EligibleButDisabledByError; either cast
 * throws ClassCastException for another kind.
 */
package com.galrotro.checkout.presentation

internal class AffirmEligibleButDisabledUpdate(
    private val message: CheckoutMessage
) : (Model) -> Model {
    override operator fun invoke(model: Model): Model {
        message as AffirmMessage.EligibilityUpdated
        message.state as AffirmMessage.EligibilityState.EligibleButDisabledByError
        throw NullPointerException()
    }
}
