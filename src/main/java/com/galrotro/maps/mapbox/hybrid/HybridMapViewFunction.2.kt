/*
 * Holds function values, declared as extension properties on HybridMapView's companion, that the
 * view's reactive streams can pass to operators. Each getter returns a lambda, and none of them
 * keeps state of its own. processHybridMapStats, however, changes the MapStats it is given and
 * returns that same object.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.map.HybridListingBucketMeta
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.HybridMapViewUtils
import com.galrotro.maps.util.MapStats
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Keeps only Row buckets when zoomMode is ROW, and only non-Row buckets for any other mode. The
 * map keys are dropped, and equal buckets collapse into one in the Set. For example, {a: Row r, b:
 * non-Row n} with ROW gives {r}, and with any other mode gives {n}.
 */
internal val HybridMapView.Companion.zoomModeToListingsTransform:
  (
  Pair<Map<String, HybridListingBucketMeta>, ZoomMode>,
) -> Set<HybridListingBucketMeta> get() = {
  val (listings, zoomMode) = it
  val listingsMatchingZoomMode = listings
    .values
    .filter { listing ->
      (zoomMode == ZoomMode.ROW) == (listing is HybridListingBucketMeta.Row)
    }
  listingsMatchingZoomMode.toSet()
}

/**
 * Collects the list into a map keyed by id and emits it once as a Single. A later listing with the
 * same id overwrites an earlier one, and an empty list yields an empty map.
 */
internal val HybridMapView.Companion.filterListingZoomModeTransform:
  (List<HybridListingBucketMeta.Listing>) -> Single<MutableMap<String, HybridListingBucketMeta.Listing>> get() = { listings: List<HybridListingBucketMeta.Listing> ->
  Observable.fromIterable(listings).collect(
    { mutableMapOf<String, HybridListingBucketMeta.Listing>() },
    { acc, item: HybridListingBucketMeta.Listing ->
      acc[item.id] = item
    },
  )
}

// Clamps each fps value into 0..300; values that are not above 0 (including NaN) become 0
internal val HybridMapView.Companion.processHybridMapStats:
  (MapStats) -> MapStats
  get() = { hybridMapStats: MapStats ->

    hybridMapStats.minFps = minOf(
      if (0.0 < hybridMapStats.minFps) hybridMapStats.minFps else 0.0,
      300.0,
    )
    hybridMapStats.maxFps = minOf(
      if (0.0 < hybridMapStats.maxFps) hybridMapStats.maxFps else 0.0,
      300.0,
    )
    hybridMapStats.meanFps = minOf(
      if (0.0 < hybridMapStats.meanFps) hybridMapStats.meanFps else 0.0,
      300.0,
    )
    hybridMapStats
  }

/**
 * Turns any error into an empty list and discards the Throwable.
 */
internal val HybridMapView.Companion.logTransform:
  (Throwable) -> List<Any> get() = {
  emptyList()
}

/**
 * Destructures the pair and passes the camera zoom and chart type to
 * HybridMapViewUtils.zoomModeFromSeatingChart.
 */
internal val HybridMapView.Companion.initialZoomModePicker:
  (Pair<CameraPosition, HybridSeatingChartType>) -> ZoomMode get() = { (cameraPosition, hybridSeatingChartType) ->
  HybridMapViewUtils.zoomModeFromSeatingChart(
    cameraPosition.zoom,
    hybridSeatingChartType,
  )
}
