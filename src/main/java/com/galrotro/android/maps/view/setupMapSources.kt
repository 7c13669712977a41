/*
 * Adds GeoJSON sources, with no data set here, to the map style according to the map type,
 * skipping each of its own source ids that the style already has, so repeated calls add no
 * duplicates of those. Worm and zone maps share the price-marker source id. Hybrid maps add their
 * own row, seat-point and single-seat sources plus the helper's seat-level sources. Caterpillar
 * maps use only the helper's sources, and legacy maps get none.
 */
package com.galrotro.android.maps.view

import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource

public suspend fun setupMapSources(view: MapView, mapType: MapType) {
    when (mapType) {
        is MapType.WormMap -> {
            // Only create a source if the style doesn't have it yet
            if (view.mapboxMap.getSource("worm-row-lines") == null) {
                geoJsonSource("worm-row-lines").bindTo(view.mapboxMap)
            }
            if (view.mapboxMap.getSource("price-marker-bare-source") == null) {
                geoJsonSource("price-marker-bare-source").bindTo(view.mapboxMap)
            }
        }

        is MapType.CaterpillarMap -> {
            // No existence check happens in this function, so behaviour on repeat calls is up to
            // the helper.
            MapboxSourceHelper.createSeatLevelSources(view.mapboxMap)
        }

        is MapType.HybridMap -> {
            // Hybrid-specific sources, plus the seat-level sources
            if (view.mapboxMap.getSource("hybrid-row-lines") == null) {
                geoJsonSource("hybrid-row-lines").bindTo(view.mapboxMap)
            }
            if (view.mapboxMap.getSource("hybrid-seat-points") == null) {
                geoJsonSource("hybrid-seat-points").bindTo(view.mapboxMap)
            }
            if (view.mapboxMap.getSource("hybrid-single-seats") == null) {
                geoJsonSource("hybrid-single-seats").bindTo(view.mapboxMap)
            }
            MapboxSourceHelper.createSeatLevelSources(view.mapboxMap)
        }

        is MapType.ZoneMap -> {
            if (view.mapboxMap.getSource("price-marker-bare-source") == null) {
                geoJsonSource("price-marker-bare-source").bindTo(view.mapboxMap)
            }
        }

        is MapType.LegacyMap -> {}
    }
}
