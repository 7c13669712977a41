/*
 * An immutable latitude and longitude pair that can be parceled and is decoded from JSON by
 * MapPointSerializer.
 */
package com.galrotro.maps.model.map

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = MapPointSerializer::class)
@Parcelize
data class MapPoint(val latitude: Double, val longitude: Double) : Parcelable
