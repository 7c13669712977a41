/*
 * Pushes Unit into the view's styleLoadFailed whenever the map fails to load.
 */
package com.galrotro.maps.mapbox.event

class MapViewLoadFailedListener(
  private val view: MapView
) : com.mapbox.mapboxsdk.maps.MapView.OnDidFailLoadingMapListener {
  override fun onDidFailLoadingMap() {
    view.styleLoadFailed.accept(Unit)
  }
}
