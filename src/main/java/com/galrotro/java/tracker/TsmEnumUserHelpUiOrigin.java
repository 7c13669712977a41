/*
 * Same six constants and strings as TsmEnumUserHelpContactUiOrigin; toString returns the stored
 * string, so EVENT_TICKETS_HELP_PILL prints as "event_tickets_help_pill".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserHelpUiOrigin {
    ACCOUNT_SETTINGS("account_settings"),
    CHECKOUT("checkout"),
    EVENT_TICKETS("event_tickets"),
    EVENT_TICKETS_HELP_PILL("event_tickets_help_pill"),
    MY_TICKETS("my_tickets"),
    SELL_TICKETS("sell_tickets")
    ;

    public final String serializedName;

    TsmEnumUserHelpUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
