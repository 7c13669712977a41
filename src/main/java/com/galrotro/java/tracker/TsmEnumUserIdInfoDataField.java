/*
 * Eight data fields, each tied to a lowercase serialized string that toString returns; NAME,
 * FIRST_NAME and LAST_NAME are separate constants with separate strings.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoDataField {
    EMAIL("email"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    MOBILE_PHONE("mobile_phone"),
    NAME("name"),
    PASSWORD("password"),
    PHOTO("photo"),
    USERNAME("username")
    ;

    public final String serializedName;

    TsmEnumUserIdInfoDataField(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
