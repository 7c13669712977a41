/*
 * Lists the app and email entry points an event page was opened from, such as search results,
 * performer and venue pages, notifications and seating-chart links. Each constant stores its
 * serialized string in serializedName, and toString returns it, so tracking output carries the
 * wire value rather than the Java name.
 */
package com.galrotro.java.tracker;

/**
 * Area of the app or the email that this event page was triggered from
 */
public enum TsmEnumEventUiOrigin {
    ALL_SEARCH_RESULTS("all_search_results"),
    ASK_GALROTRO("ask_galrotro"),
    BROWSE("browse"),
    BROWSE_SEARCH("browse_search"),
    CATEGORY("category"),
    CATEGORY_SIDEBAR("category_sidebar"),
    CITY("city"),
    CROSS_EVENT_MORE_EVENTS("cross_event_more_events"),
    CROSS_EVENT_RECENTLY_VIEWED("cross_event_recently_viewed"),
    EVENT_COLLECTION("event_collection"),
    EVENT_PROMO_MODAL("event_promo_modal"),
    EVENT_SIDEBAR("event_sidebar"),
    HOME("home"),
    HOME_SEARCH("home_search"),
    IMESSAGE("imessage"),
    IOS_TODAY("ios_today"),
    LIST("list"),
    MATCHUP("matchup"),
    MY_TICKETS_TICKET("my_tickets_ticket"),
    NAV_BAR_SEARCH("nav_bar_search"),
    NOTIFICATION("notification"),
    PERFORMER("performer"),
    PERFORMER_ALL_EVENTS("performer_all_events"),
    PERFORMER_CALENDAR("performer_calendar"),
    PERFORMER_CITY("performer_city"),
    PERFORMER_CLUB_PASSES("performer_club_passes"),
    PERFORMER_COLLECTION("performer_collection"),
    PERFORMER_NEARBY_EVENTS("performer_nearby_events"),
    PERFORMER_NO_EVENTS("performer_no_events"),
    PERFORMER_PARKING("performer_parking"),
    PERFORMER_PREMIUM("performer_premium"),
    PERFORMER_PREMIUM_SEATS("performer_premium_seats"),
    PERFORMER_RECENTLY_VIEWED_EVENTS("performer_recently_viewed_events"),
    PERFORMER_SIDEBAR("performer_sidebar"),
    PERFORMER_SIMILAR_EVENTS("performer_similar_events"),
    PROMOCODE_LANDING_PAGE("promocode_landing_page"),
    PUBLIC_SALE("public_sale"),
    RECENTLY_ANNOUNCED_HEADER("recently_announced_header"),
    RECENTLY_ANNOUNCED_LIST("recently_announced_list"),
    RECURRING_EVENT("recurring_event"),
    SEATING_CHART_BEST_DEAL("seating_chart_best_deal"),
    SEATING_CHART_FT_EVENTS("seating_chart_ft_events"),
    SEATING_CHART_LOWEST_PRICE("seating_chart_lowest_price"),
    SEATING_CHART_NEXT_EVENT("seating_chart_next_event"),
    SELLER_PAGE("seller_page"),
    TAB_SEARCH("tab_search"),
    TRACKING("tracking"),
    TRACKING_DASHBOARD("tracking_dashboard"),
    TRANSFER("transfer"),
    VENUE("venue"),
    /**
     * This is the only value here written with hyphens instead of underscores, so lowercasing the
     * constant name does not produce it: lowercasing name() gives "venue_seating_chart", which is
     * not the stored value.
     */
    VENUE_SEATING_CHART("venue-seating-chart");

    /**
     * Public and final, and assigned once by the constructor; reading it directly or through
     * toString returns the same string.
     */
    public final String serializedName;

    TsmEnumEventUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Declared final, so no constant can supply its own version; name() still returns the
     * uppercase constant, for example PERFORMER_CITY rather than "performer_city".
     */
    @Override
    public final String toString() {
        return serializedName;
    }
}
