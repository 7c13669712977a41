package com.galrotro.api.model

/**
 * Number of performers, events, and venues tracked by a given user
 */
public data class TrackedCounts(
    // Number of performers tracked by the desired user
    val trackedPerformersCount: Long,
    // Number of events tracked by the desired user
    val trackedEventsCount: Long,
    // Number of venues tracked by the desired user
    val trackedVenuesCount: Long,
)
