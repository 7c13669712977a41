/*
 * Two constants whose toString returns their lowercase serialized strings, add and update, rather
 * than ADD and UPDATE.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMethodEditEditType {
    ADD("add"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPayoutMethodEditEditType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
