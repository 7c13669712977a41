package com.galrotro.android.maps.data.model

import com.mapbox.geojson.Point
import kotlinx.serialization.Serializable

/**
 * Wraps a Mapbox `Point` so that it can be deserialized with [MapboxPointImplSerializer].
 */
@Serializable(with = MapboxPointImplSerializer::class)
@JvmInline
public value class MapboxPointImpl public constructor(public val point: Point)
