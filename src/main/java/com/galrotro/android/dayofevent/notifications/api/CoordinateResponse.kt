/*
 * Holds a latitude and longitude read from the JSON keys lat and lon, as used inside a geofence
 * condition.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoordinateResponse(
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double,
) : Parcelable
