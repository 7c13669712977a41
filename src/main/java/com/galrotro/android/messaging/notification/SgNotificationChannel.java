/*
 * Lists the app's Android notification channels as enum constants, each carrying a channel ID
 * string, string resources for its name and description, and the SgNotificationChannelGroup it
 * belongs to. The eleven constants fall into four groups: five under ACCOUNT_NOTIFICATIONS, three
 * under EVENTS_UPDATES, two under UPDATES and one under VENUE_COMMERCE. A channel stores no
 * importance, light, vibration or lock-screen setting, so its behavior follows from its
 * channelGroup.
 */
package com.galrotro.android.messaging.notification;

import androidx.annotation.StringRes;

public enum SgNotificationChannel {

    TICKETS_AVAILABLE(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_AVAILABLE",
        2131952574,
        2131952568,
        SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    MARKETPLACE_LISTINGS(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETPLACE_LISTING",
        2131952573,
        2131952567,
        SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    TICKETS_INGESTION(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_INGESTION",
        2131952575,
        2131952569,
        SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    MOBILE_ENTRY(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MOBILE_ENTRY",
        2131952856,
        2131952833,
        SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    TICKETS_SOLD_OR_TRANSFERRED(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_TICKETS_SOLD_OR_TRANSFERRED",
        2131952576,
        2131952570,
        SgNotificationChannelGroup.ACCOUNT_NOTIFICATIONS
    ),

    NEW_EVENTS(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_NEW_EVENTS",
        2131952857,
        2131952834,
        SgNotificationChannelGroup.EVENTS_UPDATES
    ),

    EVENT_REMINDERS(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_EVENT_REMINDERS",
        2131952860,
        2131952837,
        SgNotificationChannelGroup.EVENTS_UPDATES
    ),

    CHECKOUT_ABANDONMENT(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_CHECKOUT_ABANDONMENT_v2",
        2131952572,
        2131952566,
        SgNotificationChannelGroup.UPDATES
    ),

    MARKETING(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_MARKETING_v2",
        2131952855,
        2131952832,
        SgNotificationChannelGroup.UPDATES
    ),

    ORDER_STATUS_UPDATES(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_ORDER_STATUS_UPDATES",
        2131952858,
        2131952835,
        SgNotificationChannelGroup.VENUE_COMMERCE
    ),

    PARTIES_STATUS_UPDATES(
        "com.galrotro.android.notification_channel.NOTIFICATION_CHANNEL_PARTIES_STATUS_UPDATES",
        2131952859,
        2131952836,
        SgNotificationChannelGroup.EVENTS_UPDATES
    );

    /**
     * Android keys a channel's saved user settings by this ID string, so editing it makes the
     * platform see a different channel rather than updating the existing one.
     */
    public final String id;
    @StringRes public final int nameRes;
    @StringRes public final int descriptionRes;
    public final SgNotificationChannelGroup channelGroup;

    SgNotificationChannel(
        String id,
        @StringRes int nameRes,
        @StringRes int descriptionRes,
        SgNotificationChannelGroup channelGroup
    ) {
        this.id = id;
        this.nameRes = nameRes;
        this.descriptionRes = descriptionRes;
        this.channelGroup = channelGroup;
    }
}
