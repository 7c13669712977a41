/*
 * Seventeen origin values, each carrying a lowercase serialized string that toString returns in
 * place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserEventUiOrigin {
    ASK_GALROTRO("ask_galrotro"),
    BROWSE("browse"),
    CATEGORY("category"),
    /**
     * Some strings are prefixes of others, e.g. "event" of "event_collection" and "event_info", so
     * consumers must compare whole strings to tell these origins apart.
     */
    EVENT("event"),
    EVENT_COLLECTION("event_collection"),
    EVENT_INFO("event_info"),
    HOME("home"),
    HOME_SIDEBAR("home_sidebar"),
    LIST("list"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    NOTIFICATION("notification"),
    PERFORMER("performer"),
    PERFORMER_COLLECTION("performer_collection"),
    PERFORMER_NO_EVENTS("performer_no_events"),
    PROMOCODE_LANDING_PAGE("promocode_landing_page"),
    TRACKING("tracking"),
    VENUE("venue")
    ;

    public final String serializedName;

    TsmEnumUserEventUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
