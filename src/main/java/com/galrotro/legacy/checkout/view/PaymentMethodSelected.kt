/*
 * Passes a newly selected payment method, which may be null, to the fragment, with null as the
 * first argument.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.api.model.checkout.PaymentMethod

internal class PaymentMethodSelected(
    private val fragment: LegacyCheckoutFragment
) : Function1<PaymentMethod?, Unit> {
    override fun invoke(paymentMethod: PaymentMethod?) {
        fragment.setPaymentMethod(null, paymentMethod)
    }
}
