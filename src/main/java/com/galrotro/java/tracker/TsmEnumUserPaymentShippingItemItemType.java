/*
 * Single item type with no field; toString returns a fixed lowercase literal, not the constant
 * name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPaymentShippingItemItemType {
    VERIFY_WITH_STRIPE;

    @Override
    public final String toString() {
        return "verify_with_stripe";
    }
}
