package com.galrotro.android.contract

/**
 * The names screens report as RUM views; value is the name sent.
 */
enum class RumViewName(val value: String) {
    ACCOUNT("account"),
    BROWSE_BY_CATEGORY("browse_by_category"),
    CATEGORY("category"),
    EVENT("event"),
    EVENT_TICKET("event_ticket"),
    EVENT_TICKET_EXPANDED("event_ticket_expanded"),
    HOME_PAGE("home_page"),
    MY_TICKETS("my_tickets"),
    PERFORMER("performer"),
    RECENTLY_VIEWED("recently_viewed"),
    SEARCH("search"),
    TRACKING("tracking"),
    TRENDING_EVENTS("trending_events"),
    VENUE("venue"),
}
