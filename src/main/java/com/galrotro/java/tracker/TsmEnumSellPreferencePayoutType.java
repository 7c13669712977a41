/*
 * Four payout types for preferences. Their strings match those of TsmEnumSellPayoutType, but the
 * two enums cannot be assigned to each other.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPreferencePayoutType {
    ACCOUNT_CREDIT("account_credit"),
    CA_BANK("ca_bank"),
    US_BANK("us_bank"),
    VERIFIED_BANK("verified_bank");
    TsmEnumSellPreferencePayoutType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
