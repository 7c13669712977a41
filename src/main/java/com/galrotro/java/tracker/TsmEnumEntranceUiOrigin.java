/*
 * Lists app shortcut origins that TsmEntranceLaunch sends as ui_origin. Each is serialized as its
 * constant name in lower case, for example SHORTCUT_SEARCH as "shortcut_search".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEntranceUiOrigin {
    SHORTCUT_DYNAMIC_RECOMMENDED_EVENT("shortcut_dynamic_recommended_event"),
    SHORTCUT_DYNAMIC_TICKET("shortcut_dynamic_ticket"),
    SHORTCUT_DYNAMIC_TRACKED_EVENT("shortcut_dynamic_tracked_event"),
    SHORTCUT_MY_TICKETS("shortcut_my_tickets"),
    SHORTCUT_SEARCH("shortcut_search"),
    SHORTCUT_TRACKING("shortcut_tracking"),

    ;

    public final String serializedName;

    TsmEnumEntranceUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Printing or concatenating a constant gives the serialized name, while name() still returns
     * the constant.
     */
    @Override
    public String toString() {
        return this.serializedName;
    }
}
