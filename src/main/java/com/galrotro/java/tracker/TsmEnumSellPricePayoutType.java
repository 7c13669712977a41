/*
 * Four payout types for pricing, with the same four strings as the other payout enums in this
 * package.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPricePayoutType {
    ACCOUNT_CREDIT("account_credit"),
    CA_BANK("ca_bank"),
    US_BANK("us_bank"),
    VERIFIED_BANK("verified_bank");
    TsmEnumSellPricePayoutType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
