/*
 * Kinds of shipping edit, each carrying the lowercase string that toString returns in place of the
 * constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserShippingEditType {
    ADD("add"),
    ENTRY("entry"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserShippingEditType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
