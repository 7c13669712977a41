/*
 * Six origin values, each holding a lowercase string that toString returns; several strings also
 * occur in other origin enums here, so matching across types must compare serializedName, not the
 * constants.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingUiOrigin {
    ADD_TICKETS("add_tickets"),
    CONNECTED_ACCOUNTS("connected_accounts"),
    EVENT_TICKETS("event_tickets"),
    MY_TICKETS("my_tickets"),
    MY_TICKETS_EMPTY_STATE("my_tickets_empty_state"),
    SELLER_HOME("seller_home")
    ;

    public final String serializedName;

    TsmEnumUserAccountLinkingUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
