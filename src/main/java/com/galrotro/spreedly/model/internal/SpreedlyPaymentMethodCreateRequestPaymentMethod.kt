package com.galrotro.spreedly.model.internal

import com.galrotro.spreedly.model.GalroTroSpreedlyMetadata
import com.galrotro.spreedly.model.SpreedlyCreditCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property creditCard The credit card to create.
 * @property email The email address associated with the credit card.
 * @property data Any other data you want to associate with this credit card
 */
@Serializable
internal data class SpreedlyPaymentMethodCreateRequestPaymentMethod(
    @SerialName("credit_card") var creditCard: SpreedlyCreditCard,
    var email: String? = null,
    var data: GalroTroSpreedlyMetadata? = null,
)
