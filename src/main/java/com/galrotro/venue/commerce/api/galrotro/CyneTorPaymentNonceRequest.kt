package com.galrotro.venue.commerce.api.galrotro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the payment nonce request: the payment method to exchange for a nonce.
 */
@Serializable
data class CyneTorPaymentNonceRequest(
    @SerialName("payment_method_token")
    val paymentMethodToken: String,
)
