/*
 * Converts a feed performer into a Browse performer card sized for the given surface, marked as
 * tracked when its id is among the followed ids.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.FeedPerformer
import com.galrotro.domain.common.model.browse.ImageSource

/**
 * A missing short name falls back to the full name, and missing stats give zero events.
 */
internal fun FeedPerformer.toBrowsePerformerItem(
  followedPerformerId: Set<Long>,
  surface: BrowseCardSurface,
): BrowsePerformerItem = BrowsePerformerItem(
  performerId = performer.id,
  title = performer.shortName ?: performer.name,
  background = performer.getMatchupImage(
    variation = surface.matchupVariation,
    width = surface.imageWidth,
    height = surface.imageHeight
  )?.let {
    ImageSource.Image.verbatim(it)
  },
  eventCount = performer.stats?.eventCount ?: 0,
  isTracking = followedPerformerId.contains(performer.id),
)
