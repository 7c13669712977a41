/*
 * Serializable carousel card holding an id, analytics and display data, usable as a
 * BffCarouselItem.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffCarouselCard(
  val id: String,
  val analytics: BffCardAnalytics,
  val data: BffCarouselCardData,
) : BffCarouselItem
