/*
 * Builds the set of notification channels the app has registered with the system notification
 * manager. Each channel id is matched to a known id or wrapped as unknown. A channel counts as
 * enabled only when app notifications are on, its group is not blocked, and its importance is not
 * IMPORTANCE_NONE. MetroFactory builds a new repository from its provider on each call.
 */
package com.galrotro.notification.data.repository

import android.app.NotificationManager
import com.galrotro.domain.common.identifier.NotificationChannelId
import com.galrotro.notification.core.model.NotificationChannel
import com.galrotro.notification.core.repository.NotificationChannelRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class AndroidNotificationChannelRepository(
    private val notificationManager: NotificationManager,
) : NotificationChannelRepository {

    override fun findNotificationChannels(): Set<NotificationChannel> {
        val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
        // Keys the known ids by their raw string, so each system channel id is a single map
        // lookup.
        val knownNotificationChannelIds = NotificationChannelId.Known.entries.associateBy { it.value }
        val channelGroupIsAllowed = notificationManager.notificationChannelGroups.associate { group ->
            group.id to !group.isBlocked
        }

        return notificationManager.notificationChannels.map { channel ->
            val knownValue = knownNotificationChannelIds[channel.id]

            NotificationChannel(
                id = knownValue ?: NotificationChannelId.Unknown(channel.id),
                isEnabled = if (areNotificationsEnabled) {
                    // A channel with no group, or whose group is missing from the map, counts as
                    // allowed because the lookup yields null.
                    val channelGroupAllowed = channelGroupIsAllowed[channel.group] ?: true
                    // For example, an allowed group with IMPORTANCE_LOW is enabled, but
                    // IMPORTANCE_NONE is disabled whatever the group says.
                    channelGroupAllowed && channel.importance != NotificationManager.IMPORTANCE_NONE
                } else false,
            )
        }.toSet()
    }

    public class MetroFactory(
        @JvmField public val notificationManager: Provider<NotificationManager>,
    ) : Provider<AndroidNotificationChannelRepository> {
        override fun invoke(): AndroidNotificationChannelRepository =
            AndroidNotificationChannelRepository(notificationManager())
    }
}
