/*
 * Declares one operation that registers a PaymentSelectionFragment for payment-method editing
 * callbacks.
 */
package com.galrotro.android.payment.application.ui

import com.galrotro.android.payment.application.ui.fragment.PaymentSelectionFragment

public interface PaymentSelectionEditingDelegate {
    public fun registerOnPaymentMethodEditingListener(fragment: PaymentSelectionFragment)
}
