package com.galrotro.android.notification;

import androidx.annotation.StringRes;

/**
 * Notification channels, each tied to exactly one SgNotificationChannelGroup. The group holds the
 * importance, light, vibration and lock screen settings, so a channel's behavior changes with its
 * group.
 */
public enum SgNotificationChannel {
    // Account Notifications
    TICKETS_AVAILABLE(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_AVAILABLE",
            2131952470,
            2131952464,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    MARKETPLACE_LISTINGS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETPLACE_LISTING",
            2131952469,
            2131952463,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    TICKETS_INGESTION(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION",
            2131952471,
            2131952465,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    MOBILE_ENTRY(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MOBILE_ENTRY",
            2131952741,
            2131952720,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),
    TICKETS_SOLD_OR_TRANSFERRED(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_SOLD_OR_TRANSFERRED",
            2131952472,
            2131952466,
            SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    // Events & Updates
    NEW_EVENTS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_NEW_EVENTS",
            2131952742,
            2131952721,
            SgNotificationChannelGroup.EVENTS_UPDATES
    ),
    EVENT_REMINDERS(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_EVENT_REMINDERS",
            2131952744,
            2131952723,
            SgNotificationChannelGroup.EVENTS_UPDATES
    ),

    // Updates
    CHECKOUT_ABANDONMENT(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_CHECKOUT_ABANDONMENT_v2",
            2131952468,
            2131952462,
            SgNotificationChannelGroup.UPDATES
    ),
    MARKETING(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETING_v2",
            2131952739,
            2131952718,
            SgNotificationChannelGroup.UPDATES
    ),

    // Venue Commerce
    ORDER_STATUS_UPDATES(
            "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_ORDER_STATUS_UPDATES",
            2131952743,
            2131952722,
            SgNotificationChannelGroup.VENUE_COMMERCE
    );

    /**
     * Channel key. Keep it stable, because a changed string identifies a different channel rather
     * than renaming this one.
     */
    public final String id;
    /**
     * String resource ids for the user-visible name and description, not the text itself.
     */
    @StringRes public final int nameRes;
    @StringRes public final int descriptionRes;
    /**
     * Moving a channel to another group changes its importance and lock screen visibility as well.
     */
    public final SgNotificationChannelGroup channelGroup;

    SgNotificationChannel(String id, @StringRes int nameRes, @StringRes int descriptionRes, SgNotificationChannelGroup channelGroup) {
        this.id = id;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.channelGroup = channelGroup;
    }
}
