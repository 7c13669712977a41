/*
 * Wraps Mapbox feature queries in suspend functions that return plain lists, keys or points.
 * Rendered-feature queries at a screen position go through the suspend queryRenderedFeatures on
 * MapState. Source-feature queries adapt the callback-based MapboxMap.querySourceFeatures with
 * suspendCancellableCoroutine. The functions that catch errors rethrow CancellationException
 * first, so coroutine cancellation still reaches the caller, and turn other failures into null or
 * an empty list. The first two functions do not catch at all.
 */
package com.galrotro.android.maps.view

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueriedSourceFeature
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.SourceQueryOptions
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.galrotro.android.contract.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal object MapQueryFactory {

    /**
     * Queries the price marker layers at [coordinate].
     */
    suspend fun queryPriceMarkerForCoordinate(
        state: MapState,
        coordinate: ScreenCoordinate,
    ): List<QueriedRenderedFeature>? {
        // Only these three layers are hit-tested; the null second argument means no filter
        // expression is applied.
        val expectedResult = state.queryRenderedFeatures(
            RenderedQueryGeometry(coordinate),
            RenderedQueryOptions(
                listOf(
                    "price-marker-bare-layer",
                    "price-marker-dealscore-layer",
                    "price-marker-customimage-layer",
                ),
                null,
            ),
        )

        // An error result gives a null value, so callers see null instead of an exception.
        return expectedResult.value
    }

    /**
     * Queries the invisible seat-circle layer within a box reaching 30px in every direction
     * around [coordinate].
     */
    suspend fun queryNearbySeatFeaturesForCoordinate(
        state: MapState,
        coordinate: ScreenCoordinate,
    ): List<QueriedRenderedFeature>? {
        // Half the box side, in screen pixels: a tap at (100, 200) searches from (70, 170) to
        // (130, 230), a 60-pixel square.
        val box = 30.0
        val expectedResult = state.queryRenderedFeatures(
            RenderedQueryGeometry(
                ScreenBox(
                    ScreenCoordinate(coordinate.x - box, coordinate.y - box),
                    ScreenCoordinate(coordinate.x + box, coordinate.y + box),
                ),
            ),
            RenderedQueryOptions(
                listOf("seat-circles-invisible"),
                null,
            ),
        )
        return expectedResult.value
    }

    /**
     * Resolves a tap at [coordinate] to the [mapKeyPropertyName] property of the first rendered
     * feature found in [candidateLayerIds]. Returns null when nothing matches or the query fails.
     */
    suspend fun queryMapKeyForCoordinate(
        state: MapState,
        coordinate: ScreenCoordinate,
        logger: Logger?,
        candidateLayerIds: Array<String>,
        mapKeyPropertyName: String,
    ): String? {
        return try {
            val expectedResult = state.queryRenderedFeatures(
                RenderedQueryGeometry(coordinate),
                RenderedQueryOptions(
                    candidateLayerIds.toList(),
                    null,
                ),
            )

            // The first feature in result order wins. An error result, an empty list or a missing
            // property each make the chain end in null.
            expectedResult.value?.firstOrNull()?.queriedFeature?.feature?.getStringProperty(mapKeyPropertyName)
        } catch (e: CancellationException) {
            // Let cancellation propagate to the caller's scope.
            throw e
        } catch (e: Exception) {
            // Log and fall back to no key.
            logger?.e(
                "MapEvents",
                "Map tap query failed on ${candidateLayerIds.joinToString()}",
                e,
            )
            // Failures and misses both return null, so callers cannot tell them apart.
            null
        }
    }

    /**
     * Reads every feature in the "marker-points" source layer of the "buster" source.
     * Expression(true) matches all features, and any failure other than cancellation returns an
     * empty list.
     */
    suspend fun queryMarkerPoints(map: MapboxMap): List<Feature> {
        return try {
            // The callback resumes the coroutine once, and an error result is turned into an empty
            // list rather than an exception.
            val queriedFeatures = suspendCancellableCoroutine<List<QueriedSourceFeature>> { continuation ->
                map.querySourceFeatures(
                    "buster",
                    SourceQueryOptions(
                        listOf("marker-points"),
                        Expression(true),
                    ),
                ) { expected ->
                    continuation.resume(expected.value ?: emptyList())
                }
            }

            queriedFeatures
                .mapNotNull { queriedFeature ->
                    try {
                        // Catching per feature means one unreadable entry is dropped without
                        // discarding the rest.
                        queriedFeature.queriedFeature.feature
                    } catch (e: Exception) {
                        null
                    }
                }
        } catch (e: CancellationException) {
            // Let cancellation propagate to the caller's scope.
            throw e
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Finds the first Point geometry in the "buster" source's "field-center" layer, or null if
     * there is none or the query fails.
     */
    suspend fun queryFocalPoint(map: MapboxMap): Point? {
        return try {
            val queriedFeatures = suspendCancellableCoroutine<List<QueriedSourceFeature>> { continuation ->
                map.querySourceFeatures(
                    "buster",
                    SourceQueryOptions(
                        listOf("field-center"),
                        Expression(true),
                    ),
                ) { expected ->
                    continuation.resume(expected.value ?: emptyList())
                }
            }

            queriedFeatures.firstNotNullOfOrNull { queriedFeature ->
                try {
                    // Any other geometry type casts to null and is skipped: if the first feature
                    // is a Polygon and the second a Point, the second one is returned.
                    queriedFeature.queriedFeature.feature.geometry() as? Point
                } catch (e: Exception) {
                    null
                }
            }
        } catch (e: CancellationException) {
            // Let cancellation propagate to the caller's scope.
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
