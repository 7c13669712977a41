/*
 * Origins for venue events, such as search boxes, sidebars, breadcrumbs and tracking views; each
 * constant stores its lowercase serialized string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVenueUiOrigin {
    BREADCRUMB("breadcrumb"),
    BROWSE_SEARCH("browse_search"),
    CATEGORY_SIDEBAR("category_sidebar"),
    EVENT_INFO("event_info"),
    EVENT_SIDEBAR("event_sidebar"),
    HOME_SEARCH("home_search"),
    LIST("list"),
    NAV_BAR_SEARCH("nav_bar_search"),
    PERFORMER("performer"),
    TAB_SEARCH("tab_search"),
    TRACKING("tracking"),
    TRACKING_DASHBOARD("tracking_dashboard");

    public final String serializedName;

    TsmEnumVenueUiOrigin(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Overridden so that serializing a constant gives "nav_bar_search" rather than
     * "NAV_BAR_SEARCH".
     */
    @Override
    public final String toString() {
        return this.serializedName;
    }
}
