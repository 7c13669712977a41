/*
 * Two show methods for staged listings; toString returns "auto_refresh" or "listing_selected", the
 * same strings as TsmEnumEventListingShowMethod.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventStagedListingShowMethod {
    AUTO_REFRESH("auto_refresh"),
    LISTING_SELECTED("listing_selected");

    public final String serializedName;

    TsmEnumEventStagedListingShowMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
