package com.galrotro.android.venue.core.domain

/**
 * One page of events; hasMore says whether a further page exists. Items are untyped, so callers
 * must cast them.
 */
data class EventsPage(
    val events: List<*>,
    val hasMore: Boolean,
)
