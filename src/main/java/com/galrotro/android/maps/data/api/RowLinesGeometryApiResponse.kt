/*
 * Decoded row-line geometry: the JSON "sections" object is flattened into one map of
 * MultiLineString keyed by section and row.
 */
package com.galrotro.android.maps.data.api

import com.mapbox.geojson.MultiLineString
import com.galrotro.android.maps.core.RowLinesGeometryResponse
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If "sections" is absent, decoding falls back to an empty map.
 */
@Serializable
data class RowLinesGeometryApiResponse(
  @SerialName("sections")
  @Serializable(RowLinesGeometryImplSerializer::class)
  val rowLinesMap: ImmutableMap<String, MultiLineString> = emptyMap<String, MultiLineString>().toImmutableMap(),
) : RowLinesGeometryResponse
