/*
 * Secondary payment method model recording only whether GPay is eligible.
 */
package com.galrotro.checkout.presentation.paymentmethods

data class GPayModel(
    val isEligible: Boolean,
) : PaymentMethodsModel.SecondaryPaymentMethodModel
