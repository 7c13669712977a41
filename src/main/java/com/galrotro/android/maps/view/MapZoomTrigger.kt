package com.galrotro.android.maps.view

/**
 * How the user changed the map zoom: two-finger pinch, double tap (zoom in), two-finger tap
 * (zoom out) or one-finger quick zoom (double tap and drag).
 */
public enum class MapZoomTrigger {
    PINCH,
    DOUBLE_TAP,
    TWO_FINGER_TAP,
    QUICK_ZOOM,
}
