/*
 * Pairs twelve constants with snake_case serialized strings, and toString returns that string, so
 * MY_TICKETS_TICKET prints as my_tickets_ticket rather than its constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPerformerUiOrigin {
    ASK_GALROTRO("ask_galrotro"),
    BROWSE("browse"),
    CATEGORY("category"),
    GET_READY("get_ready"),
    HOME_SIDEBAR("home_sidebar"),
    LIST("list"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    PERFORMER("performer"),
    PERFORMER_NO_EVENTS("performer_no_events"),
    PRICE_DROP_CALLOUT("price_drop_callout"),
    SPOTIFY_INTEGRATION_CTA("spotify_integration_cta"),
    TRACKING("tracking");

    public final String serializedName;

    TsmEnumUserPerformerUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
