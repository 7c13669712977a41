/*
 * Builds, for Dagger, new lists of Android notification channel groups and channels from two
 * enums, resolving display strings and light colours through the Application. Both lists follow
 * enum declaration order. A channel is tied to its group only through the shared group id string,
 * so the two lists agree as long as each channel names a group from the same enum.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;

import androidx.core.content.ContextCompat;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's notification channel groups and channels, built from {@link SgNotificationChannelGroup}
 * and {@link SgNotificationChannel}; SgNotificationsImpl registers them with the system.
 */
@Module
public class NotificationChannelModule {

    @Provides
    public static List<NotificationChannelGroup> notificationChannelGroups(Application application) {
        List<NotificationChannelGroup> groups = new ArrayList<>();
        // values() keeps declaration order: ACCOUNT_NOTIFICATIONS, EVENTS_UPDATES, VENUE_COMMERCE,
        // UPDATES.
        for (SgNotificationChannelGroup group : SgNotificationChannelGroup.values()) {
            // The name is resolved at call time, so it reflects the Application's current
            // resources.
            groups.add(new NotificationChannelGroup(group.id, application.getString(group.nameRes)));
        }
        return groups;
    }

    /**
     * Each channel takes its importance, light colour, vibration, do-not-disturb and lock-screen
     * settings from its group.
     */
    @Provides
    public static List<NotificationChannel> notificationChannels(Application application) {
        List<NotificationChannel> channels = new ArrayList<>();
        for (SgNotificationChannel sgChannel : SgNotificationChannel.values()) {
            SgNotificationChannelGroup group = sgChannel.channelGroup;
            // Importance comes from the group; for example, MARKETING sits in UPDATES and gets
            // IMPORTANCE_LOW.
            NotificationChannel channel = new NotificationChannel(
                    sgChannel.id,
                    application.getString(sgChannel.nameRes),
                    group.importance
            );
            channel.setDescription(application.getString(sgChannel.descriptionRes));
            // This id matches the group built by notificationChannelGroups from the same enum
            // value.
            channel.setGroup(group.id);
            // Lights are on for every channel; only the colour varies by group.
            channel.enableLights(true);
            channel.setLightColor(ContextCompat.getColor(application, group.lightColor));
            channel.enableVibration(group.vibrationsEnabled);
            // The group constructor always sets bypassDnD to false, so no channel bypasses
            // do-not-disturb.
            channel.setBypassDnd(group.bypassDnD);
            channel.setLockscreenVisibility(group.lockScreenVisibility);
            channels.add(channel);
        }
        return channels;
    }
}
