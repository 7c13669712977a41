package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when event_id is missing; platform_live_activity_id may be absent or null.
 */
@Serializable
data class LiveUpdateAttributes(
    @SerialName("event_id")
    val eventId: Long,

    /**
     * The Live Update ID that is provided by the platform
     */
    @SerialName("platform_live_activity_id")
    val platformLiveUpdateId: String? = null,
)
