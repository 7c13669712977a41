/*
 * Pairs each constant with a fixed lowercase string that toString returns in place of the constant
 * name, so printing EMAIL gives email.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoEditDataField {
    EMAIL("email"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    MOBILE_PHONE("mobile_phone"),
    NAME("name"),
    PASSWORD("password"),
    PHOTO("photo"),
    USERNAME("username");

    public final String serializedName;

    TsmEnumUserIdInfoEditDataField(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
