/*
 * Converts values for the map view's Rx pipelines, with classId choosing the conversion: wrapping
 * raw listings, reading a feature's "mk" property, null-testing an id, building selected-marker
 * listings with a zoom mode, filtering bucket metadata, turning bucket listings into streams, or
 * deriving a zoom mode from the camera. Ids 5 and 6 are chained by GalroTroMapViewLambda3 id 28 to
 * flatten buckets into listings, and id 4 relies on GalroTroMapViewLambda4 id 1 for its filter.
 * Each branch casts its input to the type it expects, so an input of the wrong class throws
 * ClassCastException when that branch runs.
 */
package com.galrotro.maps.mapbox

import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType
import com.galrotro.maps.util.LegacyMapViewUtils
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.LegacySelectedMarkerListings
import com.galrotro.maps.util.NoCopyArrayList
import rx.Observable
import rx.functions.Func1

/**
 * classId picks the branch on every call; any id other than 0 to 7, negative ones included, falls
 * to the camera branch at the end.
 */
class GalroTroMapViewLambda21(val classId: Int) : Func1<Any?, Any?> {
    override fun call(t: Any?): Any? {
        return when (classId) {
            0 -> {
                val rawListings = t as NoCopyArrayList<LegacyListing>
                val result: Any
                // Listings mapped here get false as the second flag, while the List branch in
                // GalroTroMapViewLambda3 (id 27) passes true.
                result = LegacyMappedListings(NoCopyArrayList(rawListings), false)
                result
            }
            1 -> {
                val f = t as Feature
                // The property is tested before it is read as a string, so a feature with no "mk"
                // key yields null instead of a value.
                val result: Any?
                result = if (f.getProperty("mk") != null) f.getStringProperty("mk") else null
                result
            }
            2 -> {
                val id = t as String?
                val result: Any
                // Only null gives false; an empty string still counts as an id and yields true.
                result = id != null
                result
            }
            3 -> {
                val (meta, chartType) = t as Pair<LegacyListingBucketMeta, LegacySeatingChartType>
                val result: Any
                result = LegacySelectedMarkerListings(
                    NoCopyArrayList(meta.listings),
                    when {
                        // A SECTION_ROW chart gives ROW when the bucket has a row and SECTION when
                        // it does not; every other chart type gives ZONE. For example, a NONE
                        // chart gives ZONE even if meta.row is set.
                        chartType == LegacySeatingChartType.SECTION_ROW ->
                            when {
                                meta.row != null -> ZoomMode.ROW
                                else -> ZoomMode.SECTION
                            }
                        else -> ZoomMode.ZONE
                    }
                )
                result
            }
            4 -> {
                // The result is an Observable that emits one collected value once the filtered
                // buckets complete; GalroTroMapViewLambda20(1) supplies the container and
                // GalroTroMapViewLambda19(2) adds each bucket to it.
                val pair = t as Pair<Map<*, LegacyListingBucketMeta>, ZoomMode>
                val result: Any
                // Keeps only the buckets whose row presence matches the zoom mode
                // (GalroTroMapViewLambda4 id 1), then collects them.
                result = Observable.from(pair.first.values)
                    .filter(GalroTroMapViewLambda4(pair, 1))
                    .collect(GalroTroMapViewLambda20(1), GalroTroMapViewLambda19(2))
                result
            }
            5 -> {
                val result: Any
                result = (t as LegacyListingBucketMeta).listings
                result
            }
            6 -> {
                val result: Any
                result = Observable.from(t as List<*>)
                result
            }
            7 -> {
                val result: Any
                // A new empty list with zero initial capacity is made on every call, so callers
                // never share one instance.
                result = ArrayList<Any>(0)
                result
            }
            else -> {
                val (zoom, chartType) = t as Pair<CameraPosition, LegacySeatingChartType>
                val result: Any
                // The camera's zoom level and the chart type together decide the zoom mode; the
                // CameraPosition is used for nothing else.
                result = LegacyMapViewUtils.zoomModeFromSeatingChart(zoom.zoom, chartType)
                result
            }
        }
    }
}
