package com.galrotro.android.search.presentation

import com.galrotro.android.search.core.model.SearchResultProps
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
  // raw source streams
  val resultsTop: List<SearchResultProps>,
  val resultsPerformers: List<SearchResultProps>,
  val resultsEvents: List<SearchResultProps>,
  val resultsVenues: List<SearchResultProps>,
  val resultsLists: List<SearchResultProps>,
  val resultsRecent: List<SearchResultProps>,
  val resultsSuggestions: List<SearchResultProps>,
  val trackedEventIds: Set<Long>,
  val trackedPerformerIds: Set<Long>,
  val trackedVenueIds: Set<Long>,
  val contentState: SearchContentState,
  val transientError: SearchTransientError?,
  // tracking context
  val pageViewId: PageViewId,
  val performerUiOrigin: TsmEnumPerformerUiOrigin,
  val eventUiOrigin: TsmEnumEventUiOrigin,
  val venueUiOrigin: TsmEnumVenueUiOrigin,
  val latitude: Double? = null,
  val longitude: Double? = null,
  val geoIp: String? = null,
  val prefilledInput: String? = null,
  val cityLocation: String? = null,
)
