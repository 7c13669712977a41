/*
 * Lists twelve listing labels, each serialized in lower snake case, for example
 * BEST_DEAL_IN_SECTION as "best_deal_in_section".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingMarketIntel {
    BEST_AREA_DEAL("best_area_deal"),
    BEST_DEAL("best_deal"),
    BEST_DEAL_IN_SECTION("best_deal_in_section"),
    BEST_SEAT("best_seat"),
    CHEAPEST_AREA("cheapest_area"),
    GLOBAL_BEST_DEAL_IN_SECTION("global_best_deal_in_section"),
    GLOBAL_LOWEST_PRICE_IN_SECTION("global_lowest_price_in_section"),
    LAST_IN_SECTION("last_in_section"),
    LOWEST_PRICE("lowest_price"),
    LOWEST_PRICE_IN_SECTION("lowest_price_in_section"),
    MARQUEE_MODE("marquee_mode"),
    RECENTLY_SOLD("recently_sold"),

    ;

    public final String serializedName;

    TsmEnumEventListingMarketIntel(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns the serialized name, so concatenating GLOBAL_LOWEST_PRICE_IN_SECTION yields
     * "global_lowest_price_in_section", while name() still yields the constant.
     */
    @Override
    public String toString() {
        return this.serializedName;
    }
}
