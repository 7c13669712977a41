/*
 * Serializable body that holds a Google Pay payload and an email address.
 */
package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpreedlyGooglePayRequestPaymentMethod(
    @SerialName("google_pay")
    val googlePay: SpreedlyGooglePayRequestGooglePay,
    val email: String
)
