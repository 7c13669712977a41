/*
 * Five inventory types for staged listings; toString returns the stored lowercase string, e.g.
 * DEFAULT gives "default".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventStagedListingInventoryType {
    AISLE("aisle"),
    BUNDLE("bundle"),
    DEFAULT("default"),
    PACKAGE("package"),
    PRIME("prime");

    public final String serializedName;

    TsmEnumEventStagedListingInventoryType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
