/*
 * UI-origin constants for list items, each holding a snake_case string that toString returns. The
 * values match the list UI-origin enum one for one, except that this enum has no VENUE.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListItemUiOrigin {
    BROWSE("browse"),
    BROWSE_SEARCH("browse_search"),
    BROWSE_SEARCH_DEFAULT_SUGGESTION("browse_search_default_suggestion"),
    HOME("home"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NOTIFICATION("notification"),
    PERFORMER("performer"),
    PROMOCODE_LANDING_PAGE("promocode_landing_page"),
    TAB_SEARCH("tab_search");

    public final String serializedName;

    TsmEnumListItemUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
