/*
 * UI-origin constants for list views, with snake_case strings returned by toString. This set is
 * the list UI-origin set without PROMOCODE_LANDING_PAGE and VENUE.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListViewUiOrigin {
    BROWSE("browse"),
    BROWSE_SEARCH("browse_search"),
    BROWSE_SEARCH_DEFAULT_SUGGESTION("browse_search_default_suggestion"),
    HOME("home"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NOTIFICATION("notification"),
    PERFORMER("performer"),
    TAB_SEARCH("tab_search");

    public final String serializedName;

    TsmEnumListViewUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
