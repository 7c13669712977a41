/*
 * Marks a listing as best deal or lowest price; toString returns "best_deal" or "lowest_price"
 * from serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingBestDealOrLowestPriceListing {
    BEST_DEAL("best_deal"),
    LOWEST_PRICE("lowest_price");

    public final String serializedName;

    TsmEnumEventListingBestDealOrLowestPriceListing(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
