/*
 * Lists five listing inventory types, each serialized by toString as its lower-case constant name,
 * for example DEFAULT as "default".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingInventoryType {
    AISLE("aisle"),
    BUNDLE("bundle"),
    DEFAULT("default"),
    PACKAGE("package"),
    PRIME("prime"),

    ;

    public final String serializedName;

    TsmEnumEventListingInventoryType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
