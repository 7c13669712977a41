/*
 * Lists four screens from which a fee choice can be made. toString serializes each in lower snake
 * case, for example EVENT_LISTINGS_HEADER as "event_listings_header".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventFeeUiOrigin {
    COLLECTIONS_BAR("collections_bar"),
    EVENT_LISTINGS_HEADER("event_listings_header"),
    FILTER_MODAL("filter_modal"),
    SETTINGS("settings"),

    ;

    public final String serializedName;

    TsmEnumEventFeeUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
