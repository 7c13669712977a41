/*
 * Lists the account types reported on logout, each carrying the lowercase string sent on the wire.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserLogoutAccountType {
    EMAIL("email"),
    FACEBOOK("facebook"),
    LEGACY_UNKNOWN("legacy_unknown");

    public final String serializedName;

    TsmEnumUserLogoutAccountType(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Returns the wire text, so LEGACY_UNKNOWN becomes "legacy_unknown" wherever the constant is
     * turned into a String.
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
