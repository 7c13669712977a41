/*
 * Turns Mapbox scale and move gesture callbacks into two listener events: a zoom gesture
 * classified by its trigger, and a pan that has settled. The first effect registers gesture
 * listeners. They record each scale gesture's starting pointer count and zoom, mark pans that
 * ended without scaling, and signal every gesture end through a shared flow. The second effect
 * merges camera changes with those signals and waits for 200 ms of quiet. It then reads the
 * recorded state, clears it and reports to the listener. The two effects share state only through
 * the remembered tracker, flow and atomic flag.
 */
package com.galrotro.android.maps.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.coroutine.cameraChangedEvents
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.plugin.gestures.GesturesPluginImpl
import com.mapbox.maps.plugin.gestures.gestures
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Installed *inside* MapboxMap { } so we have access to a MapView.
 */
@Composable
public fun MapGestureEffects(listener: MapGestureListener) {
    val zoomGestureTracker = remember { ZoomGestureTracker() }

    // With one slot and DROP_OLDEST, tryEmit from a callback never suspends or fails. Several ends
    // before the collector runs collapse into one, which is enough because the collector only
    // needs a wake-up.
    val gestureEnds = remember {
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    // The move listener sets this flag and the collector consumes it with getAndSet, so each
    // settled pan is reported at most once.
    val isPanSettling = remember { AtomicBoolean(false) }

    DisposableMapEffect(listener) { mapView ->
        var isScaling = false
        // Set by any real scale step and cleared on the next move begin, so a move that included a
        // pinch is not reported as a pan.
        var hasScaledDuringMove = false

        val scaleListener = object : SimpleOnScaleListener() {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                isScaling = true
                val pointerCount = detector.pointersCount
                // Remember the gesture's starting state so the settled zoom can be classified later
                zoomGestureTracker.pointersAtStart = pointerCount
                zoomGestureTracker.touchEnded = false
                // Baseline zoom captured at scale start; the collector compares the settled zoom
                // against it.
                zoomGestureTracker.previousZoom = mapView.mapboxMap.getCameraState().zoom
            }

            override fun onScale(detector: StandardScaleGestureDetector) {
                // A factor of exactly 1 means no scaling happened in this step.
                if (detector.scaleFactor != 1f) {
                    hasScaledDuringMove = true
                }
            }

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                isScaling = false
                zoomGestureTracker.touchEnded = true
                // Wakes the debounced collector even when no further camera change arrives.
                gestureEnds.tryEmit(Unit)
            }
        }

        val panGestureListener = object : SimpleOnMoveListener() {
            override fun onMoveEnd(detector: MoveGestureDetector) {
                // A pan counts as settled only if no scale is in progress and none happened since
                // this move began.
                if (!isScaling && !hasScaledDuringMove) {
                    isPanSettling.set(true)
                }
                gestureEnds.tryEmit(Unit)
            }

            override fun onMoveBegin(detector: MoveGestureDetector) {
                hasScaledDuringMove = false
                isPanSettling.set(false)
            }
        }

        (mapView.gestures as GesturesPluginImpl).onScaleListeners.add(scaleListener)
        (mapView.gestures as GesturesPluginImpl).onMoveListeners.add(panGestureListener)

        // Removes the same instances that were added, so re-running the effect for a new listener
        // leaves a single registered pair.
        onDispose {
            (mapView.gestures as GesturesPluginImpl).onScaleListeners.remove(scaleListener)
            (mapView.gestures as GesturesPluginImpl).onMoveListeners.remove(panGestureListener)
        }
    }

    // The collector runs only after 200 ms with no camera change or gesture end, so it reads the
    // final zoom rather than an intermediate one.
    MapEffect(listener) { mapView ->
        merge(
            mapView.mapboxMap.cameraChangedEvents.map {},
            gestureEnds,
        )
            .debounce(200.milliseconds)
            .collect {
                val currentZoom = mapView.mapboxMap.getCameraState().zoom

                val pointersAtStart = zoomGestureTracker.pointersAtStart
                val touchEnded = zoomGestureTracker.touchEnded
                val previousZoom = zoomGestureTracker.previousZoom

                // Clear tracked gestures when the gesture sequence completes (both conditions met).
                if (pointersAtStart != null && touchEnded) {
                    // Clearing before classifying means an ended gesture is reported once; later
                    // camera changes find no pointer count and yield no event.
                    zoomGestureTracker.pointersAtStart = null
                    zoomGestureTracker.touchEnded = false
                }

                // Detect and emit zoom gesture completion based on tracked gesture data
                val zoomGesture = when {
                    // Skip if we don't have tracking data for this gesture
                    pointersAtStart == null || !touchEnded -> null
                    // Skip if zoom level didn't actually change
                    abs(currentZoom - previousZoom) < 0.0001 -> null
                    // Generate corresponding event
                    else -> {
                        // For example, a pinch started with 2 pointers from zoom 12.0 to 13.5
                        // gives PINCH with those two zooms. With 0 pointers at start, the
                        // direction decides: 12 to 13 gives DOUBLE_TAP, and 13 to 12 gives
                        // TWO_FINGER_TAP.
                        val trigger = when {
                            pointersAtStart >= 2 -> MapZoomTrigger.PINCH
                            pointersAtStart == 1 -> MapZoomTrigger.QUICK_ZOOM
                            currentZoom > previousZoom -> MapZoomTrigger.DOUBLE_TAP
                            else -> MapZoomTrigger.TWO_FINGER_TAP
                        }
                        MapZoomGesture(
                            trigger = trigger,
                            previousZoom = previousZoom,
                            zoom = currentZoom,
                        )
                    }
                }
                zoomGesture?.let { listener.onZoomGestureSettled(it) }

                // getAndSet clears the flag in the same step, so later debounced emissions don't
                // repeat onPanSettled.
                if (isPanSettling.getAndSet(false)) {
                    listener.onPanSettled()
                }
            }
    }
}
