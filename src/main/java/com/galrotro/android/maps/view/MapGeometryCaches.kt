package com.galrotro.android.maps.view

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.galrotro.android.maps.core.SeatsGeometryResponse
import com.galrotro.android.maps.data.model.SeatGeometryFeatureImpl
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlin.math.min

/**
 * Maintains lookup structures derived from [MapGeometryResponse] and the seat geometry.
 */
internal class MapGeometryCaches(
    val mapGeometryResponse: MapGeometryResponse,
    val seats: SeatsGeometryResponse,
) {

    /**
     * Lookup structure for section -> [Point] as given in [MapGeometryResponse].
     */
    val sectionCenterPointMap by lazy {
        // Sections without a center are left out, so a lookup for them returns null.
        // Point.fromLngLat takes longitude first.
        mapGeometryResponse.sections
            .mapNotNull { (sectionId, sectionGeom) ->
                sectionGeom.center?.let {
                    sectionId to Point.fromLngLat(it.longitude, it.latitude)
                }
            }
            .toMap()
            .toImmutableMap()
    }

    /**
     * Lookup structure for "s:<section> r:<row>" -> [Point] as given in [MapGeometryResponse].
     */
    internal val rowCenterPointMap by lazy {
        // The key joins section and row ids, so equal row ids in different sections stay distinct.
        mapGeometryResponse.sections
            .flatMap { s ->
                s.value.rows.map { r ->
                    "s:${s.key} r:${r.key}" to r.value
                }
            }
            .mapNotNull { (rowKey, row) ->
                row.center?.let {
                    rowKey to Point.fromLngLat(it.longitude, it.latitude)
                }
            }
            .toMap()
            .toImmutableMap()
    }

    /**
     * Lookup structure for seat mapKey -> seat [Point].
     */
    val seatPointMap by lazy {
        // Every feature must be a SeatGeometryFeatureImpl or the cast throws. With duplicate map
        // keys, the last feature wins.
        seats.features
            .map { feature -> feature as SeatGeometryFeatureImpl }
            .associate { feature ->
                feature.mapKey to feature.point.point
            }
            .toImmutableMap()
    }

    /**
     * Groups seat features by the part of their map key before " t:".
     */
    internal val seatsByListingMapKey by lazy {
        seats.features
            .groupBy { feature ->
                feature as SeatGeometryFeatureImpl
                val mapKey = feature.mapKey
                mapKey.take(mapKey.indexOf(" t:"))
            }
    }

    /**
     * Seat geometry per listing map key: lines through adjacent seats, or a [MultiPoint]
     * when no two consecutive seats are adjacent.
     */
    val hybridRowLinesMap: ImmutableMap<String, Geometry> by lazy {
        seats.features
            .groupBy { feature ->
                feature as SeatGeometryFeatureImpl
                val mapKey = feature.mapKey
                // The key must contain " t:"; otherwise indexOf gives -1 and take(-1) throws.
                mapKey.take(mapKey.indexOf(" t:"))
            }
            .mapValues { entry ->
                val data = entry.value
                // Order is section, then row, then column, so consecutive points walk along a row.
                val sorted = data.sortedWith { a, b ->
                    val g1 = a as SeatGeometryFeatureImpl
                    val g2 = b as SeatGeometryFeatureImpl

                    if (g1.sectionId != g2.sectionId) {
                        g1.sectionId.compareTo(g2.sectionId)
                    } else if (g1.rowId != null && g2.rowId != null && g1.rowId != g2.rowId) {
                        //@formatter:off
                        // Detect pure numerics
                        val l1 = g1.rowId!!.toLongOrNull()
                        val l2 = g2.rowId!!.toLongOrNull()
                        when {
                            // Numeric rows compare by value, so "9" sorts before "10". Numeric
                            // rows sort before non-numeric ones.
                            l1 != null && l2 != null -> l1.compareTo(l2)
                            l1 != null -> -1
                            l2 != null -> 1
                            else -> g1.rowId!!.compareTo(g2.rowId!!)
                        }
                        //@formatter:on
                    } else {
                        // This branch also runs when either rowId is null or the rows are equal.
                        // Seats without a numeric column sort first.
                        compareValues(g1.columnId, g2.columnId)
                    }
                }

                val orderedPoints = sorted.mapNotNull {
                    // Seats without geometry are skipped.
                    seatPointMap[(it as SeatGeometryFeatureImpl).mapKey]
                }

                // Describes the distance between adjacent seats. Pairs farther apart than
                // 1.6x the median adjacency distance break the line.
                val adjacencyM = mutableListOf<Double>().apply {
                    // n points give n - 1 distances. Entry i is the distance from point i to point
                    // i + 1. With zero or one point, the list is empty.
                    repeat(orderedPoints.size - 1) {
                        add(orderedPoints[it].distanceTo(orderedPoints[it + 1]))
                    }
                }
                // Example: sorted distances [0.5, 0.7, 0.9, 2.0] give (0.7 + 0.9) / 2 = 0.8. The
                // threshold is then min(1.28, 1.0) = 1.0, so only the 2.0 gap breaks.
                val median = adjacencyM.sorted().run {
                    when (size) {
                        0 -> 0.0
                        1 -> get(0)
                        else -> {
                            if (size % 2 == 0) {
                                (get(size / 2) + get(size / 2 - 1)) / 2.0
                            } else {
                                get(size / 2)
                            }
                        }
                    }
                }

                /**
                 * Snap threshold, capped at 1.0.
                 **/
                val snapThreshold = min(median * 1.6, 1.0)

                // Indices of adjacent pairs farther apart than the snap threshold become
                // MultiLineString segment breaks
                val earlyBreakIndices = mutableListOf<Int>().apply {
                    adjacencyM.forEachIndexed { i, dist ->
                        if (dist > snapThreshold) add(i)
                    }
                }

                // Use MultiPoint if every adjacent pair exceeds the break threshold
                if (orderedPoints.size == earlyBreakIndices.size + 1) {
                    // A single point also lands here, since it has no distances and 1 == 0 + 1.
                    MultiPoint.fromLngLats(orderedPoints)
                } else {
                    // With no points, no line is added and the result is an empty MultiLineString.
                    val lines = mutableListOf<LineString>()
                    var startIdx = 0
                    for (idx in earlyBreakIndices) {
                        // Break i ends a segment after point i. Example: 5 points with breaks [1]
                        // give segments 0..1 and 2..4. Back-to-back breaks yield a one-point
                        // LineString.
                        val endIdx = idx + 1
                        lines.add(LineString.fromLngLats(orderedPoints.subList(startIdx, endIdx)))
                        startIdx = endIdx
                    }
                    // Holds whenever there are points, because the last break index is at most
                    // size - 2.
                    if (startIdx < orderedPoints.size) {
                        val endIdx = orderedPoints.size
                        lines.add(LineString.fromLngLats(orderedPoints.subList(startIdx, endIdx)))
                    }
                    MultiLineString.fromLineStrings(lines)
                }
            }
            .toImmutableMap()
    }
}
