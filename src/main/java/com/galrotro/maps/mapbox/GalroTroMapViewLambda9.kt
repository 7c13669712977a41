/*
 * RxJava 1 Func2 used as the combiner for zip and withLatestFrom, with classId choosing which
 * tuple to build. Most branches cast both inputs to nullable types and return a Pair, so nulls
 * pass through and wrong types throw ClassCastException. Branches 2 and 3 build a Tuple5 tagged
 * with ZONE or SECTION_ROW, and branch 6 rebuilds a triple.
 */
package com.galrotro.maps.mapbox

import arrow.core.Tuple5
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.maps.model.map.LegacyListingBucketMeta
import com.galrotro.maps.model.util.LegacySeatingChartType
import rx.functions.Func2

class GalroTroMapViewLambda9(val classId: Int) : Func2<Any?, Any?, Any?> {
    override fun call(first: Any?, second: Any?): Any = when (classId) {
        0 -> Pair(first as MapboxMap?, second as MapConfig?)
        1 -> Pair(first as Boolean?, second as MapboxMap?)

        // The second value leads the Tuple5, followed by the unpacked feature collection and
        // lookup from the first pair, the constant true, and ZONE.
        2 -> {
            val (macroSectionFeatureCollection, macroSectionBucketLookup) = first as Pair<*, *>
            val mapConfig = second as Pair<*, *>?

            Tuple5(
                mapConfig,
                macroSectionFeatureCollection as FeatureCollection?,
                macroSectionBucketLookup as Map<*, *>?,
                true,
                LegacySeatingChartType.ZONE
            )
        }
        3 -> {
            val (macroRowFeatureCollection, macroRowBucketLookup) = first as Pair<*, *>
            val mapConfig = second as Pair<*, *>?

            Tuple5(
                mapConfig,
                macroRowFeatureCollection as FeatureCollection?,
                macroRowBucketLookup as Map<*, *>?,
                true,
                LegacySeatingChartType.SECTION_ROW
            )
        }
        // Only the second value is cast here; the first passes through untyped.
        4 -> Pair(first, second as Float?)
        5 -> Pair(first as Pair<*, *>?, second as Unit?)
        6 -> {
            // Drops the triple's first element and puts the second argument in its place.
            val (_, featureCollection, bucketLookup) = first as Triple<*, *, *>
            val lookups = second as Pair<*, *>?

            Triple(lookups, featureCollection as FeatureCollection?, bucketLookup as Map<*, *>?)
        }
        7 -> Pair(first as Map<*, *>?, second as Set<*>?)
        8 -> Pair(first as Map<*, *>?, second as List<*>?)
        9 -> Pair(first as LegacyListingBucketMeta?, second as LegacySeatingChartType?)
        10 -> Pair(first as Map<*, *>?, second as ZoomMode?)
        else -> Pair(first as CameraPosition?, second as LegacySeatingChartType?)
    }
}
