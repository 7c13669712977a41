/*
 * Describes one price type: display name, per-item price and fees, default flag, and optional
 * description and package type, decoded from snake_case JSON.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ApiCartAvailablePriceTypeOut(
    val id: String,
    @SerialName("display_name") val displayName: String,
    @SerialName("price_each") val priceEach: @Contextual BigDecimal,
    @SerialName("fees_each") val feesEach: @Contextual BigDecimal,
    @SerialName("is_default") val isDefault: Boolean,
    val description: String?,
    @SerialName("package_type") val packageType: String?,
) : Parcelable
