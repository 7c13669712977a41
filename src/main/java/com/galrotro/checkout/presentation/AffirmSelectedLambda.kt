/*
 * A callback that reports the user choosing Affirm by dispatching a selection message with the
 * Affirm choice.
 */
package com.galrotro.checkout.presentation

internal class AffirmSelectedLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(PaymentMethodMessage.UserSelectsPaymentMethod(CheckoutMethodSelection.Affirm))
    }
}
