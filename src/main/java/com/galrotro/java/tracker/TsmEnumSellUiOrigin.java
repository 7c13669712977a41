/*
 * Constants bound to serialized strings, which toString returns; this is a distinct type, so a
 * value here cannot be passed where another origin enum with the same strings is expected.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellUiOrigin {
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
    TICKET_FACE("ticket_face")
    ;

    /**
     * Public and final, so callers read it directly; for every constant here it holds the constant
     * name in lower case.
     */
    public final String serializedName;

    TsmEnumSellUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
