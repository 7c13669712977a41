/*
 * Lists checkout payment types, each constant returning its stored lowercase string from toString.
 * The field is public and final, so serializedName and toString always agree.
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutPaymentType {
    AFFIRM("affirm"),
    APPLE_PAY("apple_pay"),
    BRAINTREE_PAYPAL("braintree_paypal"),
    CREDIT_CARD("credit_card"),
    GOOGLE_PAY("google_pay"),
    NONE_REQUIRED("none_required"),
    STRIPE_CREDIT_CARD("stripe_credit_card");

    public final String serializedName;

    TsmEnumCheckoutPaymentType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
