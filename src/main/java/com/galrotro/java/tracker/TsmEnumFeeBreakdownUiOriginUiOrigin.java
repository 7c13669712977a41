/*
 * Two UI origins for a fee breakdown; toString returns "listing_details" or "vertical_list" from
 * serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumFeeBreakdownUiOriginUiOrigin {
    LISTING_DETAILS("listing_details"),
    VERTICAL_LIST("vertical_list");

    public final String serializedName;

    TsmEnumFeeBreakdownUiOriginUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
