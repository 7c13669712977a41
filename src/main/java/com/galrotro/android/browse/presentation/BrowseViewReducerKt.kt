package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.FeedPerformer
import com.galrotro.domain.common.model.browse.ImageSource

/**
 * The short name wins when present. Image is null without a matchup image, and the event count is
 * 0 when stats are missing.
 */
internal fun FeedPerformer.toBrowsePerformerItem(
  followedPerformerId: Set<Long>,
  surface: BrowseCardSurface,
): BrowsePerformerItem = BrowsePerformerItem(
  id = performer.id,
  name = performer.shortName ?: performer.name,
  image = performer.getMatchupImage(
    variation = surface.matchupVariation,
    windowWidth = surface.imageWidth,
    windowHeight = surface.imageHeight
  )?.let {
    ImageSource.Image.verbatim(it)
  },
  event = performer.stats?.eventCount ?: 0,
  isFollowed = followedPerformerId.contains(performer.id),
)
