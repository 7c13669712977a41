/*
 * Maps drawer entries to display-style serialized names with capitals and spaces, such as "Share
 * with Friends". TsmDrawerClick sends toString's result as display_value.
 */
package com.galrotro.java.tracker;

public enum TsmEnumDrawerDisplayValue {
    BROWSE("Browse"),
    MY_TICKETS("My Tickets"),
    SEARCH("Search"),
    SETTINGS("Settings"),
    SHARE_WITH_FRIENDS("Share with Friends"),
    TRACKING("Tracking"),

    ;

    public final String serializedName;

    TsmEnumDrawerDisplayValue(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
