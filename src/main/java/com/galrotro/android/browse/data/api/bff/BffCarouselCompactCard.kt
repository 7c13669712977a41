/*
 * Compact carousel card: same id and analytics as BffCarouselCard, but with a
 * BffCarouselCompactCardData payload.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffCarouselCompactCard(
  val id: String,
  val analytics: BffCardAnalytics,
  val data: BffCarouselCompactCardData,
) : BffCarouselItem
