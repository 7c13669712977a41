/*
 * Names the payment edit kinds and the lowercase text each is sent as. toString yields that text,
 * so ENTRY gives "entry".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentEditType {
    ADD("add"),
    ENTRY("entry"),
    UPDATE("update");

    public final String serializedName;

    TsmEnumUserPaymentEditType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
