/*
 * Sixteen UI origins for the price floor, each bound to the snake_case string that serializedName
 * and toString return. The same sixteen strings make up TsmEnumSellMinimumPriceUiOrigin.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPriceFloorUiOrigin {
    ACCOUNT_MANAGER("account_manager"),
    EVENT_TICKET("event_ticket"),
    EVENT_TICKET_EXPANDED("event_ticket_expanded"),
    EVENT_TICKET_NATIVE("event_ticket_native"),
    EXCHANGE_MODAL("exchange_modal"),
    LEGACY_FLOW("legacy_flow"),
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    NFL_LIST_GALROTRO_UPSELL("nfl_list_galrotro_upsell"),
    PARTIES("parties"),
    PARTIES_SELL_CONFIRM("parties_sell_confirm"),
    RESALE_FLOW("resale_flow"),
    SELL_LANDING("sell_landing"),
    SELLER_HOME("seller_home"),
    TICKET_FACE("ticket_face");
    /**
     * Stores the string as given. Every constant above passes a non-null literal, so
     * serializedName is never null.
     */
    TsmEnumSellPriceFloorUiOrigin(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
