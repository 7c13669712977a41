/*
 * Two ways a listing can be shown, serialized by toString as "auto_refresh" or "listing_selected".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingShowMethod {
    AUTO_REFRESH("auto_refresh"),
    LISTING_SELECTED("listing_selected");

    public final String serializedName;

    TsmEnumEventListingShowMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
