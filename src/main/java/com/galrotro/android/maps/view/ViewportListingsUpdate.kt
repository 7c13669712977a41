package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.ScreenCoordinate
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateViewportListings(
    appScope: CoroutineScope,
    view: MapView,
    isPaused: () -> Boolean,
    visibleRegionBox: ScreenBox,
    mappedListings: List<Listing>,
    onViewportListingsUpdated: (ViewportListings, BucketLookup) -> Unit,
    bucketLookup: BucketLookup,
    viewportBuckets: ViewportBuckets,
    areViewportListingsReady: MutableState<Boolean>,
) {
    // A paused map skips the corner projection and the filtering entirely.
    if (isPaused()) {
        return
    }

    val mapboxMap = view.mapboxMap

    // Project the four screen corners into LngLat space at the current camera pose.
    val corners = listOf(
        visibleRegionBox.min,
        ScreenCoordinate(visibleRegionBox.max.x, visibleRegionBox.min.y),
        visibleRegionBox.max,
        ScreenCoordinate(visibleRegionBox.min.x, visibleRegionBox.max.y),
    )
    val coordinates = mapboxMap.coordinatesForPixels(corners)
    val viewportQuad = CoordinateQuad(coordinates)

    // Filter the viewport buckets off the main thread.
    val publishedListings = withContext(Dispatchers.Default) {
        val boxes = viewportBuckets.boxes
        val matched = buildList {
            for (entry in boxes) {
                val metaBox = entry.second
                // The cheap bounds check runs first, so the separating-axis test only runs on
                // buckets whose boxes overlap.
                val boxOverlaps = viewportQuad.bounds?.overlaps(metaBox) ?: false
                if (!boxOverlaps) continue
                // Separating-axis test: the bucket is skipped when, for some edge of the quad,
                // all four corners of the box lie on the side opposite to the quad's vertex
                // across from that edge.
                val separated = (0 until 4).any { edge ->
                    val opposite = (edge + 2) % 4
                    val side = viewportQuad.side(
                        edge,
                        viewportQuad.longitudes[opposite],
                        viewportQuad.latitudes[opposite],
                    )
                    // A zero side means the opposite vertex lies on the edge line, so that edge
                    // cannot separate anything.
                    side != 0.0 &&
                        viewportQuad.side(edge, metaBox.west, metaBox.south) * side < 0.0 &&
                        viewportQuad.side(edge, metaBox.east, metaBox.south) * side < 0.0 &&
                        viewportQuad.side(edge, metaBox.east, metaBox.north) * side < 0.0 &&
                        viewportQuad.side(edge, metaBox.west, metaBox.north) * side < 0.0
                }
                if (!separated) {
                    add(entry)
                }
            }
        }
        matched
            .flatMap { it.first.listings }
            .distinctBy { it.id }
    }

    // The map may have paused during the background filter, and in that case the result is
    // dropped.
    if (isPaused()) {
        return
    }

    // Only the counts are compared. For example, 40 published out of 40 mapped counts as
    // unconstrained.
    val isUnconstrained = publishedListings.size == mappedListings.size
    // The flag latches. Once any pass is unconstrained, it stays true until
    // resetViewportListingsReady clears it.
    areViewportListingsReady.value = areViewportListingsReady.value || isUnconstrained

    if (areViewportListingsReady.value) {
        if (isUnconstrained) {
            // Every mapped listing is in view, so the viewport doesn't constrain them.
            onViewportListingsUpdated(
                ViewportListings.Unconstrained,
                bucketLookup,
            )
        } else {
            onViewportListingsUpdated(
                ViewportListings.Constrained(publishedListings),
                bucketLookup,
            )
        }
    }
}
