/*
 * Helpers for a Mapbox seating map: emptying a GeoJSON source, picking the invisible feature layer
 * for a zoom level, and turning pixel positions into latitude and longitude. The pixel conversions
 * are private extensions on Double, each clamped to a valid degree range, and mapPointFromLatLon
 * combines them into a MapPoint.
 */
package com.galrotro.maps.util

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.SourceUtils
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.galrotro.maps.mapbox.MapConstants
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.MapPoint
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp

object MapViewUtils {

    /**
     * Empties the source's features rather than removing the source. With no loaded style nothing
     * happens, and a source of another type only logs a warning.
     */
    fun MapboxMap.clearSource(sourceId: String) {
        var geoJsonSource: GeoJsonSource? = null
        getStyle()?.let {
            val source = SourceUtils.getSource(it, sourceId)
            if (source is GeoJsonSource) {
                geoJsonSource = source
            } else {
                MapboxLogger.logW(
                    "StyleSourcePlugin",
                    "Given sourceId = $sourceId is not requested type in getSourceAs."
                )
            }
        }

        geoJsonSource?.let { source ->
            val emptyFeatures = FeatureCollection.fromFeatures(ArrayList<Feature>())
            source.featureCollection(emptyFeatures)
        }
    }

    /**
     * Through zoomMode, 5.0 or more picks the row layer, while 4.9 picks section-layer-invisible.
     */
    fun featureLayerForZoom(zoom: Double): Array<String> = when (zoom.zoomMode()) {
        ZoomMode.SECTION -> arrayOf("section-layer-invisible")
        else -> arrayOf("row-layer-invisible")
    }

    // x and y are pixel coordinates on a 1000-pixel wide web mercator world
    fun mapPointFromLatLon(x: Double, y: Double): MapPoint = MapPoint(
        latitude = y.latFromPixel().toDouble(),
        longitude = x.lonFromPixel().toDouble()
    )

    private fun Double.zoomMode() = if (this >= 5) ZoomMode.ROW else ZoomMode.SECTION

    /**
     * For y = 500, exp(0) = 1 and atan(1) * 2 - PI/2 = 0, so the latitude is 0; larger y gives
     * negative latitudes. A NaN fails -90.0 < it and clamps to -90.
     */
    private fun Double.latFromPixel(): Double =
        ((atan(exp((2.003750834789244E7 - this * 4.007501669578488E7 / 1000.0) / 2.003750834789244E7 * 180.0 / MapConstants.MAP_SCALE_FACTOR * PI / 180.0)) * 2.0 - PI / 2) * (180.0 / PI))
            .let {
                if (!(-90.0 < it)) { -90.0 } else {
                    if (it > 90) { 90.0 } else { it }
                }
            }

    /**
     * x = 500 gives longitude 0, and x = 1000 gives 180 / MAP_SCALE_FACTOR before clamping; a NaN
     * becomes -180.
     */
    private fun Double.lonFromPixel(): Double =
        ((this * 4.007501669578488E7 / 1000.0 - 2.003750834789244E7) / 2.003750834789244E7 * 180.0 / MapConstants.MAP_SCALE_FACTOR)
            .let {
                if (!(-180.0 < it)) { -180.0 } else {
                    if (it > 180.0) { 180.0 } else { it }
                }
            }
}
