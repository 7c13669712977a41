/*
 * Lists payment types; CREDIT_CARD is serialized as the string creditcard.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiPaymentType {
    @SerialName("creditcard")
    CREDIT_CARD
}
