/*
 * Two constants whose toString returns the lowercase serialized string, business or individual,
 * instead of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutTypeAccountType {
    BUSINESS("business"),
    INDIVIDUAL("individual");

    public final String serializedName;

    TsmEnumUserPayoutTypeAccountType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
