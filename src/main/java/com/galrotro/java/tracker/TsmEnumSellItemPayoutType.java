/*
 * Names four payout types by snake_case string. TsmEnumSellPayoutType and two other enums in this
 * package carry the same four strings but are separate, incompatible types.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellItemPayoutType {
    ACCOUNT_CREDIT("account_credit"),
    CA_BANK("ca_bank"),
    US_BANK("us_bank"),
    VERIFIED_BANK("verified_bank");
    TsmEnumSellItemPayoutType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
