package com.galrotro.maps.mapbox.hybrid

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
 * Handles the scale and double-tap zoom gestures of [HybridMapView] on its [MapboxMap]. The view
 * feeds touches to [scaleGestureDetector] and [gestureDetector] while [enabled].
 */
internal class HybridMapViewGestureHandler(
    context: Context,
    private val mapboxMap: MapboxMap
) {

    var enabled = true

    /**
     * Told when a scale gesture begins and ends; the zoom itself is done here.
     */
    var scaleGestureListener: HybridMapViewScaleGestureDetector.OnScaleGestureListener? = null

    /**
     * The pixel size of 1dp; vertical drags are measured in dp through it.
     */
    private val doubleTapSlideOffsetDp = TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1F,
            context.resources.displayMetrics
        )

    private val positionBuilder = CameraPosition.Builder()

    private val scaleListener = object : HybridMapViewScaleGestureDetector.OnScaleGestureListener() {

        override fun onScale(detector: HybridMapViewScaleGestureDetector): Boolean {
            val scaleFactor = if (detector.inAnchoredScaleMode()) {
                // in anchored mode the drag direction relative to the starting event decides zooming in or out
                val beforeOrAbove = detector.mEventBeforeOrAboveStartingGestureEvent
                val scaleUp = (beforeOrAbove && detector.mCurrSpan < detector.mPrevSpan) ||
                    (!beforeOrAbove && detector.mCurrSpan > detector.mPrevSpan)
                val spanDiff = abs(1 - detector.mCurrSpan / detector.mPrevSpan) * 0.5F
                when {
                    detector.mPrevSpan <= 0F -> 1F
                    scaleUp -> 1 + spanDiff
                    else -> 1 - spanDiff
                }
            } else if (detector.mPrevSpan > 0F) {
                detector.mCurrSpan / detector.mPrevSpan
            } else {
                1F
            }
            // halve the effect of the scale gesture on the zoom
            val dampedScale = (scaleFactor - 1F) * 0.5F + 1F
            val newTargetZoom = mapboxMap.cameraPosition.zoom * dampedScale
            moveCamera(CameraUpdateFactory.zoomTo(newTargetZoom.zoomForPreferredZoom()))
            return true
        }

        override fun onScaleBegin(detector: HybridMapViewScaleGestureDetector): Boolean {
            scaleGestureListener?.onScaleBegin(detector)
            return true
        }

        override fun onScaleEnd(detector: HybridMapViewScaleGestureDetector) {
            scaleGestureListener?.onScaleEnd(detector)
        }
    }

    val scaleGestureDetector = HybridMapViewScaleGestureDetector(scaleListener)

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        private val cachedPointF = PointF() // re-use point to reduce garbage collection

        private var downZoom = 0.0 // the zoom factor we are modifying here
        private var downY: Float? = 0F // nullable to quickly identify the gesture state

        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            return when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // Only a quick double tap zooms in around the tapped point.
                    if (event.eventTime - event.downTime < 500L) {
                        cachedPointF.set(event.x, event.y)
                        val pointLatLng = mapboxMap.projection.fromScreenLocation(cachedPointF)
                        val newZoom = (mapboxMap.cameraPosition.zoom * 1.4f).zoomForPreferredZoom()

                        positionBuilder.target(pointLatLng)
                        positionBuilder.zoom(newZoom)

                        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(positionBuilder.build()))
                        downY = null
                        true
                    } else {
                        false
                    }
                }
                MotionEvent.ACTION_DOWN -> {
                    downZoom = mapboxMap.cameraPosition.zoom
                    downY = event.y
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val downY = downY
                    if (downY != null) {
                        // Each dp dragged changes the zoom by 0.025, measured from the zoom at DOWN.
                        val zoomDiff = ((event.y - downY) / doubleTapSlideOffsetDp) * 0.025F
                        moveCamera(CameraUpdateFactory.zoomTo((downZoom + zoomDiff).zoomForPreferredZoom()))
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
    }

    val gestureDetector = GestureDetectorCompat(context, gestureListener).apply {
        setIsLongpressEnabled(true)
    }

    private fun moveCamera(cameraUpdate: CameraUpdate) {
        mapboxMap.moveCamera(
            CameraUpdateFactory.newCameraPosition(cameraUpdate.getCameraPosition(mapboxMap)!!)
        )
    }

    private fun Double.zoomForPreferredZoom(): Double {
        return when {
            // zoom factors between 4.99 & 5.001 are rounded to three decimals instead of being clamped
            this in 4.99..5.001 -> "%.3f".format(Locale.ENGLISH, this).toDouble()
            else -> this.coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
        }
    }
}
