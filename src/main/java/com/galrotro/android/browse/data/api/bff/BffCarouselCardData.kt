/*
 * Carries a carousel card's display content as decoded from JSON.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BffCarouselCardData(
  @Serializable(with = BffImageSourceSerializer::class)
  val background: BffImageSource,
  @SerialName(value = "primary_action")
  val primaryAction: BffAction,
  val title: String? = null,
  val subtitle: List<BffFormattedTextElement> = emptyList(),
  val badge: BffBadge? = null,
  @SerialName(value = "track_target")
  val trackTarget: BffTrackTarget? = null,
)
