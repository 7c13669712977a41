package com.galrotro.maps.view

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.galrotro.maps.mapbox.BucketLookup
import com.galrotro.maps.mapbox.MapQueryFactory
import com.galrotro.maps.mapbox.SelectedMarkerListings
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.mapbox.event.ListingGeojsonHelper
import com.galrotro.maps.model.map.ListingBucketMeta
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves a map click at [point] into the features under it, falling back to nearby features, picks the first
 * one after sorting by the tapped point, and reports it with its listings and the [ZoomMode] of its bucket.
 */
internal class MapFeatureClickHandler(
  private val mapState: MapState,
  private val point: Point,
  private val viewportState: MapViewportState,
  private val bucketLookup: BucketLookup,
  private val onMapFeatureSelected: (Feature?, SelectedMarkerListings) -> Unit,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    val mapClickCoordinate = mapState.pixelForCoordinate(point)
    // Without a camera zoom the click is ignored, and onMapFeatureSelected is not called.
    val currentZoomState = viewportState.cameraState?.zoom ?: return

    val tappedFeatures = MapQueryFactory
      .queryFeaturesForCoordinate(mapState, mapClickCoordinate, currentZoomState)
      ?.map { it.queriedFeature.feature }
      ?.ifEmpty { null }
    val nearbyFeatures = MapQueryFactory
      .queryNearbyFeaturesForCoordinate(mapState, mapClickCoordinate, currentZoomState)
      ?.map { it.queriedFeature.feature }
    val mapClickFeatures = tappedFeatures ?: nearbyFeatures ?: emptyList()

    // sort by the tapped point
    val mapClickFeature = ListingGeojsonHelper
      .sortFeaturesByTappedPoint(mapClickFeatures, point)
      .firstOrNull()

    val markerListings = bucketLookup.get(mapClickFeature)
    val zoomMode = when (markerListings) {
      is ListingBucketMeta.Row -> ZoomMode.ROW
      is ListingBucketMeta.Section -> ZoomMode.SECTION
      is ListingBucketMeta.Zone -> ZoomMode.ZONE
      // A click that resolves to no bucket is still reported, with null listings and
      // ZoomMode.NONE.
      null -> ZoomMode.NONE
    }

    onMapFeatureSelected(mapClickFeature, SelectedMarkerListings(markerListings?.listings, zoomMode))
  }
}
