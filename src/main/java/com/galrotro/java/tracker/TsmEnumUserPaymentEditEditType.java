/*
 * Pairs three constants with lowercase strings, and toString returns those strings rather than the
 * constant names.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentEditEditType {
    ADD("add"),
    ENTRY("entry"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPaymentEditEditType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
