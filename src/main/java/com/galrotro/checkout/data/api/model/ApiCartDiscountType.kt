/*
 * Names the two cart discount kinds, read and written as "dollar" or "percent".
 */
package com.galrotro.checkout.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class ApiCartDiscountType {
    @SerialName("dollar")
    DOLLAR,

    @SerialName("percent")
    PERCENT,
}
