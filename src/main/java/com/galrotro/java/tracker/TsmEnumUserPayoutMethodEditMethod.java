/*
 * Pairs eight constants with snake_case serialized strings, and toString returns the string, so
 * VENMO_EMAIL prints as venmo_email.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMethodEditMethod {
    BANK("bank"),
    CA_BANK("ca_bank"),
    CREDIT_CARD("credit_card"),
    SRO_CREDIT("sro_credit"),
    US_BANK("us_bank"),
    VENMO("venmo"),
    VENMO_EMAIL("venmo_email"),
    VENMO_PHONE("venmo_phone");

    public final String serializedName;

    TsmEnumUserPayoutMethodEditMethod(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
