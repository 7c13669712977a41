/*
 * Enum with a single constant whose wire text is set in the no-argument constructor rather than
 * passed in.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserRecoupmentWarningUiOrigin {
    PUBLIC_SALE;

    public final String serializedName;

    TsmEnumUserRecoupmentWarningUiOrigin() {
        // Any constant built by this constructor gets "public_sale", since the value is not a
        // parameter.
        this.serializedName = "public_sale";
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
