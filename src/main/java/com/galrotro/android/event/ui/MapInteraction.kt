package com.galrotro.android.event.ui

/**
 * A user interaction with the event map: selecting or unselecting a marker, a settled pan or zoom
 * gesture, or a tap on empty map that clears the selection.
 */
public enum class MapInteraction {
    SELECT,
    UNSELECT,
    GESTURE,
    TAP_DESELECT,
}
