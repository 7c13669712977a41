/*
 * Display-type constants for managing the party host overview, and toString returns the stored
 * lowercase serialized string instead of the Java constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesHostOverviewManageDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesHostOverviewManageDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
