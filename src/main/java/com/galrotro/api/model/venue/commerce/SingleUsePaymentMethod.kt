/*
 * Groups a payment nonce held as a ProtectedString with the cardholder name, lastFour and card
 * type.
 */
package com.galrotro.api.model.venue.commerce

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.constraint.ProtectedString

data class SingleUsePaymentMethod(
    val paymentNonce: ProtectedString,
    val cardHolderName: String,
    val lastFour: String,
    val type: PaymentMethodCardType,
)
