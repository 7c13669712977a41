/*
 * Holds a new-event message as a serializable data class, with ids defaulting to 0 and performer
 * fields to null when absent.
 */
package com.galrotro.android.messaging.message

import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MessageNewEvent(
    val eventTitle: String,
    val performerId: Long = 0L,
    val performerName: String? = null,
    val performerImage: String? = null,
    val eventId: Long = 0L,
    @Serializable(with = UtcIso8601DateSerializer::class) val eventDateTime: java.util.Date,
    @Serializable(with = UtcIso8601DateSerializer::class) val announceDate: java.util.Date,
)
