/*
 * Turns user actions on an event's listings screen into tracker events sent through ActionTracker.
 * Those actions are filter changes, the first map zoom, collection pills being expanded or
 * collapsed, and access code errors. Filter events go through the predicate overload of
 * onListingsFiltered, which hands the event to trackListingsFilter with the filters controller and
 * visible listing counts. The caller's predicate then decides from the current ListingFilters
 * whether to send it. Collection events take their collection_type from a domain Pill's key, or
 * from the typeName of an api pill's data.
 */
package com.galrotro.android.event.ui

import arrow.core.Option
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pill as ApiPill
import com.galrotro.android.listings.core.AccessCodeError
import com.galrotro.java.tracker.TsmEventListingsError
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.analytics.trackListingsFilter
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.VenueAreaFilter
import com.galrotro.android.listings.core.isPrimeSelected
import com.galrotro.android.maps.view.MapZoomGesture
import com.galrotro.android.maps.view.MapZoomTrigger
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEnumEventMapTrigger
import com.galrotro.java.tracker.TsmEventCollectionCollapse
import com.galrotro.java.tracker.TsmEventCollectionExpand
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventMapZoomFirst
import kotlinx.collections.immutable.ImmutableSet

/**
 * Keeps no state of its own beyond these three collaborators, which are passed on to the tracking
 * calls.
 */
class EventAnalyticsImpl(
  val actionTracker: ActionTracker,
  val listingFiltersController: ListingFiltersController,
  val visibleListingCounts: VisibleListingCounts
) {

  /**
   * The caller's one-argument predicate is wrapped into the two-argument form the helper expects,
   * dropping the first argument, and countOf is passed as a function reference rather than a
   * computed value.
   */
  fun onListingsFiltered(tsmFilter: TsmEventListingsFilter, shouldTrack: (ListingFilters) -> Boolean) {
    // The tracking helper also receives the listings response; only the filters decide here
    trackListingsFilter(actionTracker, tsmFilter, listingFiltersController, visibleListingCounts::countOf) { _, filters ->
      shouldTrack(filters)
    }
  }

  /**
   * The caller builds the complete filter event, and it is tracked as it is, with no filters check.
   */
  fun onListingsFiltered(tsmFilter: TsmEventListingsFilter) {
    actionTracker.track(tsmFilter)
  }

  fun onMapZoomedFirst(event: Event, mapConfig: MapConfig, zoomGesture: MapZoomGesture) {
    // The arguments are positional: the serialized name of the mapped trigger, then the event id,
    // then the map config id.
    actionTracker.track(TsmEventMapZoomFirst(
      zoomGesture.trigger.toTsmMapTrigger().serializedName,
      event.id,
      mapConfig.id
    ))
  }

  /**
   * The origin comes from the boolean: true gives EVENT_FILTERS_MENU and false gives
   * COLLECTIONS_BAR.
   */
  fun onCollectionCollapsed(event: Event, pill: Pill, fromFiltersMenu: Boolean) {
    actionTracker.track(
      TsmEventCollectionCollapse(
        if (fromFiltersMenu) TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU else TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR,
        event.id,
        pill.id,
        pill.label
      ).apply {
        // collection_type is not a constructor argument, so it is set on the new event inside
        // apply before it is tracked.
        collection_type = pill.key
      }
    )
  }

  /**
   * The same collapse for a pill as the api sends it, which carries no key: its data names the
   * collection type.
   */
  fun onCollectionCollapsed(event: Event, pill: ApiPill, fromFiltersMenu: Boolean) {
    actionTracker.track(
      TsmEventCollectionCollapse(
        if (fromFiltersMenu) TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU else TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR,
        event.id,
        pill.id,
        pill.label
      ).apply {
        // typeName returns null for FiltersAndAccessibility and Unmapped pills, so those collapses
        // are sent with a null collection_type.
        collection_type = pill.data.typeName
      }
    )
  }

  /**
   * Unlike the collapse methods, the origin is taken as given rather than derived from a boolean.
   */
  fun onCollectionExpanded(event: Event, pill: Pill, fromMenuVerticalDetail: TsmEnumEventCollectionUiOrigin) {
    actionTracker.track(
      TsmEventCollectionExpand(
        fromMenuVerticalDetail,
        event.id,
        pill.id,
        pill.label
      ).apply {
        collection_type = pill.key
      }
    )
  }

  /**
   * The same expand for a pill as the api sends it: its data names the collection type.
   */
  fun onCollectionExpanded(event: Event, pill: ApiPill, fromMenuVerticalDetail: TsmEnumEventCollectionUiOrigin) {
    actionTracker.track(
      TsmEventCollectionExpand(
        fromMenuVerticalDetail,
        event.id,
        pill.id,
        pill.label
      ).apply {
        collection_type = pill.data.typeName
      }
    )
  }

  /**
   * The first constructor argument is always true here, and the origin is fixed to the map legend.
   */
  fun onVenueAreaFiltered(event: Event, venueAreaFilter: VenueAreaFilter?, venueArea: String) {
    onListingsFiltered(
      TsmEventListingsFilter(
        true,
        event.id,
        TsmEnumEventListingsFilterType.VENUE_AREAS,
        TsmEnumEventListingsUiOrigin.MAP_LEGEND
      ).apply {
        // The area string sent is separate from the filter compared below, so the two can differ.
        this.venue_area = venueArea
      },
      shouldTrack = {
        it.venueArea?.areaId == venueAreaFilter?.areaId
      }
    )
  }

  fun trackPerksMultiSelect(
    event: Event,
    perks: ImmutableSet<SeatFeature>,
    fromCollectionsBar: Boolean
  ) {
    onListingsFiltered(
      TsmEventListingsFilter(
        fromCollectionsBar,
        event.id,
        TsmEnumEventListingsFilterType.SEAT_FEATURE,
        if (fromCollectionsBar) TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR else TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
      ).apply {
        // Keys are joined in the set's iteration order; for example, perks with keys a and b give
        // "a,b". An empty set gives an empty string.
        filter_multi_selection = perks.map { it.key }.joinToString(",")
      },
      shouldTrack = {
        it.selectedPerks == perks
      }
    )
  }

  /**
   * Counted once the filters hold the new Prime package selection.
   */
  fun trackPrimeFilterToggled(event: Event, checked: Boolean) {
    onListingsFiltered(
      TsmEventListingsFilter(
        false,
        event.id,
        TsmEnumEventListingsFilterType.PRIME,
        TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
      ).apply {
        // The same checked value is both sent and required of the filters, so turning Prime off is
        // tracked only once isPrimeSelected reports false.
        is_prime_only = checked
      },
      shouldTrack = {
        it.isPrimeSelected() == checked
      }
    )
  }

  /**
   * The quantity is sent as given, and the event counts only when the filters hold that exact
   * value.
   */
  fun trackQuantityFilterChanged(event: Event, quantity: Long) {
    onListingsFiltered(
      TsmEventListingsFilter(
        false,
        event.id,
        TsmEnumEventListingsFilterType.QUANTITY,
        TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
      ).apply {
        this.quantity = quantity
      },
      shouldTrack = {
        it.quantity == quantity
      }
    )
  }

  /**
   * A tap on a pill pinned to the collections bar, tracked as an expansion of that collection.
   */
  fun eventListingsPackagesPinnedPillTapped(eventId: Long, pinnedPill: ApiPill) {
    actionTracker.track(
      TsmEventCollectionExpand(
        TsmEnumEventCollectionUiOrigin.COLLECTIONS_BAR,
        eventId,
        pinnedPill.id,
        pinnedPill.label
      ).apply {
        // The collection_type is null when the pinned pill's data has no typeName.
        collection_type = pinnedPill.data.typeName
      }
    )
  }

  /**
   * The choice made with the resale pill, counted once the filters hold it.
   */
  fun changeListingsPrimaryResaleChoice(event: Event, choice: TsmEnumEventListingsPrimaryResaleChoice) {
    onListingsFiltered(
      TsmEventListingsFilter(
        false,
        event.id,
        TsmEnumEventListingsFilterType.PRIMARY_RESALE,
        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR
      ).apply {
        // The choice is sent as is, but the check below reduces it to a boolean.
        primary_resale_choice = choice
      },
      shouldTrack = {
        it.primaryOnly == (choice == TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY)
      }
    )
  }

  /**
   * An empty Option means the error was cleared, so only a present error is tracked, as an error
   * of the event's listings page.
   */
  fun trackAccessCodeError(event: Event, error: Option<AccessCodeError>) {
    // orNull turns an empty Option into null, which ends the method without tracking.
    if (error.orNull() == null) return
    actionTracker.track(TsmEventListingsError(event.id))
  }

  companion object {
    /**
     * JvmStatic lets Java callers use this as a static method on the class.
     */
    @JvmStatic
    fun selectedPackages(packages: ImmutableSet<PackageViewModel>): HashSet<ListingsPackage> {
      // Keeps only the selected view models and collects their packages into a new HashSet, so
      // packages that are equal collapse into one entry. An empty or fully unselected input gives
      // an empty set.
      return packages
        .filter { it.selected }
        .map { it.listingsPackage }
        .toHashSet()
    }
  }
}

fun MapZoomTrigger.toTsmMapTrigger(): TsmEnumEventMapTrigger {
    // The when is used as an expression with no else branch, so every MapZoomTrigger value must
    // map to a tracker trigger or the code will not compile.
    return when (this) {
        MapZoomTrigger.PINCH -> TsmEnumEventMapTrigger.PINCH
        MapZoomTrigger.DOUBLE_TAP -> TsmEnumEventMapTrigger.DOUBLE_TAP
        MapZoomTrigger.TWO_FINGER_TAP -> TsmEnumEventMapTrigger.TWO_FINGER_TAP
        MapZoomTrigger.QUICK_ZOOM -> TsmEnumEventMapTrigger.QUICK_ZOOM
    }
}

/**
 * The collection_type sent for a pill of this kind; the filters pill and unmapped pills have none.
 */
private val PillData.typeName: String?
  get() = when (this) {
    is PillData.PriceAdjustment -> "price_adjustment"
    is PillData.QuantityPrompt -> "quantity_prompt"
    is PillData.ExpectedValueAdjustment -> "best_seats_adjustment"
    is PillData.PackageType.Vip -> "vip_ppt"
    is PillData.PackageType.Prime -> "prime_ppt"
    is PillData.PackageType.Bundle -> "bundle_ppt"
    is PillData.PackageType.VipAndPrime -> "vip_and_prime_ppt"
    is PillData.WithFeesOption -> "with_fees_option"
    is PillData.Collection -> "spatial_collection"
    is PillData.ShowOrHideResale -> "box_office"
    is PillData.Accessibility -> "accessibility"
    is PillData.Perks -> "perks"
    is PillData.Sections -> "sections"
    // This case has no is check because it matches a single object by equality, not a subtype.
    PillData.FiltersAndAccessibility -> null
    is PillData.AccessCode -> "access_code"
    is PillData.Unmapped -> null
  }
