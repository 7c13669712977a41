/*
 * Two checkout view types, each returning its lowercase snake_case string, e.g.
 * STANDARD_EVENT_PAGE gives "standard_event_page".
 */
package com.galrotro.java.tracker;

public enum TsmEnumCheckoutViewType {
    NFL_PRIMARY_PAGE("nfl_primary_page"),
    STANDARD_EVENT_PAGE("standard_event_page");

    public final String serializedName;

    TsmEnumCheckoutViewType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
