/*
 * Reports the end of each scale gesture to HybridMapView's interactions consumer as a SCALE
 * interaction.
 */
package com.galrotro.maps.mapbox.hybrid

internal class HybridMapViewScaleListener(
  private val mapView: HybridMapView
) : HybridMapViewScaleGestureDetector.OnScaleGestureListener() {
  override fun onScaleEnd(detector: HybridMapViewScaleGestureDetector) =
    mapView.interactions.accept(HybridMapView.InteractionType.SCALE)
}
