/*
 * Serializable mobile-entry message payload; no field has a default, so decoding requires all
 * five, and the date goes through the UTC ISO 8601 serializer.
 */
package com.galrotro.android.messaging.message

import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class MessageMobileEntry(
    @Serializable(UtcIso8601DateSerializer::class)
    val eventDateTime: Date,
    val eventTitle: String,
    val performerImageUrl: String,
    val ticketGroupId: String,
    val isFromGeofence: Boolean,
)
