/*
 * Display-type constants for the party host sell confirmation, using "bottom_sheet" and "dialog"
 * rather than the "fullscreen" and "modal" pair of the other party enums.
 */
package com.galrotro.java.tracker;

public enum TsmEnumPartiesPartiesHostSellConfirmDisplayType {
    BOTTOM_SHEET("bottom_sheet"),
    DIALOG("dialog");

    public final String serializedName;

    TsmEnumPartiesPartiesHostSellConfirmDisplayType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
