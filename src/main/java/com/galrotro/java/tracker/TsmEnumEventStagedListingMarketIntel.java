/*
 * Names the market-intelligence message attached to a staged listing, each constant paired with
 * the snake_case string emitted in tracking; toString returns that string.
 */
package com.galrotro.java.tracker;

/**
 * Marketing intelligence copy
 */
public enum TsmEnumEventStagedListingMarketIntel {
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
    RECENTLY_SOLD("recently_sold");

    public final String serializedName;

    TsmEnumEventStagedListingMarketIntel(final String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Overrides the default, which would return the constant name, so BEST_DEAL_IN_SECTION prints
     * as "best_deal_in_section" in string concatenation or String.valueOf.
     */
    @Override
    public final String toString() {
        return serializedName;
    }
}
