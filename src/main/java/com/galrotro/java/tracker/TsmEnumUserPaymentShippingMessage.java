/*
 * Two shipping messages; toString gives the stored string, so IN_REVIEW prints as "in_review"
 * rather than as its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentShippingMessage {
    IN_REVIEW("in_review"),
    VERIFY_WITH_STRIPE("verify_with_stripe");

    public final String serializedName;

    TsmEnumUserPaymentShippingMessage(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
