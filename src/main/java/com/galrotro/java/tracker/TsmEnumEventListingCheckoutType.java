/*
 * Two checkout types whose toString returns the stored lowercase string, e.g. CHECKOUT gives
 * "checkout".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingCheckoutType {
    APPLE_PAY("apple_pay"),
    CHECKOUT("checkout");

    public final String serializedName;

    TsmEnumEventListingCheckoutType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
