/*
 * Names the two UI origins of the event listing fee breakdown, listing_details and vertical_list;
 * toString returns that serializedName rather than the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingFeeBreakdownUiOrigin {
    LISTING_DETAILS("listing_details"),
    VERTICAL_LIST("vertical_list");

    public final String serializedName;


    TsmEnumEventListingFeeBreakdownUiOrigin(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
