/*
 * Two constants, each carrying a lowercase string that toString returns in place of the constant
 * name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutEditType {
    ADD("add"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPayoutEditType(String serializedName) {
         this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
