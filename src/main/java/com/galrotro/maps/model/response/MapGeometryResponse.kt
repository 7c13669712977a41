/*
 * Holds a map geometry payload that kotlinx.serialization decodes from lowercase keys such as
 * "tilejson", "minzoom" and "maxzoom", and that can be passed between Android components as a
 * Parcelable.
 */
package com.galrotro.maps.model.response

import android.os.Parcelable
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.MapPointSerializer
import com.galrotro.maps.model.map.Section
import com.galrotro.maps.model.map.Zone
import com.galrotro.maps.model.map.ZoneSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a field missing from the input decodes to null, zero or an
 * empty collection, and the center and each zone value are read with their own custom serializers.
 */
@Parcelize
@Serializable
data class MapGeometryResponse(
    val id: String? = null,
    @SerialName("tilejson")
    val tileJsonVersion: String? = null,
    val scheme: String? = null,
    @SerialName("minzoom")
    val minZoom: Int = 0,
    @SerialName("maxzoom")
    val maxZoom: Int = 0,
    @Serializable(with = MapPointSerializer::class)
    val center: MapPoint? = null,
    val tiles: List<String> = emptyList(),
    val sections: Map<String, Section> = emptyMap(),
    val zones: Map<String, @Serializable(with = ZoneSerializer::class) Zone> = emptyMap()
) : Parcelable
