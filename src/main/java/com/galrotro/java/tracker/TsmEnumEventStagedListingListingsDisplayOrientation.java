/*
 * Display orientations for staged listings; toString returns the stored lowercase string. The set
 * adds "auto_refresh" to the four values in TsmEnumEventListingListingsDisplayOrientation.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventStagedListingListingsDisplayOrientation {
    AUTO_REFRESH("auto_refresh"),
    HORIZONTAL("horizontal"),
    MAP_PRICE_MARKER("map_price_marker"),
    MAP_SEAT_CIRCLE("map_seat_circle"),
    VERTICAL("vertical");

    public final String serializedName;

    TsmEnumEventStagedListingListingsDisplayOrientation(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
