/*
 * Twelve UI origins, each paired with the snake_case string returned by serializedName and
 * toString. Compared with TsmEnumSellPriceUiOrigin, this set has no event_ticket_expanded,
 * parties_sell_confirm, seller_home or ticket_face.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellPayoutDetailsUiOrigin {
    /**
     * Any of those four strings, taken from another origin enum, has no matching constant here.
     */
    ACCOUNT_MANAGER("account_manager"),
    EVENT_TICKET("event_ticket"),
    EVENT_TICKET_NATIVE("event_ticket_native"),
    EXCHANGE_MODAL("exchange_modal"),
    LEGACY_FLOW("legacy_flow"),
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    NFL_LIST_GALROTRO_UPSELL("nfl_list_galrotro_upsell"),
    PARTIES("parties"),
    RESALE_FLOW("resale_flow"),
    SELL_LANDING("sell_landing");
    TsmEnumSellPayoutDetailsUiOrigin(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
