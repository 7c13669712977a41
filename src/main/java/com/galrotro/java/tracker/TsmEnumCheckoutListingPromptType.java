/*
 * Holds two prompt types whose toString returns serializedName; LNA keeps its upper-case string
 * "LNA" while UPGRADE serializes as lowercase "upgrade".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutListingPromptType {
    LNA("LNA"),
    UPGRADE("upgrade");

    public final String serializedName;

    TsmEnumCheckoutListingPromptType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
