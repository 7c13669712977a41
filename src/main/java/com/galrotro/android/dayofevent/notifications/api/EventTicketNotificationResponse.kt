/*
 * Bundles one notification's conditions, content, expiry and channel, read from JSON by Gson and
 * passed between components as a Parcelable.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventTicketNotificationResponse(
    @SerializedName("id") val id: String,
    @SerializedName("conditions") val conditions: List<ConditionResponse>,
    @SerializedName("content") val content: NotificationContentResponse,
    @SerializedName("expire") private val expiration: Date,
    @SerializedName("type") private val analyticsSlug: String,
    @SerializedName("meta") val channel: ChannelResponse,
) : Parcelable
