/*
 * Screens and widgets a performer view can be entered from, twenty-five of them; each constant
 * stores the string that toString returns.
 */
package com.galrotro.java.tracker;

/**
 * The UI origin of the performer view.
 */
public enum TsmEnumPerformerUiOrigin {
	BROWSE("browse"),
	BROWSE_SEARCH("browse_search"),
	CATEGORY("category"),
	CATEGORY_SIDEBAR("category_sidebar"),
	EVENT_BANNER("event_banner"),
	EVENT_CROSS_EVENT_POPOVER("event_cross_event_popover"),
	EVENT_EMPTY_STATE_SCREEN("event_empty_state_screen"),
	EVENT_INFO("event_info"),
	EVENT_NAV("event_nav"),
	EVENT_TITLE("event_title"),
	HOME_LOGO_WALL("home_logo_wall"),
	HOME_SEARCH("home_search"),
	HOME_SIDEBAR("home_sidebar"),
	LIST("list"),
	NAV_BAR_BUTTON("nav_bar_button"),
	NAV_BAR_SEARCH("nav_bar_search"),
	NOTIFICATION("notification"),
	PERFORMER("performer"),
	PERFORMER_NO_EVENTS("performer_no_events"),
	PERFORMER_SIDEBAR("performer_sidebar"),
	TAB_SEARCH("tab_search"),
	TRACKING("tracking"),
	TRACKING_DASHBOARD("tracking_dashboard"),
	/**
	 * This string uses hyphens, "venue-seating-chart", unlike the underscores of the other
	 * entries, so it is not simply the lowercased constant name; any lookup by string must match
	 * it exactly.
	 */
	VENUE_SEATING_CHART("venue-seating-chart"),
	VENUE_SIDEBAR("venue_sidebar");

	public final String serializedName;

	private TsmEnumPerformerUiOrigin(final String serializedName) {
		this.serializedName = serializedName;
	}

	@Override
	public final String toString() {
		return serializedName;
	}
}
