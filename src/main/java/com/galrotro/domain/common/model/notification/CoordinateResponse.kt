/*
 * Holds a latitude and longitude pair decoded from the JSON keys lat and lon, and can be passed
 * between Android components as a Parcelable.
 */
package com.galrotro.domain.common.model.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CoordinateResponse(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("lon")
    val longitude: Double,
) : Parcelable
