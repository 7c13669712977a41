/*
 * Defines the four notification channel groups and the settings each applies to its channels:
 * importance, light color resource, vibration, lock-screen visibility and do-not-disturb bypass.
 * The constructor turns a boolean lock-screen flag into a Notification visibility constant and
 * sets bypassDnD to false for every constant.
 */
package com.galrotro.android.messaging.notification;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

public enum SgNotificationChannelGroup {

    /**
     * Arguments are the id, name resource, importance, light color, vibration flag and lock-screen
     * flag. Three groups use IMPORTANCE_HIGH; only UPDATES uses IMPORTANCE_LOW, and it passes
     * false for both flags.
     */
    ACCOUNT_NOTIFICATIONS(
        "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_ACCOUNT_NOTIFICATIONS",
        2131952565,
        NotificationManager.IMPORTANCE_HIGH,
        2131100414,
        true,
        true
    ),

    EVENTS_UPDATES(
        "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_EVENTS_UPDATES",
        2131952571,
        NotificationManager.IMPORTANCE_HIGH,
        2131100324,
        false,
        true
    ),

    VENUE_COMMERCE(
        "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_VENUE_COMMERCE",
        2131952578,
        NotificationManager.IMPORTANCE_HIGH,
        2131100324,
        true,
        true
    ),

    UPDATES(
        "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_UPDATES",
        2131952577,
        NotificationManager.IMPORTANCE_LOW,
        2131100391,
        false,
        false
    );

    public final String id;
    @StringRes public final int nameRes;
    public final int importance;
    @ColorRes public final int lightColor;
    public final boolean vibrationsEnabled;
    public final int lockScreenVisibility;
    public final boolean bypassDnD;

    SgNotificationChannelGroup(
        String id,
        @StringRes int nameRes,
        int importance,
        @ColorRes int lightColor,
        boolean vibrationsEnabled,
        boolean lockScreenVisible
    ) {
        this.id = id;
        this.nameRes = nameRes;
        this.importance = importance;
        this.lightColor = lightColor;
        this.vibrationsEnabled = vibrationsEnabled;
        // For example, ACCOUNT_NOTIFICATIONS passes true and gets VISIBILITY_PUBLIC, while UPDATES
        // passes false and gets VISIBILITY_SECRET.
        this.lockScreenVisibility = lockScreenVisible ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET;
        // No constructor argument sets this, so every group reports false.
        this.bypassDnD = false;
    }
}
