/*
 * Lists section payment types, each returning its stored lowercase string from toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutSectionPaymentType {
    AFFIRM("affirm"),
    APPLE_PAY("apple_pay"),
    BRAINTREE_PAYPAL("braintree_paypal"),
    CREDIT_CARD("credit_card"),
    GOOGLE_PAY("google_pay"),
    NONE_REQUIRED("none_required"),
    /**
     * toString here yields the four-letter text "null", not a Java null reference.
     */
    NULL("null"),
    STRIPE_CREDIT_CARD("stripe_credit_card");

    public final String serializedName;

    TsmEnumCheckoutSectionPaymentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
