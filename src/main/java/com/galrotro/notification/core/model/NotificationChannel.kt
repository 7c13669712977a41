/*
 * Pairs a notification channel identifier with whether that channel is enabled.
 */
package com.galrotro.notification.core.model

import com.galrotro.domain.common.identifier.NotificationChannelId

public data class NotificationChannel(
    public val id: NotificationChannelId,
    public val isEnabled: Boolean,
)
