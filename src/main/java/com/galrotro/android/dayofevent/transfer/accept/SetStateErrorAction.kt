package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.paymentmethodsui.PaymentMethodsError

/**
 * Handles payment method errors. When there is no error, clears paymentErrors and reapplies the
 * selected payment method; otherwise shows the API error or the error text.
 */
internal class SetStateErrorAction(private val fragment: TransferAcceptFragment) : Function1<PaymentMethodsError?, Unit> {
    override fun invoke(error: PaymentMethodsError?) {
        when {
            error == null -> {
                fragment.fragmentState.paymentErrors.clear()
                fragment.setPaymentMethod(fragment.fragmentState.paymentMethod)
            }
            // An API error takes precedence over the text resource.
            error.apiError != null -> {
                fragment.apiErrorController.showError(error.apiError)
            }
            else -> {
                // When apiError is null, textResource must be set, or the !! throws.
                fragment.showPaymentError(fragment.getString(error.textResource!!))
            }
        }
    }
}
