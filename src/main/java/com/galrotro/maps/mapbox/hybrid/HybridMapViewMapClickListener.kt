package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mparticle.internal.`d$$ExternalSyntheticLambda1`
import com.galrotro.maps.util.`RxUtils$$ExternalSyntheticLambda1`
import io.reactivex.Observable

internal class HybridMapViewMapClickListener(private val view: HybridMapView) : MapboxMap.OnMapClickListener {
  override fun onMapClick(point: LatLng): Boolean {
    view.logDebug("Map click, point: $point")

    // Acts only after all four sources have emitted, handles at most one result per click and
    // swallows errors.
    Observable.combineLatest(
      /*source1 = */view.mapboxMap,
      /*source2 = */view.runtimeStylingAvailable,
      /*source3 = */view.allowTouch,
      /*source4 = */view.seatingChartType,
      `RxUtils$$ExternalSyntheticLambda1`(0),
    ).filter(`HybridMapView$$ExternalSyntheticLambda6`(9))
      .take(1).takeUntil(view.runtimeStylingAvailable.filter(`HybridMapView$$ExternalSyntheticLambda6`(10)))
      .map(`d$$ExternalSyntheticLambda1`(23, point, view))
      .doOnNext(`HybridMapView$$ExternalSyntheticLambda7`(view, 17))
      .ignoreElements()
      .onErrorComplete()
      .subscribe()

    // Returning false leaves the click unconsumed, so the later interactionListener still receives
    // it.
    return false
  }
}
