/*
 * Eight price item types, each printing as its snake_case string. Three of them, edit_price,
 * next_event and previous_event, also appear in TsmEnumSellItemItemType as a separate type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPriceItemType {
    EDIT_PRICE("edit_price"),
    EXIT_EDIT_PRICE("exit_edit_price"),
    NEXT_EVENT("next_event"),
    PREVIOUS_EVENT("previous_event"),
    SAVE_PRICE("save_price"),
    TAB_NEXT_EVENT("tab_next_event"),
    TAB_NEXT_LISTING("tab_next_listing"),
    VIEW_SIMILAR_TICKETS("view_similar_tickets");
    TsmEnumSellPriceItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
