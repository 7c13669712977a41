/*
 * Gson and Parcelable model for a response holding pass URLs.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class GooglePayPassesResponse(
    @SerializedName("solo_urls")
    public val soloUrls: Map<String, String>,
    @SerializedName("multi_url")
    public val multiUrl: String
) : Parcelable
