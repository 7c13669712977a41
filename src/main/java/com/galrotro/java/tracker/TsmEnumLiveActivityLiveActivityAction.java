/*
 * The action tied to dismissing a live activity, ACTIVITY, BARCODE or DIRECTIONS, each mapped to
 * the lowercase string that toString returns.
 */
package com.galrotro.java.tracker;

/**
 * Action which prompted the dismissal
 */
public enum TsmEnumLiveActivityLiveActivityAction {
    ACTIVITY("activity"),
    BARCODE("barcode"),
    DIRECTIONS("directions");

    public final String serializedName;

    TsmEnumLiveActivityLiveActivityAction(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
