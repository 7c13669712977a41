/*
 * Describes one delivery option offered for a cart, mapped from snake_case JSON and parcelable for
 * Android component handoff.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Parcelize
@Serializable
data class ApiCartDeliveryMethodOut(
    val id: String,
    @SerialName("price_total") @Contextual val priceTotal: BigDecimal,
    @SerialName("display_name") val displayName: String,
    val type: ApiCartDeliveryMethodType,
    val description: String,
    @SerialName("address_required") val addressRequired: Boolean,
) : Parcelable
