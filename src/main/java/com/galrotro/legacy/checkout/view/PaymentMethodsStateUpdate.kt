/*
 * Applies a new payment-methods state to the fragment. It replaces the stored method list
 * wholesale and tells the CTA controller whether any saved method exists. It replaces the loading
 * tokens, and only then resyncs the payment data so it sees both updates.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.legacy.checkout.data.CheckoutFragmentState

internal class PaymentMethodsStateUpdate(
    private val fragment: LegacyCheckoutFragment
) : Function2<List<PaymentMethod>, Set<String>, Unit> {
    override fun invoke(paymentMethods: List<PaymentMethod>, loadingTokens: Set<String>) {
        (fragment.fragmentState as CheckoutFragmentState).paymentMethods.clear()
        (fragment.fragmentState as CheckoutFragmentState).paymentMethods.addAll(paymentMethods)
        fragment.checkoutCtaController.setHasSavedOption(!paymentMethods.isEmpty())
        fragment.loadingTokens.clear()
        fragment.loadingTokens.addAll(loadingTokens)
        fragment.syncPaymentData()
    }
}
