/*
 * Routes a payment-methods error to the matching display on the checkout screen.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.paymentmethodsui.PaymentMethodsError

internal class PaymentMethodsErrorHandler(private val fragment: LegacyCheckoutFragment) : Function1<PaymentMethodsError?, Unit> {
    override fun invoke(t: PaymentMethodsError?) {
        val textResource = t?.textResource
        val apiError = t?.apiError

        // API errors go to the error controller; without a text resource the payment errors are cleared
        if (apiError != null) {
            fragment.apiErrorController.showError(apiError)
        }else if (textResource == null) {
            (fragment.fragmentState as CheckoutFragmentState).paymentErrors.clear()
            // A null error also reaches this branch, since both fields are then null, so the
            // payment errors are cleared before resyncing.
            fragment.syncPaymentData()
        } else {
            // Reached only when there is no API error, so an error carrying both shows just the
            // API error.
            fragment.getString(textResource).let {
                fragment.showPaymentError(it)
            }
        }
    }
}
