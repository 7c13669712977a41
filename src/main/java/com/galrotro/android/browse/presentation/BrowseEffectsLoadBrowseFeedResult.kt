/*
 * Fetches the browse feed for optional coordinates and an optional date range. A null range
 * reaches the repository as a null start and a null end.
 */
package com.galrotro.android.browse.presentation

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.browse.BrowseFeed

internal suspend fun BrowseEffects.loadBrowseFeedResult(
  latitude: Double?,
  longitude: Double?,
  dateRange: Pair<String, String>?,
): Either<GalroTroApiFailureDomain.Failure, BrowseFeed> = browseRepository.getBrowseFeed(
  latitude,
  longitude,
  dateRange?.first,
  dateRange?.second,
)
