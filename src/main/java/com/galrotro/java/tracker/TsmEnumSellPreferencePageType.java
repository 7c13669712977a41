/*
 * Six preference page types, each with a snake_case string. toString returns that string, so
 * UPDATE_PAYOUT_METHOD prints as update_payout_method.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPreferencePageType {
    LISTING("listing"),
    PAYOUT_METHOD("payout_method"),
    QUANTITY("quantity"),
    SPLITS("splits"),
    SUMMARY("summary"),
    UPDATE_PAYOUT_METHOD("update_payout_method");
    TsmEnumSellPreferencePageType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
