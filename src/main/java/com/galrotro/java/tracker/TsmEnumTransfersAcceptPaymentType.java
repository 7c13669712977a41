/*
 * Holds one constant, CREDIT_CARD. Its toString returns "credit_card", the serializedName, rather
 * than the constant name.
 */
package com.galrotro.java.tracker;

/**
 * Payment type used to accept a transfer.
 */
public enum TsmEnumTransfersAcceptPaymentType {
    CREDIT_CARD("credit_card"),

    ;

    public final String serializedName;

    TsmEnumTransfersAcceptPaymentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
