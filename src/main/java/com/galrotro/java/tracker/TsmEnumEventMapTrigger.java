/*
 * Identifies the gesture that triggered a map zoom, such as PINCH or DOUBLE_TAP, each carrying the
 * lowercase string that toString produces, for example "two_finger_tap".
 */
package com.galrotro.java.tracker;

/**
 * Trigger (How user triggered the zoom)
 */
public enum TsmEnumEventMapTrigger {
    DOUBLE_TAP("double_tap"),
    PINCH("pinch"),
    QUICK_ZOOM("quick_zoom"),
    TWO_FINGER_TAP("two_finger_tap");

    public final String serializedName;

    TsmEnumEventMapTrigger(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
