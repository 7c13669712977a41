package com.galrotro.maps.view

/**
 * Every callback has an empty default, so subclasses override only the gestures they need.
 */
abstract class MapGestureListener {
  /**
   * Called when a scale gesture ends.
   */
  open fun onScaleEnd() {}
}
