/*
 * Lists UI origins for the authenticated link events. toString returns the serialized name, so
 * LOG_IN reaches their ui_origin property as "log_in".
 */
package com.galrotro.java.tracker;

public enum TsmEnumAuthenticatedLinkUiOrigin {
    ACCOUNT_SETTINGS("account_settings"),
    EVENT_TICKETS("event_tickets"),
    FACEBOOK_ACCOUNT_UPGRADE("facebook_account_upgrade"),
    LOG_IN("log_in"),

    ;

    public final String serializedName;

    TsmEnumAuthenticatedLinkUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
