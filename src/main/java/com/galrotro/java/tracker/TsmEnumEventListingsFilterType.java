/*
 * Names the kind of listing filter that was applied, pairing each constant with the snake_case
 * string used in tracking output; toString returns that string, so logging PROMOCODE prints
 * "promocode".
 */
package com.galrotro.java.tracker;

/**
 * Filter type that has been applied
 */
public enum TsmEnumEventListingsFilterType {
    ACCESS_CODES("access_codes"),
    ADA("ada"),
    AISLE("aisle"),
    ALL("all"),
    BUNDLE("bundle"),
    DELIVERY_METHOD("delivery_method"),
    LOW_PRICES("low_prices"),
    OBSTRUCTED_VIEW("obstructed_view"),
    PACKAGE("package"),
    PRICE("price"),
    PRIMARY_RESALE("primary_resale"),
    PRIME("prime"),
    PROMOCODE("promocode"),
    QUANTITY("quantity"),
    RECENTLY_VIEWED("recently_viewed"),
    RESET_MAP("reset_map"),
    SEAT_FEATURE("seat_feature"),
    SEAT_QUALITY("seat_quality"),
    SEAT_ROW("seat_row"),
    SEAT_SECTION("seat_section"),
    SPATIAL_COLLECTION("spatial_collection"),
    VENUE_AREAS("venue_areas"),
    VERIFIED_BY_GALROTRO("verified_by_galrotro");

    public final String serializedName;

    /**
     * Runs once per constant when the enum is loaded and stores the string unchanged, so
     * serializedName and toString report exactly the literal in that constant's parentheses.
     */
    TsmEnumEventListingsFilterType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
