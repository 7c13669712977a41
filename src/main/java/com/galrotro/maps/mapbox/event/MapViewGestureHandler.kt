/*
 * Turns pinch and double-tap gestures into Mapbox camera zoom changes. Each pinch step from the
 * scale detector multiplies the current zoom by a damped factor. A double tap zooms 1.4 times
 * toward the tapped point, and dragging vertically while the second tap is held slides the zoom
 * from its value at that press. Every zoom target passes through zoomForPreferredZoom, and direct
 * moves go through moveCamera. zoomListener is told when a pinch ends or a double tap zooms.
 */
package com.galrotro.maps.mapbox.event

import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.util.Locale
import kotlin.math.abs

/**
 * Handles gestures for the [MapboxMap] through its own [GestureDetectorCompat] and [MapViewScaleGestureDetector] delegation.
 */
internal class MapViewGestureHandler(
    context: Context,
    private val mapboxMap: MapboxMap
) {

    /**
     * Pixels in one dp on this display, e.g. 3.0 at density 3; the double-tap slide divides its
     * drag by this value, so zoom speed does not depend on density.
     */
    private val doubleTapSlideOffsetDp = TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            context.resources.displayMetrics
        )

    /**
     * Reused for every double tap; target and zoom are both reset before each build.
     */
    private val positionBuilder = CameraPosition.Builder()

    private val scaleListener = object : MapViewScaleGestureDetector.OnScaleGestureListener() {

        override fun onScale(detector: MapViewScaleGestureDetector): Boolean {
            val scaleFactor = if (detector.inAnchoredScaleMode()) {
                // in anchored mode the drag direction relative to the starting event decides zooming in or out
                val beforeOrAbove = detector.mEventBeforeOrAboveStartingGestureEvent
                // Zooms in when the span shrinks on the before-or-above side or grows on the other
                // side.
                val scaleUp = (beforeOrAbove && detector.mCurrSpan < detector.mPrevSpan) ||
                    (!beforeOrAbove && detector.mCurrSpan > detector.mPrevSpan)
                // Relative span change at half strength, e.g. spans 200 then 180 give |1 - 0.9| *
                // 0.5 = 0.05, so a factor of 1.05 or 0.95.
                val spanDiff = abs(1 - detector.mCurrSpan / detector.mPrevSpan) * 0.5F
                when {
                    // A non-positive previous span gives factor 1, which leaves the zoom
                    // unchanged.
                    detector.mPrevSpan <= 0F -> 1F
                    scaleUp -> 1 + spanDiff
                    else -> 1 - spanDiff
                }
            } else if (detector.mPrevSpan > 0F) {
                // A two-finger pinch uses the plain span ratio, e.g. 200 to 250 gives 1.25.
                detector.mCurrSpan / detector.mPrevSpan
            } else {
                1F
            }
            // halve the effect of the scale gesture on the zoom
            val dampedScale = (scaleFactor - 1F) * 0.5F + 1F
            // Zoom is multiplied, not added: 1.25 damps to 1.125, which takes zoom 8 to 9 but zoom
            // 16 to 18.
            val newTargetZoom = mapboxMap.cameraPosition.zoom * dampedScale
            val cameraUpdate = CameraUpdateFactory.zoomTo(newTargetZoom.zoomForPreferredZoom())
            moveCamera(cameraUpdate)
            return true
        }

        // The listener fires once when the pinch ends, not on each onScale step.
        override fun onScaleEnd(detector: MapViewScaleGestureDetector) {
            zoomListener?.onZoom()
            super.onScaleEnd(detector)
        }
    }

    /**
     * Gestures reach these listeners only through the onTouchEvent calls of this detector and
     * gestureDetector.
     */
    internal val scaleGestureDetector = MapViewScaleGestureDetector(scaleListener)

    var enabled = true

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        private val cachedPointF = PointF() // re-use point to reduce garbage collection

        private var downZoom = 0.0 // the zoom factor we are modifying here
        private var downY: Float? = 0F // nullable to quickly identify the gesture state

        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Both times belong to the second tap, so the zoom happens only if that tap is
                    // released within 500 ms of its press; a slower release returns false.
                    val deltaTime = event.eventTime - event.downTime
                    if (deltaTime < 500L) {
                        cachedPointF.set(event.x, event.y)
                        val pointLatLng = mapboxMap.projection.fromScreenLocation(cachedPointF)
                        val mapBoxMapZoom = mapboxMap.cameraPosition.zoom
                        // A double tap multiplies the zoom by 1.4, e.g. 10 becomes 14 before
                        // clamping.
                        val newZoom = (mapBoxMapZoom * 1.4f).zoomForPreferredZoom()

                        positionBuilder.target(pointLatLng)
                        positionBuilder.zoom(newZoom)

                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(positionBuilder.build())
                        mapboxMap.animateCamera(cameraUpdate)
                        // Clearing downY makes later MOVE events return false until the next
                        // press; onZoom runs as the animation starts, not when it finishes.
                        downY = null
                        zoomListener?.onZoom()
                        true
                    } else {
                        false
                    }
                }
                // The press records the starting zoom and the height that the slide measures from.
                MotionEvent.ACTION_DOWN -> {
                    downZoom = mapboxMap.cameraPosition.zoom
                    downY = event.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // The local copy lets the nullable var be smart-cast.
                    val downY = downY
                    if (downY != null) {
                        val deltaY = event.y - downY
                        // Dragging down zooms in and dragging up zooms out at 0.025 zoom per dp,
                        // e.g. 40 dp down adds 1 to the zoom recorded at the press.
                        val zoomDiff = (deltaY / doubleTapSlideOffsetDp) * 0.025F
                        val cameraUpdate = CameraUpdateFactory.zoomTo((downZoom + zoomDiff).zoomForPreferredZoom())
                        moveCamera(cameraUpdate)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Long press detection is switched on explicitly, though this listener does not override
     * onLongPress.
     */
    internal val gestureDetector = GestureDetectorCompat(context, gestureListener).apply {
        setIsLongpressEnabled(true)
    }

    /**
     * Resolves the update against the current map into a full camera position and applies it
     * without animation; a null position from the update throws.
     */
    private fun moveCamera(cameraUpdate: CameraUpdate) {
        mapboxMap.apply {
            moveCamera(
                CameraUpdateFactory.newCameraPosition(cameraUpdate.getCameraPosition(this)!!)
            )
        }
    }

    private fun Double.zoomForPreferredZoom(): Double {
        return when {
            // zoom factors between 4.99 & 5.001 are rounded to three decimals instead of being clamped
            this in 4.99..5.001 -> "%.3f".format(Locale.ENGLISH, this).toDouble()
            else -> this.coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
        }
    }

    /**
     * Told after a pinch ends and after each accepted double tap; slide zooming does not notify
     * it.
     */
    var zoomListener: ZoomListener? = null

    interface ZoomListener {
        fun onZoom()
    }
}
