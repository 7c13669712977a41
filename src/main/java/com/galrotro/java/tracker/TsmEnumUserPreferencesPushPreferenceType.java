/*
 * Eight push preference kinds, each bound to the lowercase string that toString returns.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPreferencesPushPreferenceType {
    ALL("all"),
    EVENT_REMINDER("event_reminder"),
    MUSIC_AND_ENTERTAINMENT_NEWS("music_and_entertainment_news"),
    NEW_EVENT("new_event"),
    PERSONALIZED_DIGEST("personalized_digest"),
    PRODUCT_ANNOUNCEMENTS("product_announcements"),
    SPORTS_NEWS("sports_news"),
    TRIGGERED_MESSAGES("triggered_messages");

    /**
     * Public and final, so callers read the same value toString gives, for example
     * "music_and_entertainment_news" for MUSIC_AND_ENTERTAINMENT_NEWS.
     */
    public final String serializedName;

    TsmEnumUserPreferencesPushPreferenceType(final String val) {
        this.serializedName = val;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
