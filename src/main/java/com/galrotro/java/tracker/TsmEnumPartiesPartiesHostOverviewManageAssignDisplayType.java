/*
 * Display-type constants for assigning in the party host overview manage flow, and toString
 * returns the stored lowercase serialized string, not the name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesHostOverviewManageAssignDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesHostOverviewManageAssignDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
