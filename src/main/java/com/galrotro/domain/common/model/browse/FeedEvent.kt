/*
 * Wraps an event with feed ranks, tracking flag, style type and optional badges; id defaults to
 * the event's id as a string.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.event.Event

data class FeedEvent(
    val event: Event,
    val isTracking: Boolean,
    val rank: Long,
    val parentRank: Long,
    val styleType: String?,
    val badge: Badge? = null,
    val promotionBadge: Badge? = null,
    val id: String = event.id.toString()
)
