/*
 * Toast types for user-ticket events; each constant stores the lowercase string that toString
 * returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsToastToastType {
    MLB_ACCOUNT_LINK("mlb_account_link"),
    PARTIES("parties");

    public final String serializedName;

    TsmEnumUserTicketsToastToastType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
