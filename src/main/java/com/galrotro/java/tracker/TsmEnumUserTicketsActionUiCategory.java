/*
 * Enumerates the action categories of a tickets screen, each mapped to the snake_case string sent
 * as its value.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionUiCategory {
    APP("app"),
    BAG_POLICY("bag_policy"),
    COPY_ADDRESS("copy_address"),
    DINING_GUIDE("dining_guide"),
    DIRECTIONS("directions"),
    MISCELLANEOUS("miscellaneous"),
    PARKING("parking"),
    TRANSIT("transit"),
    VENUE_POLICY("venue_policy"),
    /**
     * Each wire string is the constant name lowercased, so VIEW_PARKING_PASS is sent as
     * "view_parking_pass".
     */
    VIEW_PARKING_PASS("view_parking_pass");

    public final String serializedName;

    TsmEnumUserTicketsActionUiCategory(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Because toString returns the wire string, concatenating a constant gives that text rather
     * than its name.
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
