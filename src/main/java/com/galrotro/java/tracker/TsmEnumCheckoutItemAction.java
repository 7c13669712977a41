/*
 * Maps each of the open and close constants to the lowercase string held in serializedName, which
 * toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutItemAction {
    CLOSE("close"),
    OPEN("open");

    public final String serializedName;

    TsmEnumCheckoutItemAction(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
