/*
 * Five contact types, each bound to a serialized string; toString returns that string, and because
 * enum constructors are private no other string can appear.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserContactVerifyContactType {
    ADDRESS("address"),
    BUSINESS_ADDRESS("business_address"),
    EMAIL("email"),
    MOBILE_PHONE("mobile_phone"),
    PERSONAL_INFORMATION("personal_information")
    ;

    public final String serializedName;

    TsmEnumUserContactVerifyContactType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
