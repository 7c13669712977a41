/*
 * Immutable card data for a feed; most display fields may be null, but subtitle, contentRank,
 * isTracking, analytics and style are always present.
 */
package com.galrotro.domain.common.model.browse

data class FeedCard(
    val id: String,
    val destination: Destination?,
    val title: String?,
    val shortTitle: String?,
    val subtitle: List<FormattedTextElement>,
    val background: ImageSource?,
    val badge: Badge?,
    val promotionBadge: Badge?,
    val trackTarget: TrackTarget?,
    val isTracking: Boolean,
    val chartRank: Int?,
    val contentRank: Long,
    val analytics: CardAnalytics,
    val style: CardStyle,
)
