/*
 * Two toast types for ticket actions; toString yields their snake_case strings, such as parties
 * for PARTIES.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionToastType {
    MLB_ACCOUNT_LINK("mlb_account_link"),
    PARTIES("parties");

    public final String serializedName;

    TsmEnumUserTicketsActionToastType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
