/*
 * Each time the camera moves, subscribes to the view's mapboxMapPrivate and forwards the camera
 * position of each emitted map into cameraPosition.
 */
package com.galrotro.maps.mapbox.hybrid

import com.mapbox.mapboxsdk.maps.MapboxMap

internal class HybridMapViewCameraMoveListener(private val view: HybridMapView) : MapboxMap.OnCameraMoveListener {
  override fun onCameraMove() {
    view.mapboxMapPrivate.subscribe { view.cameraPosition.accept(it.cameraPosition) }
  }
}
