/*
 * Two shipping UI origins with strings, plus a lookup from a string back to its constant.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShippingUiOrigin {
    CHECKOUT("checkout"),
    SETTINGS("settings");

    public final String serializedName;

    TsmEnumUserShippingUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    
    /**
     * Scans values() in declaration order, so "settings" gives SETTINGS. An unknown or null string
     * matches no name and returns null, so callers must check the result.
     */
    static public TsmEnumUserShippingUiOrigin fromSerializedName(final String serializedName) {
        for (final TsmEnumUserShippingUiOrigin valueToReturn : TsmEnumUserShippingUiOrigin.values()) {
            if (valueToReturn.serializedName.equals(serializedName)) {
                return valueToReturn;
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
