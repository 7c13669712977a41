/*
 * Combines two reactive inputs into one value, with classId fixed at construction choosing which
 * shape is built. Most branches cast each input to an expected type and return a Pair. A few
 * branches build a Tuple5, a Triple or a SectionRowData, or keep only the first input. A wrong
 * input type makes the cast throw ClassCastException.
 */
package com.galrotro.maps.mapbox.hybrid

import android.graphics.Rect
import arrow.core.Option
import arrow.core.Tuple5
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import io.reactivex.functions.BiFunction
import java.util.Comparator

/**
 * Any classId outside 0–16, negatives included, takes the SectionRowData branch.
 */
class HybridMapViewBiFunction(private val classId: Int) : BiFunction<Any, Any, Any> {
  override fun apply(
    t1: Any,
    u1: Any
  ) =
    when (classId) {
      // Ids 0, 4, 6, 10 and 13 pair both inputs unchanged, without any cast.
      0 -> t1 to u1
      1 -> {
        // u1 is ignored, so only the map is returned.
        val mapboxMap = t1 as MapboxMap

        mapboxMap
      }
      2 -> {
        // Ids 2 and 3 differ only in the chart type placed last, after the constant true flag.
        val dataAndMapSourceAndSections = t1 as Pair<*, *>
        val mapSourceAndZoneBuckets = u1 as MapAndGeoJsonSource

        Tuple5(mapSourceAndZoneBuckets, dataAndMapSourceAndSections.first as FeatureCollection, dataAndMapSourceAndSections.second as Map<*, *>, true, HybridSeatingChartType.ZONE)
      }
      3 -> {
        val dataAndMapSourceAndSections = t1 as Pair<*, *>
        val mapSourceAndZoneBuckets = u1 as MapAndGeoJsonSource

        Tuple5(mapSourceAndZoneBuckets, dataAndMapSourceAndSections.first as FeatureCollection, dataAndMapSourceAndSections.second as Map<*, *>, true, HybridSeatingChartType.SECTION_ROW)
      }
      4 -> t1 to u1
      5 -> {
        val list = t1 as List<*>
        val comparator = u1 as Comparator<*>

        list to comparator
      }
      6 -> t1 to u1
      7 -> {
        val chartAndFeatures = t1 as Triple<*, *, *>
        val mapSource = u1 as MapAndGeoJsonSource

        // The triple's first element is dropped, and the map source takes its place.
        Triple(mapSource, chartAndFeatures.second as FeatureCollection, chartAndFeatures.third as Map<*, *>)
      }
      8 -> {
        val markers = t1 as Map<*, *>
        val listings = u1 as List<*>

        markers to listings
      }
      9 -> {
        val selected = t1 as Option<*>
        val chartType = u1 as HybridSeatingChartType

        selected to chartType
      }
      10 -> t1 to u1
      11 -> {
        val ids = t1 as Map<*, *>
        val zoom = u1 as ZoomMode

        ids to zoom
      }
      12 -> {
        val camera = t1 as CameraPosition
        val chartType = u1 as HybridSeatingChartType

        camera to chartType
      }
      13 -> t1 to u1
      14 -> {
        val mapboxMap = t1 as MapboxMap
        val rect = u1 as Rect

        mapboxMap to rect
      }
      15 -> {
        val viewportListings = t1 as List<*>
        val idsAndZoom = u1 as HybridMappedListings

        viewportListings to idsAndZoom
      }
      16 -> {
        val mapboxMap = t1 as MapboxMap
        val mapConfig = u1 as MapConfig

        mapboxMap to mapConfig
      }
      else -> SectionRowData(t1 as MarkerOptionsTriple, u1 as HybridSeatingChartType)
    }
}
