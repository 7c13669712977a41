package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The vaulted card a transaction hands back, addressed by its [token]. Fields absent from the
 * response decode as null.
 */
@Serializable
data class SpreedlyPaymentMethod(
    var token: String? = null,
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
    @SerialName("last_four_digits")
    var lastFourDigits: String? = null,
    var month: Int? = null,
    var year: Int? = null,
    @SerialName("card_type")
    var cardType: SpreedlyCardType? = null,
    var errors: List<SpreedlyVaultError>? = null,
)
