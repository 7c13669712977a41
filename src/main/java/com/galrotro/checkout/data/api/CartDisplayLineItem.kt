/*
 * Holds one displayed cart line as Gson maps it from JSON: its role, label, amounts and quantity.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all five constructor properties into the Parcel, including the private amounts.
 */
@Parcelize
internal data class CartDisplayLineItem(
    val role: CartDisplayLineItemRoleType,
    val label: String,
    @SerializedName("amount_each")
    private val amountEach: BigDecimal,
    @SerializedName("amount_total")
    private val amountTotal: BigDecimal,
    val quantity: Int,
) : Parcelable
