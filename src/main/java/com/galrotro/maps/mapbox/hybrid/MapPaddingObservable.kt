/*
 * Backs HybridMapView's padding Rect property. Each assignment clears the cached region rect and
 * then publishes the new padding to mapPaddingRelay.
 */
package com.galrotro.maps.mapbox.hybrid

import android.graphics.Rect
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class MapPaddingObservable(
  initialValue: Rect,
  private val mapView: HybridMapView
  ) : ObservableProperty<Rect>(initialValue) {

  override fun afterChange(property: KProperty<*>, oldValue: Rect, newValue: Rect) {
    // Invalidate cached locally computed region rect
    mapView.cachedRegionRect = null

    // Emitted after the cache is cleared, so a listener that reads cachedRegionRect synchronously
    // sees null rather than the old rect.
    mapView.mapPaddingRelay.accept(newValue)
  }
}
