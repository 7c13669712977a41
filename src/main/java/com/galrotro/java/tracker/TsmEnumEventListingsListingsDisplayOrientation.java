/*
 * Only horizontal and vertical orientations, each returning its lowercase string from toString;
 * the two map values of the singular-listing enum do not appear here.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingsListingsDisplayOrientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public final String serializedName;

    TsmEnumEventListingsListingsDisplayOrientation(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
