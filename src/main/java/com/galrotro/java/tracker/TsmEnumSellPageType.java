/*
 * Eight page types for the sell flow, each printing as its snake_case string. Four of those
 * strings also appear in TsmEnumSellItemPageType: event_ticket, listing, preferences and summary.
 * The two enums stay distinct types.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPageType {
    EDIT_PRICE("edit_price"),
    EVENT_GROUP("event_group"),
    EVENT_SELECTION("event_selection"),
    EVENT_TICKET("event_ticket"),
    LISTING("listing"),
    PAYOUT_METHOD("payout_method"),
    PREFERENCES("preferences"),
    SUMMARY("summary");
    TsmEnumSellPageType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
