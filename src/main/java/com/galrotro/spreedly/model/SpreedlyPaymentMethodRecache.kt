package com.galrotro.spreedly.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A recache request: the card carries only the verification value to cache again.
 */
@Serializable
class SpreedlyPaymentMethodRecache {
    @SerialName("credit_card")
    var card: SpreedlyCreditCard? = null
}
