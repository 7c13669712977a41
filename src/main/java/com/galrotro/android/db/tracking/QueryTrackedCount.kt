/*
 * Groups three Long counts, one each for events, performers and venues.
 */
package com.galrotro.android.db.tracking

data class QueryTrackedCount(
    val eventsCount: Long,
    val performersCount: Long,
    val venuesCount: Long
)
