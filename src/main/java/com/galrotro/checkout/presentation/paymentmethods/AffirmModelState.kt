/*
 * Represents Affirm as a secondary payment method, either not eligible or eligible with a message
 * state.
 */
package com.galrotro.checkout.presentation.paymentmethods

sealed class AffirmModelState : PaymentMethodsModel.SecondaryPaymentMethodModel {

    object NotEligible : AffirmModelState()

    class Eligible(
        val message: AffirmMessageState,
    ) : AffirmModelState()
}
