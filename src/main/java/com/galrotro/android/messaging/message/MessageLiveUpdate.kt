/*
 * Serializable live-update payload combining an event, timestamp, content state and attributes,
 * with hyphenated keys mapped explicitly.
 */
package com.galrotro.android.messaging.message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MessageLiveUpdate(
    val event: LiveUpdateEvent,
    val timestamp: Long,
    @SerialName("content-state")
    val contentState: LiveUpdateContentState,
    val attributes: LiveUpdateAttributes,
    @SerialName("dismissal-date")
    val dismissalDate: Long? = null,
)
