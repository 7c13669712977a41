package com.galrotro.android.venue.core.domain

import com.galrotro.domain.common.model.event.Event

/**
 * One page of events; hasMore says whether a further page exists.
 */
data class EventsPage(
    val events: List<Event>,
    val hasMore: Boolean,
)
