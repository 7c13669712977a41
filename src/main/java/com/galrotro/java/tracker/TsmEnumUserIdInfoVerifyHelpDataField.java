/*
 * Four data fields for ID info verification help, email, name, password or phone; each stores a
 * lowercase serializedName returned by toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserIdInfoVerifyHelpDataField {
    EMAIL("email"),
    NAME("name"),
    PASSWORD("password"),
    PHONE("phone");

    public final String serializedName;


    TsmEnumUserIdInfoVerifyHelpDataField(String name) {
        this.serializedName = name;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }

}
