/*
 * Routes payment API errors by the selected checkout method. Google Pay errors go to the general
 * error receiver, while all others are stored in fragment state and shown as payment errors.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod

internal class PaymentErrorReceiver(private val fragment: LegacyCheckoutFragment) : ApiErrorReceiver {
    /**
     * Clears the general error and every stored payment error before syncPaymentData runs.
     */
    override fun resetError() = with(fragment) {
        generalApiErrorReceiver.resetError()
        fragmentState.paymentErrors.clear()
        syncPaymentData()
    }

    override fun showError(error: ApiError) = with(fragment) {
        if (checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
            generalApiErrorReceiver.showError(error)
        } else {
            fragmentState.paymentErrors.add(error)
            showPaymentError(error.getVerboseMessageOrMessageIfEmpty())
        }
    }
}
