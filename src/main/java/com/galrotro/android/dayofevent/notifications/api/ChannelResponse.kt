/*
 * Carries a notification channel read by Gson from keys prefixed channel_; only its description
 * may be null, and it is Parcelable.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChannelResponse(
    @SerializedName("channel_id") val id: String,
    @SerializedName("channel_name") val name: String,
    @SerializedName("channel_description") val description: String?,
) : Parcelable
