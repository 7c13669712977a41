/*
 * Names entry page types, each constant holding the lowercase snake_case string returned by
 * toString, e.g. SEAT_VIEW gives "seat_view" and SEATING_CHART gives "seating_chart".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEntrancePageType {
    ACCOUNT("account"),
    ACCOUNT_MANAGER("account_manager"),
    AMP_PERFORMER("amp_performer"),
    CATEGORY("category"),
    CITY_PAGE("city_page"),
    EVENT_PAGE("event_page"),
    HOMEPAGE("homepage"),
    LIST_PAGE("list_page"),
    MATCHUP_PAGE("matchup_page"),
    MY_TICKETS("my_tickets"),
    OTHER("other"),
    PERFORMER_PAGE("performer_page"),
    RECURRING_EVENT_PAGE("recurring_event_page"),
    SEARCH("search"),
    SEAT_VIEW("seat_view"),
    SEATING_CHART("seating_chart"),
    TBA("tba"),
    VENUE_PAGE("venue_page");

    /**
     * Public and final, so it reads the same as toString; Enum.valueOf matches name() only, so
     * "event_page" does not resolve to EVENT_PAGE.
     */
    public final String serializedName;

    TsmEnumEntrancePageType(String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
	public final String toString() {
        return serializedName;
    }
}
