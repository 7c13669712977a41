/*
 * Holds notification text, link and an optional thumbnail read from JSON by Gson, and is
 * Parcelable so it can travel in Bundles.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationContentResponse(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("thumbnail") val thumbnail: String?
) : Parcelable
