/*
 * Seventeen UI origins, each with a snake_case string exposed through the public field and
 * toString. The list is the sixteen-origin set used by TsmEnumSellPriceUiOrigin plus one extra
 * entry, selling_activity.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellOpeningPriceLearnMoreUiOrigin {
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
    /**
     * Present only in this UiOrigin enum. No other origin enum in this package has a
     * selling_activity string.
     */
    SELLING_ACTIVITY("selling_activity"),
    TICKET_FACE("ticket_face");
    TsmEnumSellOpeningPriceLearnMoreUiOrigin(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    @Override public final String toString() { return serializedName; }
}
