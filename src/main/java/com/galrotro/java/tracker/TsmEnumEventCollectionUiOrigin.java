/*
 * Maps the three origins of an event collection to serialized names; toString returns them, so
 * MAP_LEGEND is written as "map_legend".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventCollectionUiOrigin {
    COLLECTIONS_BAR("collections_bar"),
    EVENT_FILTERS_MENU("event_filters_menu"),
    MAP_LEGEND("map_legend"),

    ;

    public final String serializedName;

    TsmEnumEventCollectionUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
