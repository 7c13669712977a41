/*
 * Holds a listing's payout method status as read from JSON by Gson: a message, a typed status and
 * an optional display name, in mutable fields that can be parcelled between Android components.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.sales.ListingPayoutMethodStatusStatus
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingPayoutMethodStatus(
    @SerializedName("message")
    @JvmField
    var statusMessage: String,
    @SerializedName("status")
    @JvmField
    var status: ListingPayoutMethodStatusStatus,
    @SerializedName("display_name")
    @JvmField
    var displayName: String?
) : Parcelable
