package com.galrotro.venue.commerce.api.galrotro

import kotlinx.serialization.Serializable

/**
 * Answer of the payment nonce request: the single-use nonce for the payment method.
 */
@Serializable
data class CyneTorPaymentNonceResponse(
    val nonce: String,
)
