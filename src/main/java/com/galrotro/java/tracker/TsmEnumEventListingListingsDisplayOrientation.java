/*
 * Four listing display orientations, each returning its lowercase string from toString; unlike
 * TsmEnumEventListingsListingsDisplayOrientation this set also includes the two map-based values.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingListingsDisplayOrientation {
    HORIZONTAL("horizontal"),
    MAP_PRICE_MARKER("map_price_marker"),
    MAP_SEAT_CIRCLE("map_seat_circle"),
    VERTICAL("vertical");

    public final String serializedName;

    TsmEnumEventListingListingsDisplayOrientation(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
