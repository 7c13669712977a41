/*
 * Forwards the selected payment method, which may be null, straight to the fragment's
 * setPaymentMethod.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.api.model.checkout.PaymentMethod

internal class SetStateSelectPaymentAction(private val fragment: TransferAcceptFragment) : Function1<PaymentMethod?, Unit> {
    override fun invoke(paymentMethod: PaymentMethod?) {
        fragment.setPaymentMethod(paymentMethod)
    }
}
