package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

/**
 * Full-size carousel item; id and analytics satisfy BffCarouselItem, content sits in data.
 */
@Serializable
internal data class BffCarouselCard(
  override val id: String,
  override val analytics: BffCardAnalytics,
  val data: BffCarouselCardData,
) : BffCarouselItem
