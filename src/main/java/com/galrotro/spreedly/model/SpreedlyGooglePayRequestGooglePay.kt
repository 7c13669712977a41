package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Google Pay token parts with the billing details Google Pay returned for the card.
 */
@Serializable
data class SpreedlyGooglePayRequestGooglePay(
    @SerialName("payment_data")
    val paymentData: SpreedlyGooglePayPaymentData,
    @SerialName("full_name")
    val fullName: String?,
    val address1: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
    val country: String?,
    @SerialName("card_type")
    val cardNetworkType: SpreedlyCardType,
    @SerialName("phone_number")
    val phoneNumber: String?
)
