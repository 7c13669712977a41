/*
 * Defines the notification channel groups and the behaviour every channel in a group shares:
 * importance, light colour, vibration and lock-screen visibility. The constructor turns the
 * show-on-lock-screen flag into a Notification visibility constant and sets do-not-disturb bypass
 * to false for every group.
 */
package com.galrotro.android.notification;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.galrotro.android.R;

public enum SgNotificationChannelGroup {
    ACCOUNT_NOTIFICATIONS(
            "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_ACCOUNT_NOTIFICATIONS",
            R.string.sg_notification_group_account_notifications,
            NotificationManager.IMPORTANCE_HIGH,
            R.color.sg_notification_light_account,
            true,
            true
    ),
    EVENTS_UPDATES(
            "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_EVENTS_UPDATES",
            R.string.sg_notification_group_events_updates,
            NotificationManager.IMPORTANCE_HIGH,
            R.color.sg_notification_light_events,
            false,
            true
    ),
    /**
     * Shares sg_notification_light_events with EVENTS_UPDATES.
     */
    VENUE_COMMERCE(
            "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_VENUE_COMMERCE",
            R.string.sg_notification_group_venue_commerce,
            NotificationManager.IMPORTANCE_HIGH,
            R.color.sg_notification_light_events,
            true,
            true
    ),
    /**
     * The only low-importance group, with vibration off and contents hidden on the lock screen.
     */
    UPDATES(
            "com.galrotro.android.notification_channel_group.NOTIFICATION_CHANNEL_GROUP_UPDATES",
            R.string.sg_notification_group_updates,
            NotificationManager.IMPORTANCE_LOW,
            R.color.sg_notification_light_updates,
            false,
            false
    );

    public final String id;
    @StringRes public final int nameRes;
    public final int importance;
    @ColorRes public final int lightColor;
    public final boolean vibrationsEnabled;
    public final boolean bypassDnD;
    /**
     * Derived in the constructor rather than passed in: VISIBILITY_PUBLIC or VISIBILITY_SECRET.
     */
    public final int lockScreenVisibility;

    SgNotificationChannelGroup(String id, @StringRes int nameRes, int importance, @ColorRes int lightColor, boolean vibrationsEnabled, boolean showOnLockScreen) {
        this.id = id;
        this.nameRes = nameRes;
        this.importance = importance;
        this.lightColor = lightColor;
        this.vibrationsEnabled = vibrationsEnabled;
        // For example, UPDATES passes false and gets VISIBILITY_SECRET, while the other three
        // groups pass true and get VISIBILITY_PUBLIC.
        this.lockScreenVisibility = showOnLockScreen ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_SECRET;
        // This is not a constructor argument, so no group can turn it on without changing this
        // line.
        this.bypassDnD = false;
    }
}
