/*
 * Decodes a featured card's display data from JSON: a background image plus optional titles,
 * subtitle text elements, badges and a primary action.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only background has no default, so JSON without it fails to decode; every other field falls back
 * to null or an empty list.
 */
@Serializable
internal data class BffFeaturedCardData(
    val background: BffImageSource,
    val title: String? = null,
    @SerialName("short_title") val shortTitle: String? = null,
    val subtitle: List<BffFormattedTextElement> = emptyList(),
    val badge: BffBadge? = null,
    @SerialName("promotion_badge") val promotionBadge: BffBadge? = null,
    @SerialName("primary_action") val primaryAction: BffAction? = null,
)
