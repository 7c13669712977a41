/*
 * Publishes the results of a finished style load to the owning view. It emits, in order, the
 * active map config from the pair's second element, the map paired with its listings source, and a
 * flag that runtime styling is ready. Both branches read the style with a non-null assertion, so
 * they require the style to be present.
 */
package com.galrotro.maps.mapbox

import android.widget.FrameLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import com.galrotro.maps.mapbox.hybrid.MapAndGeoJsonSource

/**
 * Dispatches the style-loaded event by classId: 0 feeds a GalroTroMapView, any other value feeds a
 * HybridMapView.
 */
internal class StyleLoadedListener(
    private val target: FrameLayout,
    private val pair: Pair<*, *>,
    private val map: MapboxMap,
    private val classId: Int
) : MapView.OnDidFinishLoadingStyleListener {

    override fun onDidFinishLoadingStyle() {
        when (classId) {
            0 -> {
                val outer = target as GalroTroMapView
                outer.activeMapConfig.call(pair.second as MapConfig)

                // The listings source can be missing. This branch still emits the map with a null
                // source and sets the flag.
                val source = map.style!!.getSource("listings") as GeoJsonSource?
                outer.mapboxMap.call((map to source) as Pair<MapboxMap, GeoJsonSource>)

                outer.runtimeStylingAvailable.call(true)
            }
            else -> {
                val outer = target as HybridMapView
                outer.activeMapConfig.accept(pair.second as MapConfig)

                ((map.style!!.getSource("listings")) as? GeoJsonSource)?.let {
                    outer.mapboxMap.accept(MapAndGeoJsonSource(map, it))
                    outer.runtimeStylingAvailable.accept(true)
                }
            }
        }
    }
}
