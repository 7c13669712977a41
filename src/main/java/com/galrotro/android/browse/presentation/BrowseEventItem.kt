package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FormattedTextElement
import com.galrotro.domain.common.model.browse.ImageSource
import com.galrotro.domain.common.model.browse.TrackTarget
import kotlinx.collections.immutable.ImmutableList

/**
 * A presentation-ready event item.
 */
data class BrowseEventItem(
  val itemId: String,
  val sectionId: String,
  val destination: Destination?,
  val title: String,
  val shortTitle: String?,
  val subtitle: ImmutableList<FormattedTextElement>,
  val background: ImageSource?,
  val badge: BrowseBadge?,
  val promotionBadge: BrowseBadge?,
  val trackTarget: TrackTarget?,
  val isTracking: Boolean,
  val url: String?,
)
