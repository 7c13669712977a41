package com.galrotro.maps.mapbox.event

/**
 * This holds no behavior: an empty companion object and an empty open listener class.
 */
internal class MapViewScaleGestureDetector {
    companion object

    open class OnScaleGestureListener
}
