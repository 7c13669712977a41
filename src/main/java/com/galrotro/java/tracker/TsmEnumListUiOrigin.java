/*
 * UI-origin constants with snake_case wire strings. Besides converting a constant to its string
 * through toString, this enum can also map a string back to a constant by searching its values.
 */
package com.galrotro.java.tracker;

public enum TsmEnumListUiOrigin {
    BROWSE("browse"),
    BROWSE_SEARCH("browse_search"),
    BROWSE_SEARCH_DEFAULT_SUGGESTION("browse_search_default_suggestion"),
    HOME("home"),
    LIST("list"),
    MY_TICKETS("my_tickets"),
    NOTIFICATION("notification"),
    PERFORMER("performer"),
    PROMOCODE_LANDING_PAGE("promocode_landing_page"),
    TAB_SEARCH("tab_search"),
    VENUE("venue");

    // Returns null when no constant has the given serialized name.
    public static TsmEnumListUiOrigin fromSerializedName(String name) {
        // Scans values() in declaration order using case-sensitive String.equals, so "BROWSE" or "
        // browse" gives null, and so does a null name, because equals(null) is false; at most
        // eleven comparisons run.
        for (final TsmEnumListUiOrigin value : TsmEnumListUiOrigin.values()) {
            if (value.serializedName.equals(name)) {
                return value;
            }
        }

        return null;
    }

    public final String serializedName;

    TsmEnumListUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return this.serializedName;
    }
}
