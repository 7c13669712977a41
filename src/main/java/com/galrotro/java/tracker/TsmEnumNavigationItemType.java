/*
 * Navigation item constants, each holding a snake_case serialized string in a final field that
 * toString returns in place of the constant name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumNavigationItemType {
    ACCOUNT_SETTINGS("account_settings"),
    BROWSE("browse"),
    MY_TICKETS("my_tickets"),
    SEARCH("search"),
    TRACKING("tracking");

    public final String serializedName;

    TsmEnumNavigationItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
