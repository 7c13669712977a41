package com.galrotro.maps.view

import androidx.compose.runtime.MutableState
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.extension.compose.MapState
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.MapQueryFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Queries the listing buckets visible in the viewport, collects the listings of the distinct buckets and, once
 * the viewport listings are ready, reports them through [onViewportListingsUpdated]: as
 * [ViewportListings.Unconstrained] when they match all filtered listings, as [ViewportListings.Constrained]
 * otherwise.
 */
internal class ViewportListingsQuery(
  private val mapboxMapState: MapState,
  private val visibleRegionBox: ScreenBox,
  private val currentZoom: Double?,
  private val bucketLookup: BucketLookup,
  private val onViewportListingsUpdated: (ViewportListings) -> Unit,
  private val areViewportListingsReady: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    val bucketsInViewport = MapQueryFactory.queryViewportFeatures(mapboxMapState, visibleRegionBox, currentZoom)

    // Features with no bucket in the lookup are skipped.
    val metaData = bucketsInViewport
      .mapNotNull { bucket -> bucketLookup.get(bucket.queriedFeature.feature) }
      .distinct() // remove duplicate buckets, keeping map order
      .flatMap { it.listings }

    val updateViewportResult = when {
      // Only counts are compared. For example, distinct buckets of 4, 5 and 3 listings give 12,
      // which matches 12 filtered listings and is reported as Unconstrained.
      metaData.size == bucketLookup.filteredListings.size -> ViewportListings.Unconstrained
      else -> ViewportListings.Constrained(metaData as List<Listing>)
    }

    /**
     * Listings are only emitted once the viewport listings are ready. They become ready the first time the
     * viewport holds all filtered listings.
     */
    areViewportListingsReady.value = areViewportListingsReady.value || updateViewportResult is ViewportListings.Unconstrained
    // While not ready, Constrained results are dropped rather than kept for later.
    when (areViewportListingsReady.value) {
      false -> {}
      true -> onViewportListingsUpdated(updateViewportResult)
    }
  }
}
