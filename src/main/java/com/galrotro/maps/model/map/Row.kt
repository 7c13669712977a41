package com.galrotro.maps.model.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One row of a section in the venue geometry: its center and outline.
 */
@Serializable
@Parcelize
public data class Row(
    val center: MapPoint? = null,
    val points: List<List<MapPoint>> = emptyList(),
) : VenueGeometry(), Parcelable
