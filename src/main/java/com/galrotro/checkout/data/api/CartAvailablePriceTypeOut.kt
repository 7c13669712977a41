/*
 * Holds one price type read by Gson, with its per-item price and fees as BigDecimal and a default
 * flag, and is Parcelable through Parcelize.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Only description and packageType are declared nullable.
 */
@Parcelize
data class CartAvailablePriceTypeOut(
    val id: String,
    @SerializedName(value = "display_name")
    private val displayName: String,
    @SerializedName(value = "price_each")
    private val priceEach: BigDecimal,
    @SerializedName(value = "fees_each")
    private val feesEach: BigDecimal,
    @SerializedName(value = "is_default")
    private val isDefault: Boolean,
    val description: String?,
    @SerializedName(value = "package_type")
    private val packageType: String?
) : Parcelable
