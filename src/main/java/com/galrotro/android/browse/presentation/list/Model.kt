package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.PendingTrackingWrite
import com.galrotro.android.browse.presentation.SectionTrackingData
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.presentation.Async

/**
 * Whole state of the browse list screen. Only pageViewId, title and resourcePath must be given. A
 * fresh Model starts with Uninitialized content, DateFilter.None, no tracked or dismissed ids, every
 * loading flag false, and both paginationErrorCount and feedGeneration at zero.
 */
data class Model(
  val pageViewId: PageViewId,
  val title: String,
  val resourcePath: String,
  val listQuery: BrowseListQuery? = null,
  val content: Async<BrowseFeed, Message> = Async.Uninitialized,
  val trackedEventIds: Set<Long> = emptySet(),
  val trackedPerformerIds: Set<Long> = emptySet(),
  val isLoggedIn: Boolean = false,
  val pricingOption: PricingOption? = null,
  val pendingTrackingWrite: PendingTrackingWrite? = null,
  val showFilterPanel: Boolean = false,
  val dateFilter: DateFilter = DateFilter.None,
  val cityLocation: BrowseCityLocation? = null,
  val initialLocationName: String? = null,
  /** True while appending a new page to the event list. */
  val isLoadingMore: Boolean = false,
  /** True while the content is being retried. */
  val isRetryingContent: Boolean = false,
  /** True while appending the next chip-bar page. */
  val isLoadingChipBarPage: Boolean = false,
  /** Number of pagination failures. */
  val paginationErrorCount: Int = 0,
  /** Generation counter of the feed. */
  val feedGeneration: Int = 0,
  /** Cached section impression-tracking data. */
  val sectionTrackingData: Map<String, SectionTrackingData> = emptyMap(),
  /** Section IDs that have received at least one view event. */
  val shownSectionIds: Set<String> = emptySet(),
  /** Banner keys the user has dismissed. */
  val dismissedBannerKeys: Set<String> = emptySet(),
  /** True while filter results are being fetched. */
  val isAwaitingFilterResults: Boolean = false,
  val isContentOutdated: Boolean = false,
)
