/*
 * Models a zone as lists of map points, encoded as a bare nested list through ZoneSerializer.
 */
package com.galrotro.maps.model.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = ZoneSerializer::class)
@Parcelize
public data class Zone(
    val points: List<List<MapPoint>>,
) : Parcelable
