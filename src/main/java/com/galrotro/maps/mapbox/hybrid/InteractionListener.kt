/*
 * Forwards every interaction type it is invoked with to HybridMapView's interactions consumer.
 */
package com.galrotro.maps.mapbox.hybrid

private class InteractionListener(
  private val mapView: HybridMapView
) :
  (HybridMapView.InteractionType) -> Unit {
  override fun invoke(type: HybridMapView.InteractionType) {
    mapView.interactions.accept(type)
  }
}
