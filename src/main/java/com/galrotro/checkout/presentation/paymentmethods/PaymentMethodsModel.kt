/*
 * Models the payment-methods screen as either Uninitialized or Initialized with saved cards, a
 * gPayState, the current selection and a single inline error.
 */
package com.galrotro.checkout.presentation.paymentmethods

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.checkout.presentation.CheckoutMethodSelection

sealed interface PaymentMethodsModel {
    object Uninitialized : PaymentMethodsModel

    data class Initialized(
        val cards: List<PaymentMethod> = emptyList(),
        val gPayState: GPayModel,
        val selectedPaymentMethod: CheckoutMethodSelection = CheckoutMethodSelection.None,
        val inlineError: Error = Error.None
    ) : PaymentMethodsModel

    /**
     * Error.None is the default in Initialized, so a freshly built Initialized shows no inline
     * error until one is set.
     */
    sealed class Error {
        object None : Error()
        object ProblemFetchingCards : Error()
        object ProblemSettingDefault : Error()
        object ProblemDeletingPayment : Error()
        class MessageFromApi() : Error()
    }

    sealed interface SecondaryPaymentMethodModel
}
