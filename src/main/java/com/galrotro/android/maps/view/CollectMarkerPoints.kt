package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap

/**
 * Queries marker points from the map and buckets the point geometries by their
 * `mk` feature property (the marker key).
 *
 * Runs only for zone maps, once the map has gone idle after the style loaded.
 * Features that fail to read are skipped.
 */
internal suspend fun collectMarkerPoints(
    mapView: MapView,
    mapType: MapType,
    mapIdleAfterStyleLoad: MutableState<Boolean>,
    markerPointsByMapKey: MutableState<ImmutableMap<String, List<Geometry>>>,
) {
    if (!mapIdleAfterStyleLoad.value || mapType !is MapType.ZoneMap) return

    val rawPoints = MapQueryFactory.queryMarkerPoints(mapView.mapboxMap)

    val buckets = mutableMapOf<String, MutableList<Geometry>>()

    for (feature in rawPoints) {
        try {
            val key = feature.getStringProperty("mk") ?: continue
            val geometry = feature.geometry() ?: continue
            // Only Point geometries are kept. Features without an `mk` key or a geometry are
            // skipped.
            if (geometry !is Point) continue

            // Points that share a key keep their query order, and duplicates are not removed.
            val pointsWithSameKey = buckets.getOrPut(key) { mutableListOf() }
            pointsWithSameKey.add(geometry)
        } catch (e: Exception) {
            // Only the feature that threw is dropped. The remaining features are still bucketed.
            continue
        }
    }

    // Replaces the whole map, so keys missing from this query disappear. An empty query publishes
    // an empty map.
    markerPointsByMapKey.value = buckets.toImmutableMap()
}
