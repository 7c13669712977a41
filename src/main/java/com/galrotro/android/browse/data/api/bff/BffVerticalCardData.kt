/*
 * Models one vertical card decoded from JSON, where only the title, background image and primary
 * action are required.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Omitted optional keys fall back to defaults: subtitle becomes an empty list, and shortTitle,
 * both badges and trackTarget become null.
 */
@Serializable
internal data class BffVerticalCardData(
    public val title: String,
    public val background: BffImageSource,
    @SerialName("primary_action") public val primaryAction: BffAction,
    @SerialName("short_title") public val shortTitle: String? = null,
    public val subtitle: List<BffFormattedTextElement> = emptyList(),
    public val badge: BffBadge? = null,
    @SerialName("promotion_badge") public val promotionBadge: BffBadge? = null,
    @SerialName("track_target") public val trackTarget: BffTrackTarget? = null,
)
