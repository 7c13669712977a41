// Stand-in for Mapbox Maps SDK v11 plugins (com.mapbox.maps.plugin), which no registry here serves: only what the app calls.
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import java.util.concurrent.CopyOnWriteArraySet

/** Map gesture listeners. */
interface GesturesPlugin {
    fun addOnMapClickListener(onMapClickListener: OnMapClickListener)

    fun removeOnMapClickListener(onMapClickListener: OnMapClickListener)

    fun addOnMoveListener(onMoveListener: OnMoveListener)

    fun removeOnMoveListener(onMoveListener: OnMoveListener)

    fun addOnScaleListener(onScaleListener: OnScaleListener)

    fun removeOnScaleListener(onScaleListener: OnScaleListener)
}

/**
 * The gestures plugin of a [MapView]. Taps are turned into map clicks at the tapped coordinate;
 * move and scale listeners are kept for the gestures that drive them.
 */
class GesturesPluginImpl internal constructor(private val mapView: MapView) : GesturesPlugin {
    val onMapClickListeners: MutableSet<OnMapClickListener> = CopyOnWriteArraySet()
    val onMoveListeners: MutableSet<OnMoveListener> = CopyOnWriteArraySet()
    val onScaleListeners: MutableSet<OnScaleListener> = CopyOnWriteArraySet()

    /** The gesture settings in force. */
    internal var settings: GesturesSettings = GesturesSettings.Builder().build()

    override fun addOnMapClickListener(onMapClickListener: OnMapClickListener) {
        onMapClickListeners.add(onMapClickListener)
    }

    override fun removeOnMapClickListener(onMapClickListener: OnMapClickListener) {
        onMapClickListeners.remove(onMapClickListener)
    }

    override fun addOnMoveListener(onMoveListener: OnMoveListener) {
        onMoveListeners.add(onMoveListener)
    }

    override fun removeOnMoveListener(onMoveListener: OnMoveListener) {
        onMoveListeners.remove(onMoveListener)
    }

    override fun addOnScaleListener(onScaleListener: OnScaleListener) {
        onScaleListeners.add(onScaleListener)
    }

    override fun removeOnScaleListener(onScaleListener: OnScaleListener) {
        onScaleListeners.remove(onScaleListener)
    }

    /** A tap at view pixel (x, y): click listeners get the coordinate until one consumes it. */
    internal fun handleClick(x: Float, y: Float): Boolean {
        val point = mapView.mapboxMap.coordinateForPixel(ScreenCoordinate(x.toDouble(), y.toDouble()))
        return onMapClickListeners.any { it.onMapClick(point) }
    }

    internal fun clear() {
        onMapClickListeners.clear()
        onMoveListeners.clear()
        onScaleListeners.clear()
    }
}

/** The gestures plugin of this view. */
val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
