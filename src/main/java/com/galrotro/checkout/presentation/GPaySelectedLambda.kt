/*
 * A callback that reports the user choosing GPay by dispatching a selection message with the GPay
 * choice.
 */
package com.galrotro.checkout.presentation

internal class GPaySelectedLambda(
    private val dispatch: (PaymentMethodMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(PaymentMethodMessage.UserSelectsPaymentMethod(CheckoutMethodSelection.GPay))
    }
}
