/*
 * Handles map taps: when runtime styling is available and touch is allowed, it looks up the
 * rendered features under the tapped point and publishes them to the view's selectedFeatures.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.model.util.hybrid.HybridSeatingChartType
import com.galrotro.maps.util.HybridMapViewUtils
import io.reactivex.Observable
import io.reactivex.functions.Function4

internal class HybridMapViewMapClickListener(private val view: HybridMapView) : MapboxMap.OnMapClickListener {
  override fun onMapClick(point: LatLng): Boolean {
    view.logDebug("Map click, point: $point")

    // combineLatest waits until all four sources have emitted, and take(1) uses only the first
    // snapshot. The filter then drops the tap unless both styling and touch are enabled. takeUntil
    // cuts the chain short if runtimeStylingAvailable emits false, and onErrorComplete swallows
    // any error.
    Observable.combineLatest(
      /*source1 = */view.mapboxMap,
      /*source2 = */view.runtimeStylingAvailable,
      /*source3 = */view.allowTouch,
      /*source4 = */view.seatingChartType,
      Function4 { mapAndSource: MapAndGeoJsonSource, stylingAvailable: Boolean, allowTouch: Boolean, chartType: HybridSeatingChartType ->
        Triple(mapAndSource, chartType, stylingAvailable && allowTouch)
      },
    ).take(1).filter { (_, _, clickable) -> clickable }
      .takeUntil(view.runtimeStylingAvailable.filter { available -> !available })
      .map { (mapAndSource, chartType) ->
        // The features of the marker layers active at the current zoom, under the clicked point.
        val map = mapAndSource.map
        // queryRenderedFeatures works in screen space, so the tapped LatLng is projected to screen
        // coordinates first.
        map.queryRenderedFeatures(
          map.projection.toScreenLocation(point),
          *HybridMapViewUtils.getActiveMarkerLayersClick(map, chartType),
        )
      }
      .doOnNext { view.selectedFeatures.accept(it) }
      .ignoreElements()
      .onErrorComplete()
      .subscribe()

    // Returning false leaves the click unconsumed.
    return false
  }
}
