/*
 * Inventory type of a row, DEFAULT, PACKAGE or PRIME, serialized through toString as "default",
 * "package" or "prime".
 */
package com.galrotro.java.tracker;

/**
 * The inventory type
 */
public enum TsmEnumEventRowInventoryType {
    DEFAULT("default"),
    PACKAGE("package"),
    PRIME("prime");

    public final String serializedName;

    TsmEnumEventRowInventoryType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
