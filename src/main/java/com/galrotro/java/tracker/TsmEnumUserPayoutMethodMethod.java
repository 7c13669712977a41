/*
 * Seven payout methods, each bound to a lowercase string; toString returns that string, so
 * VENMO_EMAIL prints as "venmo_email" rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPayoutMethodMethod {
    BANK("bank"),
    CA_BANK("ca_bank"),
    SRO_CREDIT("sro_credit"),
    US_BANK("us_bank"),
    VENMO("venmo"),
    VENMO_EMAIL("venmo_email"),
    VENMO_PHONE("venmo_phone");

    public final String serializedName;

    TsmEnumUserPayoutMethodMethod(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
