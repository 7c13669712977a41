/*
 * Names the chosen checkout payment method; only Card carries data, a PaymentMethod that may be
 * null.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PaymentMethod

sealed class SelectedCheckoutMethod {
    class Card(val paymentMethod: PaymentMethod?) : SelectedCheckoutMethod()
    object Affirm : SelectedCheckoutMethod()
    object GPay : SelectedCheckoutMethod()
    object None : SelectedCheckoutMethod()
}
