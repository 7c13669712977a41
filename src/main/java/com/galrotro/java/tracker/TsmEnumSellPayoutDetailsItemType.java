/*
 * Two values, show_payout_details and hide_payout_details. Each is readable through serializedName
 * or toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPayoutDetailsItemType {
    HIDE_PAYOUT_DETAILS("hide_payout_details"),
    SHOW_PAYOUT_DETAILS("show_payout_details");
    TsmEnumSellPayoutDetailsItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
