/*
 * Four payout types printing as account_credit, ca_bank, us_bank and verified_bank. The same
 * strings appear in three other payout enums of this package.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPayoutType {
    ACCOUNT_CREDIT("account_credit"),
    CA_BANK("ca_bank"),
    US_BANK("us_bank"),
    VERIFIED_BANK("verified_bank");
    TsmEnumSellPayoutType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
