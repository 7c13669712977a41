/*
 * Everything schedule needs for one notification: the strings used as tags, the target time
 * encoded by LocalDateSerializer, and the notification.
 */
package com.galrotro.android.localnotifications.core.model

import com.galrotro.domain.common.date.LocalDateSerializer

import java.util.Date

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationWorkPayload(
    val groupName: String,
    val uniqueName: String,
    val sourceIdentifier: String,
    @Serializable(with = LocalDateSerializer::class)
    val scheduledAt: Date,
    val payload: LocalNotification,
)
