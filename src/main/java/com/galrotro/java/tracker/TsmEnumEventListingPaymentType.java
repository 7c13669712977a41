/*
 * Two listing payment types; toString returns the stored lowercase string, e.g. CREDIT_CARD gives
 * "credit_card".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingPaymentType {
    APPLE_PAY("apple_pay"),
    CREDIT_CARD("credit_card");

    public final String serializedName;

    TsmEnumEventListingPaymentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
