/*
 * Holds a coupon's details for kotlinx.serialization and Android parceling.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The removable flag maps to the serialized key is_removable, not its property name.
 */
@Parcelize
@Serializable
data class ApiCartSgoCouponOut(
    val id: String,
    val quantity: Int,
    val code: String,
    val description: String,
    @SerialName("is_removable") val isRemovable: Boolean
) : Parcelable
