/*
 * Maps each constant to its serialized string, which toString returns; the constants and strings
 * match TsmEnumSellWhatIsSmartPricingUiOrigin entry for entry.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellWhatIsSmartPricingFaqUiOrigin {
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

    public final String serializedName;

    TsmEnumSellWhatIsSmartPricingFaqUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Declared final, so no constant can give itself a body that overrides it; valueOf does not
     * accept these strings and needs the constant name, e.g. "TICKET_FACE", not "ticket_face".
     */
    public final String toString() {
        return this.serializedName;
    }
}
