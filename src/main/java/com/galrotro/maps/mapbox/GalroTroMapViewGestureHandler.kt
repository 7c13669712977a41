/*
 * Turns pinch-scale and double-tap gestures into Mapbox camera zoom changes. Both listeners share
 * the mutable zoom field, which starts at the zoom that fits MapConstants.MAP_BOUNDS inside the
 * given padding. Each gesture updates zoom, clamps it to the map's min and max zoom, then moves or
 * animates the camera to it. The class never feeds touch events in itself, so the owner must pass
 * them to scaleGestureDetector and gestureDetector.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.mapbox.event.MapViewScaleGestureDetector
import android.content.Context
import android.graphics.PointF
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Handles scale and double-tap zoom gestures for the map view.
 */
class GalroTroMapViewGestureHandler(
    context: Context,
    val mapboxMap: MapboxMap,
    paddingLeft: Int,
    paddingTop: Int,
    paddingRight: Int,
    paddingBottom: Int,
) {
    var enabled: Boolean = true

    /** One dp in pixels, used to scale the zoom change of the double-tap-and-drag gesture */
    var doubleTapSlideOffsetDp: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, context.resources.displayMetrics).toFloat()

    // starting zoom is the one that fits the map bounds within the given padding
    var zoom: Double = CameraUpdateFactory.newLatLngBounds(
        MapConstants.MAP_BOUNDS,
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    ).getCameraPosition(mapboxMap)?.zoom ?: 0.0

    /**
     * Shared builder reused by every quick double tap; only target and zoom are set on it, so any
     * other field set on it earlier carries into each built position.
     */
    val positionBuilder: CameraPosition.Builder = CameraPosition.Builder()

    internal val scaleGestureDetector: MapViewScaleGestureDetector = MapViewScaleGestureDetector(
        object : MapViewScaleGestureDetector.OnScaleGestureListener() {
            override fun onScale(detector: MapViewScaleGestureDetector): Boolean {
                // Outside anchored mode the factor is the plain span ratio, e.g. spans of 220 over
                // 200 give 1.1; a non-positive previous span gives 1, so there is no zoom change
                // and no division by a zero span.
                val scaleFactor = when {
                    detector.inAnchoredScaleMode() -> {
                        // in anchored mode the drag direction decides between zooming in and out
                        val beforeOrAboveStart =
                            detector.mEventBeforeOrAboveStartingGestureEvent && detector.mCurrSpan < detector.mPrevSpan ||
                                !detector.mEventBeforeOrAboveStartingGestureEvent && detector.mCurrSpan > detector.mPrevSpan
                        // Half the relative span change, e.g. 220 over 200 gives |1 - 1.1| * 0.5 =
                        // 0.05, so the factor becomes 1.05 or 0.95 depending on drag direction.
                        val span = Math.abs(1 - (detector.mCurrSpan / detector.mPrevSpan)) * 0.5f
                        if (detector.mPrevSpan <= 0) {
                            1f
                        } else if (beforeOrAboveStart) 1f + span else 1f - span
                    }
                    detector.mPrevSpan > 0 -> detector.mCurrSpan / detector.mPrevSpan
                    else -> 1f
                }

                // halving how far the scale factor strays from 1 to smooth out the zoom steps
                val adjustedScaleFactor = (scaleFactor - 1f) * 0.5f + 1f

                // Zoom scales multiplicatively: a factor of 1.1 becomes 1.05 after halving, so
                // zoom 10 goes to 10.5 before clamping.
                zoom *= adjustedScaleFactor
                zoom = zoom.coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
                // Builds a full position from the current camera with only the zoom changed and
                // moves there without animation; the !! throws if no position can be computed.
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraUpdateFactory.zoomTo(zoom).getCameraPosition(mapboxMap)!!))
                return true
            }
        }
    )

    /**
     * Detects double-tap-and-drag zooming as well as quick double taps, which zoom in around the tapped point.
     */
    val gestureDetector = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            // State of one double-tap gesture: the zoom and finger Y at its second down. downY
            // becomes null after a quick tap, so later moves are ignored until the next down.
            private var downZoom = 0.0
            private var downY: Float? = 0f
            private val cachedPointF = PointF()

            override fun onDoubleTapEvent(event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downZoom = zoom
                        downY = event.y
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val localDownY = downY
                        if (localDownY != null) {
                            // Zoom follows drag distance from the second down at 0.025 per dp:
                            // dragging 100 px down at 2 px per dp adds 1.25, and dragging up
                            // lowers zoom. The offset is applied to downZoom, so it does not build
                            // up across moves.
                            val zoomChangeFactor = (event.y - localDownY) / doubleTapSlideOffsetDp * 0.025f

                            zoom = (downZoom + zoomChangeFactor).coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)
                            mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraUpdateFactory.zoomTo(zoom).getCameraPosition(mapboxMap)!!))
                            return true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Event times are in milliseconds, so only an up within 500 ms of the
                        // second down counts as a quick tap. A slower up, as after a drag, returns
                        // false and leaves zoom where the drag put it.
                        if (event.eventTime - event.downTime < 500) {
                            // quick double tap: zoom in around the tapped point
                            cachedPointF.set(event.x, event.y)
                            val latLng: LatLng = mapboxMap.projection.fromScreenLocation(cachedPointF)

                            // Multiplies rather than adds, e.g. zoom 10 becomes 14 before
                            // clamping.
                            zoom = (zoom * 1.4f).coerceIn(mapboxMap.minZoomLevel, mapboxMap.maxZoomLevel)

                            with(positionBuilder) {
                                target(latLng)
                                zoom(zoom)
                                val cameraPosition = build()
                                // Animates over 300 ms to centre on the tapped point at the new
                                // zoom, with no completion callback.
                                mapboxMap.animateCamera(
                                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                                    300,
                                    null
                                )
                            }
                            downY = null
                            return true
                        }
                    }
                }
                // Reached for other actions, for moves with no stored down Y and for slow ups,
                // which are left unconsumed.
                return false
            }
        }
    ).also { it.setIsLongpressEnabled(true) }

    /**
     * Empty companion; it lets companion extension functions be called through the class name.
     */
    companion object
}
