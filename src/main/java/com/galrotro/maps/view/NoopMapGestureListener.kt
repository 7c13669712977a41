/*
 * Listener that keeps the base class's empty scale-end callback unchanged.
 */
package com.galrotro.maps.view

object NoopMapGestureListener : MapGestureListener() {
}
