/*
 * Holds one sale of an activity listing, with every field nullable; it is JSON-serializable,
 * mapping snake_case keys for email and order fields, and Parcelable for passing between Android
 * components.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcelable
import com.galrotro.domain.common.model.payouts.Payout
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ActivityListingSale(
    val id: String?,
    val quantity: Int?,
    @SerialName("user_email")
    val userEmail: String?,
    @SerialName("order_display_id")
    val orderDisplayId: String?,
    @SerialName("order_status")
    val orderStatus: String?,
    val payout: Payout?
) : Parcelable
