/*
 * Display-type constants for confirming a removal in the party host overview, and toString returns
 * the stored lowercase string rather than the name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesHostOverviewRemoveConfirmDisplayType {
    FULLSCREEN("fullscreen"),
    MODAL("modal");

    public final String serializedName;

    TsmEnumPartiesPartiesHostOverviewRemoveConfirmDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
