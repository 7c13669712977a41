/*
 * Places that venue directions can be opened from, each with a snake_case wire string. For
 * example, EVENT_INFO is sent as "event_info".
 */
package com.galrotro.java.tracker;

public enum TsmEnumVenueDirectionsUiOrigin {
    EVENT("event"),
    EVENT_INFO("event_info"),
    TRACKING("tracking");

    public final String serializedName;

    TsmEnumVenueDirectionsUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
