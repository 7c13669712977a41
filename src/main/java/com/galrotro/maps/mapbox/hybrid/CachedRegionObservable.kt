/*
 * Backs a RectF property on HybridMapView so that each assignment, through afterChange, clears the
 * view's cached region rect.
 */
package com.galrotro.maps.mapbox.hybrid

import android.graphics.RectF
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private class CachedRegionObservable(
  initialValue: RectF,
  private val mapView: HybridMapView
  ) : ObservableProperty<RectF>(initialValue) {

  /**
   * ObservableProperty calls this after every set, even when newValue equals oldValue.
   */
  override fun afterChange(property: KProperty<*>, oldValue: RectF, newValue: RectF) {
    // Invalidate cached locally computed region rect
    mapView.cachedRegionRect = null
  }
}
