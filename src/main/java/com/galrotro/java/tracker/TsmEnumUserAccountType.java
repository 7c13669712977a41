/*
 * Three account types as constants carrying lowercase strings that toString returns, so
 * LEGACY_UNKNOWN is written as "legacy_unknown".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountType {
    EMAIL("email"),
    FACEBOOK("facebook"),
    LEGACY_UNKNOWN("legacy_unknown")
    ;

    public final String serializedName;

    TsmEnumUserAccountType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
