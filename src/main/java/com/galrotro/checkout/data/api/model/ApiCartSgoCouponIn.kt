/*
 * Holds one coupon id, serializable with kotlinx.serialization and passable as an Android
 * Parcelable.
 */
package com.galrotro.checkout.data.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ApiCartSgoCouponIn(
    val id: String
) : Parcelable
