/*
 * Describes one discount read by Gson: its amount, whether that amount is in dollars or percent,
 * an optional expiration and whether it is usable in this context, with an optional reason when
 * not.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartDiscountOut(
    val id: Int,
    val label: String,
    val description: String,
    val discount: BigDecimal,
    @SerializedName(value = "discount_type")
    private val discountType: CartDiscountType,
    val expiration: Date?,
    @SerializedName(value = "usable_in_this_context")
    private val usableInThisContext: Boolean,
    @SerializedName(value = "description_why_not_usable")
    private val descriptionWhyNotUsable: String?
) : Parcelable
