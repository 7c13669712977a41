/*
 * Describes one delivery method read by Gson: its total price as BigDecimal, a
 * CartDeliveryMethodType and whether an address is needed, and is Parcelable through Parcelize.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartDeliveryMethodOut(
    val id: String,
    @SerializedName(value = "price_total")
    private val priceTotal: BigDecimal,
    @SerializedName(value = "display_name")
    private val displayName: String,
    val type: CartDeliveryMethodType,
    val description: String,
    @SerializedName(value = "address_required")
    private val addressRequired: Boolean
) : Parcelable
