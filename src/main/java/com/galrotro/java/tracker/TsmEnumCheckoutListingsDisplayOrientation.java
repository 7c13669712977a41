/*
 * Maps the two listing display orientations to lower-case serialized names; toString returns that
 * name, not the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutListingsDisplayOrientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),

    ;

    public final String serializedName;

    TsmEnumCheckoutListingsDisplayOrientation(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
