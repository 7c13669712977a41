/*
 * Six origin values with serialized strings returned by toString; the list matches
 * TsmEnumUserHelpUiOrigin constant for constant, though neither type can be used in the other's
 * place.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserHelpContactUiOrigin {
    ACCOUNT_SETTINGS("account_settings"),
    CHECKOUT("checkout"),
    EVENT_TICKETS("event_tickets"),
    EVENT_TICKETS_HELP_PILL("event_tickets_help_pill"),
    MY_TICKETS("my_tickets"),
    SELL_TICKETS("sell_tickets")
    ;

    public final String serializedName;

    TsmEnumUserHelpContactUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
