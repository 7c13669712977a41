/*
 * Lists every notification channel the app defines, each with a system channel id, string
 * resources for its name and description, and the group it belongs to. NotificationChannelModule
 * turns each constant into an Android NotificationChannel and takes every behaviour setting from
 * the group. A channel's importance, vibration and lock-screen visibility therefore change only
 * when it moves to another group.
 */
package com.galrotro.android.notification;

import androidx.annotation.StringRes;

import com.galrotro.android.R;

public enum SgNotificationChannel {
    // Account Notifications
    TICKETS_AVAILABLE(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_AVAILABLE",
            R.string.sg_notification_channel_tickets_available,
            R.string.sg_notification_channel_tickets_available_description,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    /**
     * The id ends in LISTING while the constant ends in LISTINGS; code uses the constant, and the
     * system sees only the id string.
     */
    MARKETPLACE_LISTINGS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETPLACE_LISTING",
            R.string.sg_notification_channel_marketplace_listings,
            R.string.sg_notification_channel_marketplace_listings_description,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    /**
     * As an account channel it gets high importance, vibration and public lock-screen visibility.
     */
    TICKETS_INGESTION(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION",
            R.string.sg_notification_channel_tickets_ingestion,
            R.string.sg_notification_channel_tickets_ingestion_description,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    MOBILE_ENTRY(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MOBILE_ENTRY",
            R.string.sg_notification_channel_mobile_entry,
            R.string.sg_notification_channel_mobile_entry_description,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    /**
     * Channel lists follow this declaration order, so the five account channels come first.
     */
    TICKETS_SOLD_OR_TRANSFERRED(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_SOLD_OR_TRANSFERRED",
            R.string.sg_notification_channel_tickets_sold_or_transferred,
            R.string.sg_notification_channel_tickets_sold_or_transferred_description,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    // Events & Updates
    NEW_EVENTS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_NEW_EVENTS",
            R.string.sg_notification_channel_new_events,
            R.string.sg_notification_channel_new_events_description,
            SgNotificationChannelGroup.EVENTS_UPDATES
    ),
    /**
     * EVENTS_UPDATES gives this channel high importance but no vibration.
     */
    EVENT_REMINDERS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_EVENT_REMINDERS",
            R.string.sg_notification_channel_event_reminders,
            R.string.sg_notification_channel_event_reminders_description,
            SgNotificationChannelGroup.EVENTS_UPDATES
    ),

    // Updates
    CHECKOUT_ABANDONMENT(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_CHECKOUT_ABANDONMENT_v2",
            R.string.sg_notification_channel_checkout_abandonment,
            R.string.sg_notification_channel_checkout_abandonment_description,
            SgNotificationChannelGroup.UPDATES
    ),
    /**
     * In UPDATES, so it gets low importance, no vibration and hidden contents on the lock screen.
     */
    MARKETING(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETING_v2",
            R.string.sg_notification_channel_marketing,
            R.string.sg_notification_channel_marketing_description,
            SgNotificationChannelGroup.UPDATES
    ),

    // Venue Commerce
    ORDER_STATUS_UPDATES(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_ORDER_STATUS_UPDATES",
            R.string.sg_notification_channel_order_status_updates,
            R.string.sg_notification_channel_order_status_updates_description,
            SgNotificationChannelGroup.VENUE_COMMERCE
    );

    /**
     * Android keys channels by this string: a new id means a new system channel, and user settings
     * made on the old id do not carry over; two constants sharing an id would map to one system
     * channel.
     */
    public final String id;
    @StringRes public final int nameRes;
    @StringRes public final int descriptionRes;
    /**
     * Supplies every behaviour setting NotificationChannelModule applies; the channel itself holds
     * only its id and texts.
     */
    public final SgNotificationChannelGroup channelGroup;

    SgNotificationChannel(String id, @StringRes int nameRes, @StringRes int descriptionRes, SgNotificationChannelGroup channelGroup) {
        this.id = id;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.channelGroup = channelGroup;
    }
}
