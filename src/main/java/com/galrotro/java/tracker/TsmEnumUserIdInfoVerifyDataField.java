/*
 * Four data fields for ID info verification, email, name, password and phone; toString returns the
 * lowercase serializedName instead of the constant.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyDataField {
    EMAIL("email"),
    NAME("name"),
    PASSWORD("password"),
    PHONE("phone");

    public final String serializedName;


    TsmEnumUserIdInfoVerifyDataField(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
