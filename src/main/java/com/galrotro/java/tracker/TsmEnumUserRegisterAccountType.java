/*
 * Lists the account types reported on register, with their wire strings. They match the logout
 * account types value for value but form a separate type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserRegisterAccountType {
    EMAIL("email"),
    FACEBOOK("facebook"),
    LEGACY_UNKNOWN("legacy_unknown");

    public final String serializedName;

    TsmEnumUserRegisterAccountType(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Yields the wire string, so FACEBOOK gives "facebook".
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
