/*
 * Notification kinds used in tracking payloads, each bound to its snake_case wire name. Because
 * toString returns that name, converting TICKETS_AVAILABLE to a string gives "tickets_available".
 * name() still returns the Java constant name, and valueOf expects that form, not the wire form.
 */
package com.galrotro.java.tracker;

public enum TsmEnumNotificationNotificationType {
    CHECKOUT_ABANDONMENT("checkout_abandonment"),
    EVENT_REMINDER("event_reminder"),
    INGESTION_COMPLETED("ingestion_completed"),
    LISTENING_SUGGESTIONS("listening_suggestions"),
    MARKETING_ENGAGEMENT("marketing_engagement"),
    MARKETPLACE_LISTING("marketplace_listing"),
    MOBILE_ENTRY("mobile_entry"),
    NEW_EVENT("new_event"),
    TICKETS_AVAILABLE("tickets_available"),
    TRANSFER("transfer");

    public final String serializedName;

    TsmEnumNotificationNotificationType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return serializedName;
    }
}
