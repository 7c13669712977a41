package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The body posted to the vault's payment_methods endpoint for a Google Pay payment method.
 */
@Serializable
data class SpreedlyGooglePayRequest(
    @SerialName("payment_method")
    val paymentMethod: SpreedlyGooglePayRequestPaymentMethod
)
