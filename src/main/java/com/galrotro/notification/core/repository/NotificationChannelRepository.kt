/*
 * Exposes the current notification channels and their enabled flags, read synchronously.
 */
package com.galrotro.notification.core.repository

import com.galrotro.notification.core.model.NotificationChannel

public interface NotificationChannelRepository {
    public fun findNotificationChannels(): Set<NotificationChannel>
}
