package com.galrotro.android.event.ui

import com.galrotro.android.maps.view.MapZoomTrigger
import com.galrotro.java.tracker.TsmEnumEventMapTrigger

/**
 * No else branch, so a new MapZoomTrigger value won't compile until it is mapped here.
 */
fun MapZoomTrigger.toTsmMapTrigger(): TsmEnumEventMapTrigger {
    return when (this) {
        MapZoomTrigger.PINCH -> TsmEnumEventMapTrigger.PINCH
        MapZoomTrigger.DOUBLE_TAP -> TsmEnumEventMapTrigger.DOUBLE_TAP
        MapZoomTrigger.TWO_FINGER_TAP -> TsmEnumEventMapTrigger.TWO_FINGER_TAP
        MapZoomTrigger.QUICK_ZOOM -> TsmEnumEventMapTrigger.QUICK_ZOOM
    }
}
