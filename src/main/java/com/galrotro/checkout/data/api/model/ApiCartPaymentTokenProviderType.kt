/*
 * Token provider named by a cart payment item; one value, sent by its serial name.
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ApiCartPaymentTokenProviderType {

    @SerialName("spreedly")
    SPREEDLY,
}
