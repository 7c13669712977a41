/*
 * Lists every event the browse list screen can receive as one sealed set, so a `when` over it can
 * be checked for exhaustiveness. Some messages carry results from loads and observers, such as
 * content, list and chip bar pages, auth, tracked items and banner dismissals. The rest report
 * user actions: clicks, toggles, scrolling, and date and filter choices. Cases without a payload
 * are data objects, so each is a single instance with a readable `toString`, and the others are
 * data classes compared by value.
 */
package com.galrotro.android.browse.presentation.list

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.ItemViewport
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseFeed
import com.galrotro.domain.common.model.browse.BrowseFeedSection
import com.galrotro.domain.common.model.browse.BrowseListOption
import com.galrotro.domain.common.model.browse.Destination
import com.galrotro.domain.common.model.browse.FeedCategory
import com.galrotro.domain.common.model.browse.PaginationMeta
import com.galrotro.domain.common.model.browse.TrackTarget
import com.galrotro.domain.common.model.pricing.PricingOption
import kotlin.jvm.JvmInline

sealed interface Message {
  data class OnLocationUpdated(val cityLocation: BrowseCityLocation?) : Message
  data class OnContentLoaded(val data: BrowseFeed, val loadedWithLocation: Boolean) : Message
  /**
   * Message is an interface, so this value class is boxed whenever it is handled as a Message. Its
   * `failure` simply forwards to the wrapped domain, which lets the message also act as a
   * FailureDomain.
   */
  @JvmInline value class OnContentFailed(
    val domain: DomainFailure.AbstractFailureDomain<GalroTroApiFailureDomain.Failure>,
  ) : Message, FailureDomain<GalroTroApiFailureDomain.Failure> {
    /**
     * The failure of the wrapped domain, typed as a GalroTroApiFailureDomain.Failure.
     */
    override val failure: GalroTroApiFailureDomain.Failure
      get() = domain.failure
  }
  data object OnRetry : Message
  data object OnScrolledNearEnd : Message

  /**
   * OnListPageFailed carries the same generation number, so a handler can match a page's success
   * or failure to the request it answers. `meta` is nullable, so a page may arrive with no
   * pagination data.
   */
  data class OnListPageLoaded(
    val newSections: List<BrowseFeedSection>,
    val newAllowedOptions: Set<BrowseListOption>,
    val meta: PaginationMeta?,
    val generation: Int,
  ) : Message

  data class OnListPageFailed(val generation: Int) : Message
  data class OnSectionsVisible(val sectionIds: Set<String>) : Message
  data class OnAuthStateChanged(val isLoggedIn: Boolean) : Message
  data object OnLoginGateClicked : Message
  data class OnPerformerTrackingToggled(val performerId: Long) : Message
  data class OnTrackedPerformersChanged(val trackedPerformerIds: Set<Long>) : Message
  data class OnPerformerClicked(val performerId: Long, val viewport: ItemViewport) : Message
  data class OnCardClicked(
    val sectionId: String,
    val itemId: String,
    val destination: Destination?,
    val viewport: ItemViewport,
  ) : Message
  data class OnTrackingToggled(
    val sectionId: String,
    val itemId: String,
    val target: TrackTarget,
  ) : Message
  data class OnSeeAllClicked(val sectionId: String) : Message

  // Chip bar sections
  data class OnChipBarPageLoaded(
    val sectionId: String,
    val newChips: List<FeedCategory>,
    val meta: PaginationMeta?,
    val generation: Int,
  ) : Message

  /**
   * Like OnListPageFailed, this carries only the generation, with no section id, unlike
   * OnChipBarPageLoaded.
   */
  data class OnChipBarPageFailed(val generation: Int) : Message
  data object OnChipBarScrolledNearEnd : Message
  data class OnCategoryChipClicked(
    val sectionId: String,
    val categoryId: String,
    val viewport: ItemViewport,
  ) : Message

  /** Trending section */
  data class OnTrackedEventsChanged(val trackedEventIds: Set<Long>) : Message
  data class OnPerformerShareClicked(val performerId: Long) : Message
  /**
   * `eventId` and `performerId` are both nullable, so the type allows an item with either one,
   * both or neither. Whoever handles the message must choose which one applies.
   */
  data class OnTrendingItemClicked(
    val itemId: String,
    val eventId: EventId?,
    val performerId: Long?,
    val viewport: ItemViewport,
  ) : Message

  /** Pricing */
  data class OnPricingOptionChanged(val pricingOption: PricingOption?) : Message
  data object OnConnectBannerDismissed : Message
  data object OnConnectBannerClicked : Message

  /** Share */
  data class OnShareClicked(val eventId: EventId) : Message

  /** Banner dismissals */
  data class OnBannerDismissalsResolved(val bannerKeys: Set<String>) : Message

  /** Date filter */
  data object OnSetDatesClicked : Message
  data object OnDateFilterCleared : Message
  data class OnDateFilterSelected(val dateFilter: DateFilter) : Message
  data class OnDateFilterUpdated(val dateFilter: DateFilter) : Message
  /**
   * Unlike OnDateFilterSelected, a custom range arrives as two raw Long millisecond values rather
   * than as a DateFilter, so building a filter from them is left to the handler.
   */
  data class OnCustomDateRangeSelected(val startMillis: Long, val endMillis: Long) : Message

  /** Filter panel */
  data object OnFilterToggled : Message
  data object OnLocationClicked : Message
}
