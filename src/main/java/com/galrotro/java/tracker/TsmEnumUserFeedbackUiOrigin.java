/*
 * Seven origin values bound to lowercase strings that toString returns; the enum gives only the
 * forward mapping, so parsing a string needs a scan of values() comparing serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserFeedbackUiOrigin {
    CHECKOUT("checkout"),
    DEBUG("debug"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    NAG("nag"),
    PUBLIC_SALE("public_sale"),
    SETTINGS("settings"),
    TRANSFER("transfer")
    ;

    public final String serializedName;

    TsmEnumUserFeedbackUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
