/*
 * Serializable request body that puts a mutable bank-account payment method under
 * "payment_method".
 */
package com.galrotro.spreedly.model

@kotlinx.serialization.Serializable
public data class SpreedlyBankAccountRequest(
    @kotlinx.serialization.SerialName("payment_method")
    public var paymentMethod: SpreedlyBankAccountRequestPaymentMethod
)
