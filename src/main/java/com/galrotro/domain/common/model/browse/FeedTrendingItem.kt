/*
 * One trending feed entry: id, title and rank, an optional event and an optional performer, plus
 * content rank, parent rank and style type.
 */
package com.galrotro.domain.common.model.browse

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer

data class FeedTrendingItem(
    val id: String,
    val rank: Int,
    val title: String,
    val event: Event?,
    val performer: Performer?,
    val contentRank: Long,
    val parentRank: Long,
    val styleType: String?,
)
