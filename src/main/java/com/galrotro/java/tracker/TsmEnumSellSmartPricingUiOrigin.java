/*
 * Fixed set of UI origin values, each tied by its constructor to a lowercase string that toString
 * returns, so concatenation and String.valueOf yield that serialized form, while name() and
 * valueOf still use the upper-case constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellSmartPricingUiOrigin {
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
     * This is the one constant this set has that TsmEnumSellUiOrigin lacks; the other sixteen
     * match it in name and string.
     */
    SELLING_ACTIVITY("selling_activity"),
    TICKET_FACE("ticket_face")
    ;

    public final String serializedName;

    TsmEnumSellSmartPricingUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
