/*
 * Screen-origin constants for event lists, each holding a final snake_case serialized string that
 * toString returns in place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListEventsUiOrigin {
    ALL_EVENTS("all_events"),
    CLUB_PASSES("club_passes"),
    EVENTS_NEARBY("events_nearby"),
    MARCH_MADNESS("march_madness"),
    PARKING("parking"),
    PREMIUM_SEATS("premium_seats");

    public final String serializedName;

    TsmEnumListEventsUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
