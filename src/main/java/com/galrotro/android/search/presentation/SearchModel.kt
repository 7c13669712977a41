package com.galrotro.android.search.presentation

import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.java.tracker.TsmEnumEventUiOrigin
import com.galrotro.java.tracker.TsmEnumPerformerUiOrigin
import com.galrotro.java.tracker.TsmEnumVenueUiOrigin

/**
 * State of the search screen: the active filter, the query, the results per source, the tracked
 * ids per type, the content state and the tracking context.
 */
data class SearchModel(
  val filter: SearchFilter,
  val enablePreviousSearches: Boolean,
  val enableEventTracking: Boolean,
  val enablePerformerTracking: Boolean,
  val enableVenueTracking: Boolean,
  val query: String?,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val geoIp: String? = null,
  val prefilledInput: String? = null,
  // raw source streams
  val resultsTop: List<SearchItem>,
  val resultsPerformers: List<SearchItem>,
  val resultsEvents: List<SearchItem>,
  val resultsVenues: List<SearchItem>,
  val resultsLists: List<SearchItem>,
  val resultsRecent: List<SearchItem>,
  val resultsSuggestions: List<SearchItem>,
  val trackedEventIds: Set<Long>,
  val trackedPerformerIds: Set<Long>,
  val trackedVenueIds: Set<Long>,
  val contentState: SearchContentState,
  val transientError: SearchTransientError?,
  val cityLocation: String? = null,
  // tracking context
  val pageViewId: PageViewId,
  val performerUiOrigin: TsmEnumPerformerUiOrigin,
  val eventUiOrigin: TsmEnumEventUiOrigin,
  val venueUiOrigin: TsmEnumVenueUiOrigin,
)
