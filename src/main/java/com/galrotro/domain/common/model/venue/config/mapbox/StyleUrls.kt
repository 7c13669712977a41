/*
 * Holds optional map style URLs that are read from JSON and passed between Android components as a
 * Parcelable; every URL defaults to null when absent.
 */
package com.galrotro.domain.common.model.venue.config.mapbox

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * vectorIosSeat is left out of the parcel and recomputed from vectorIos when the object is
 * rebuilt, replacing every "vector_ios" with "vector_ios_seat"; it stays null when vectorIos is
 * null.
 */
@Serializable
@Parcelize
data class StyleUrls(
    val raster: String? = null,
    val vector: String? = null,
    val parking: String? = null,

    @SerialName("vector_ios")
    val vectorIos: String? = null,
) : Parcelable {

    // Seat-level style URL derived from the iOS vector style URL
    @IgnoredOnParcel
    val vectorIosSeat: String? = vectorIos?.replace("vector_ios", "vector_ios_seat")
}
