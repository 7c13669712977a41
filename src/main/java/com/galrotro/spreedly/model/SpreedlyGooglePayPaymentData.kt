/*
 * Serializable Google Pay token data with signature, protocol version and signed message, all
 * required.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyGooglePayPaymentData(
    val signature: String,
    val protocolVersion: String,
    val signedMessage: String
)
