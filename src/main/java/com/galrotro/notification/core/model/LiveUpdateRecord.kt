/*
 * Immutable snapshot of one event's live update state, found by eventId.
 */
package com.galrotro.notification.core.model

data class LiveUpdateRecord(
    val eventId: Long,
    val platformLiveUpdateId: String,
    val lastTimestamp: Long,
    val showReported: Boolean,
    val ended: Boolean,
)
