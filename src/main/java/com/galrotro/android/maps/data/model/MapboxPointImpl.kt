package com.galrotro.android.maps.data.model

import com.mapbox.geojson.Point
import com.galrotro.android.maps.core.MapboxPoint
import kotlinx.serialization.Serializable

/**
 * Wraps a Mapbox `Point` so that it can be deserialized with [MapboxPointImplSerializer].
 */
@Serializable(with = MapboxPointImplSerializer::class)
@JvmInline
public value class MapboxPointImpl public constructor(public override val point: Point) : MapboxPoint
