/*
 * Holds a coupon's id, quantity, code and description as a Parcelable value read by Gson.
 */
package com.galrotro.checkout.data.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CartSgoCouponOut(
    val id: String,
    val quantity: Int,
    val code: String,
    val description: String,
    @SerializedName("is_removable") private val isRemovable: Boolean
) : Parcelable
