/*
 * Lists five page types. Each holds a snake_case string that serializedName and toString return in
 * place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellItemPageType {
    CONFIRMATION("confirmation"),
    EVENT_TICKET("event_ticket"),
    LISTING("listing"),
    PREFERENCES("preferences"),
    SUMMARY("summary");
    TsmEnumSellItemPageType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
