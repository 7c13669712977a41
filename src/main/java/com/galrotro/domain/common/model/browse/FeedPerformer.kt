/*
 * Wraps a performer with its feed tracking flag, rank, parent rank and optional style type.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.performer.Performer

data class FeedPerformer(
    val performer: Performer,
    val isTracking: Boolean,
    val rank: Long,
    val parentRank: Long,
    val styleType: String?,
)
