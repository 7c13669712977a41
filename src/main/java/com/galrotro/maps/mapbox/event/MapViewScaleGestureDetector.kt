package com.galrotro.maps.mapbox.event

/**
 * Scale gesture state for [MapView]. The view's dispatchTouchEvent does the detection and updates
 * these fields; the detector only holds them and reports to [listener].
 */
internal class MapViewScaleGestureDetector(
    val listener: OnScaleGestureListener,
) {
    @JvmField var mInProgress = false
    @JvmField var mInitialSpan = 0f
    @JvmField var mCurrSpan = 0f
    @JvmField var mPrevSpan = 0f
    @JvmField var mAnchoredScaleMode = 0
    @JvmField var mAnchoredScaleStartX = 0f
    @JvmField var mAnchoredScaleStartY = 0f
    @JvmField var mEventBeforeOrAboveStartingGestureEvent = false

    /**
     * Any mode other than 0 (none) anchors the scale at a start point.
     */
    fun inAnchoredScaleMode(): Boolean = mAnchoredScaleMode != 0

    /**
     * Does nothing by default: onScale consumes no change, onScaleBegin accepts the gesture.
     */
    open class OnScaleGestureListener {
        open fun onScale(detector: MapViewScaleGestureDetector): Boolean = false
        open fun onScaleBegin(detector: MapViewScaleGestureDetector): Boolean = true
        open fun onScaleEnd(detector: MapViewScaleGestureDetector) = Unit
    }
}
