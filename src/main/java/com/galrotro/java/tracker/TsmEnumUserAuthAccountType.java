/*
 * Three account types for user auth, serialized in lowercase; toString returns the serializedName,
 * so LEGACY_UNKNOWN prints as legacy_unknown.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAuthAccountType {
    EMAIL("email"),
    FACEBOOK("facebook"),
    LEGACY_UNKNOWN("legacy_unknown");

    public final String serializedName;


    TsmEnumUserAuthAccountType(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
