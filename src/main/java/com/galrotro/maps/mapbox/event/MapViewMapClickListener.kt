/*
 * Turns a map tap into a feature query at the tapped screen point and pushes the features into the
 * view's selectedZone.
 */
package com.galrotro.maps.mapbox.event

import arrow.core.Tuple4

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

import io.reactivex.Observable

class MapViewMapClickListener(
  private val view: MapView
) : MapboxMap.OnMapClickListener {
  override fun onMapClick(lng: LatLng): Boolean {
    view.logDebug("Map click, point: $lng")

    Observable
      .combineLatest(
        view.mapboxMap,
        view.runtimeStylingAvailable,
        view.allowTouch,
        view.seatingChartType,
        { map, runtimeStylingAvailable, allowTouch, seatingChartType ->
          Tuple4(map, runtimeStylingAvailable, allowTouch, seatingChartType)
        }
      )
      .filter { (_, runtimeStylingAvailable, allowTouch) ->
        runtimeStylingAvailable && allowTouch
      }
      .take(1)
      .takeUntil(view.runtimeStylingAvailable.filter { it == false })
      // Features rendered under the clicked point
      .map { (map) ->
        map.queryRenderedFeatures(map.projection.toScreenLocation(lng))
      }
      .doOnNext { features ->
        view.selectedZone.accept(features)
      }
      .ignoreElements()
      .onErrorComplete()
      .subscribe()

    // Returning false leaves the click unconsumed, so other map click listeners still receive it.
    return false
  }
}
