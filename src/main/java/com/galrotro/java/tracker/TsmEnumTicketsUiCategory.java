/*
 * Ten categories, each bound to a snake_case string returned by toString; the field is public
 * final, so reading serializedName directly gives the same text toString does.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTicketsUiCategory {
    APP("app"),
    BAG_POLICY("bag_policy"),
    COPY_ADDRESS("copy_address"),
    DINING_GUIDE("dining_guide"),
    DIRECTIONS("directions"),
    MISCELLANEOUS("miscellaneous"),
    PARKING("parking"),
    TRANSIT("transit"),
    VENUE_POLICY("venue_policy"),
    VIEW_PARKING_PASS("view_parking_pass")
    ;

    public final String serializedName;

    TsmEnumTicketsUiCategory(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
