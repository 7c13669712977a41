/*
 * Lists five origins for an event access code modal. toString serializes each in lower snake case,
 * for example EVENT_PRESALE as "event_presale", and Enum.valueOf takes the constant name instead.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventAccessCodeModalUiOrigin {
    EVENT_COLLECTIONS_BAR("event_collections_bar"),
    EVENT_EMPTY_STATE_SCREEN("event_empty_state_screen"),
    EVENT_FILTERS_MENU("event_filters_menu"),
    EVENT_INITIAL_LOAD("event_initial_load"),
    EVENT_PRESALE("event_presale"),

    ;

    public final String serializedName;

    TsmEnumEventAccessCodeModalUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public String toString() {
        return this.serializedName;
    }
}
