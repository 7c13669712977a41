package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A card as sent to the vault. Every field defaults to null, so a recache can send the
 * verification value alone.
 */
@Serializable
data class SpreedlyCreditCard(
    @SerialName("first_name")
    var firstName: String? = null,
    @SerialName("last_name")
    var lastName: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zip: String? = null,
    var country: String? = null,
    var email: String? = null,
    @SerialName("card_type")
    var cardType: SpreedlyCardType? = null,
    @SerialName("number")
    var cardNumber: String? = null,
    @SerialName("verification_value")
    var verificationValue: String? = null,
    var month: Int? = null,
    var year: Int? = null,
    var data: GalroTroSpreedlyMetadata? = null,
)
