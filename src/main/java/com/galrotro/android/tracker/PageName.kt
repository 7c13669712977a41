package com.galrotro.android.tracker

/**
 * The page a tracked action happened on; [value] is sent as the action's "page" property.
 */
public enum class PageName(public val value: String) {
    BROWSE_BY_CATEGORY("browse_by_category"),
    CATEGORY("category"),
    EVENT("event"),
    EVENT_TICKETS("event_tickets"),
    EVENT_TICKETS_EXPANDED("event_tickets_expanded"),
    HOMEPAGE("homepage"),
    MY_TICKETS("my_tickets"),
    RECENTLY_VIEWED("recently_viewed"),
    SEARCH("search"),
    TRENDING_EVENTS("trending_events"),
}
