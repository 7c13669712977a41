/*
 * The same three inventory types as the row enum, here for a section; toString returns the
 * lowercase serialized string, such as "prime".
 */
package com.galrotro.java.tracker;

/**
 * The inventory type
 */
public enum TsmEnumEventSectionInventoryType {
    DEFAULT("default"),
    PACKAGE("package"),
    PRIME("prime");

    public final String serializedName;

    TsmEnumEventSectionInventoryType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
