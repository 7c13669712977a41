/*
 * Callback contract for the two outcomes of editing: an edited PaymentMethod or a cancellation.
 */
package com.galrotro.android.payment.application.ui

import com.galrotro.api.model.checkout.PaymentMethod

public interface PaymentSelectionEditingListener {
    public fun onPaymentMethodEdited(paymentMethod: PaymentMethod)

    public fun onPaymentMethodEditingCancelled()
}
