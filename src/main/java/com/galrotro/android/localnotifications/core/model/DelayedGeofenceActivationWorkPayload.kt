/*
 * Serializable payload with the same fields as NotificationWorkPayload: three naming strings, a
 * scheduled time encoded by LocalDateSerializer, and one notification.
 */
package com.galrotro.android.localnotifications.core.model

import com.galrotro.domain.common.date.LocalDateSerializer

import java.util.Date

import kotlinx.serialization.Serializable

@Serializable
internal data class DelayedGeofenceActivationWorkPayload(
    val groupName: String,
    val uniqueName: String,
    val sourceIdentifier: String,
    @Serializable(with = LocalDateSerializer::class)
    val scheduledAt: Date,
    val payload: LocalNotification,
)
