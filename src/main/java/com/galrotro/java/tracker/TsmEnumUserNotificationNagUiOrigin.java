/*
 * Fourteen UI origins for the notification nag, each printed through toString as its stored
 * lowercase string.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserNotificationNagUiOrigin {
    APP_FOREGROUND("app_foreground"),
    BROWSE("browse"),
    CONTEXTUAL_PUSH_PROMPT("contextual_push_prompt"),
    EVENT_TICKETS("event_tickets"),
    LOGIN("login"),
    MY_TICKETS("my_tickets"),
    MY_TICKETS_PROMPT("my_tickets_prompt"),
    ONBOARDING("onboarding"),
    PERFORMER("performer"),
    POST_PURCHASE("post_purchase"),
    SEARCH("search"),
    SETTINGS("settings"),
    SIGNUP("signup"),
    TRACKING("tracking");

    /**
     * Public and final, so callers can read it directly. toString returns the same value, so
     * POST_PURCHASE gives "post_purchase" either way.
     */
    public final String serializedName;

    TsmEnumUserNotificationNagUiOrigin(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
