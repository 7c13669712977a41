/*
 * Renders one EventScreenProps value onto the event fragment. It stores the props, rebinds the
 * cost-itemization callback, then picks models for the all-listings list and the selected-marker
 * list from the screen state and, for upcoming events, from the listings state. Each listing
 * becomes a row view model through toListingListItemViewModel, which reads the fragment's pricing
 * option and currency. After the lists are set, the map state derived from the props decides
 * whether the listing panel is expanded; a both-failed screen stops before that step. Models that
 * a branch does not touch keep whatever an earlier call set.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.event.ui.EventUiManager.Companion.getMapState
import android.net.Uri
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.listings.view.ListingHelper
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin

/**
 * take given props and mutate the UI.
 */
@Suppress("ComplexMethod")
internal fun renderEventScreenProps(
  fragment: MapboxUiEventFragment,
  props: EventUiPresentation.EventScreenProps
) {
  // Stored before any branch runs, so callbacks fired during rendering already see the new props
  // on the fragment.
  fragment.eventScreenProps = props

  // Rebound on every render so the manager always calls the current fragment's method.
  fragment.eventUiManager.showListingCostItemization = fragment::showListingCostItemization

  // Computed up front because the early return after the when needs it.
  val isBothFailed = props is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed
  // May be null; the null case is handled in the final when alongside Loaded and Loading.
  val mapState = with(EventUiManager) { props.getMapState() }

  when (props) {
    // A loading screen puts both lists into their loading state.
    EventUiPresentation.EventScreenProps.Loading -> fragment.eventUiManager.run {
      updateAllListingListModel(Model.Loading)
      updateSelectedMarkerListModel(Model.Loading)
    }

    is EventUiPresentation.EventScreenProps.PastEvent -> {
      // Only the all-listings list changes here; the selected-marker list keeps its previous
      // model. A missing performer yields an empty name.
      fragment.eventUiManager.updateAllListingListModel(
        Model.EventExpired(performerName = props.performer?.name.orEmpty())
      )
    }

    is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed -> {
      val event = props.event
      val listingsProps = props.listingsProps
      // Rows are marked unmapped when there is no usable map or the event's taxonomy suppresses
      // listing images; for example, an Error map state sets this even when the taxonomy does not.
      val isSuppressed = mapState is MapDataState.NoMap ||
        mapState is MapDataState.Error ||
        event.taxonomyType.suppressesListingImages
      when (listingsProps) {
        is EventUiPresentation.ListingsProps.ListingsAvailable -> {
          fragment.eventUiManager.run {
            // The resale disclosure flags come from the listings: mixed inventory is true if any
            // listing is verified primary, and all-box-office also needs a non-empty list, because
            // all on an empty list is true; zero listings therefore give false for both.
            updateAllListingListModel(
              model = Model.Listings.AllListings(
                listings = listingsProps.listings.mapTo(ArrayList()) { it.toListingListItemViewModel(fragment, event) },
                eventPromotionViewModel = listingsProps.promotions,
                sortMethod = listingsProps.sortMethod,
                isSge = event.isOpenEvent,
                isFilteredListingsPrimaryOnly = listingsProps.isPrimaryOnly,
                isPrimaryFilterEnabled = listingsProps.isPrimaryFilterEnabled,
                unmapped = isSuppressed,
                showFeeItemization = event.displayConfig.itemizationRequired,
                resaleDisclosure = Model.Listings.ResaleDisclosure.fromConfigs(
                  hasResale = event.displayConfig.secondaryMarketplaceBannerRequired,
                  isAboveOrBelowFaceValue = event.displayConfig.aboveFaceValueBannerRequired,
                  isMixedInventory = listingsProps.listings.any { it.isVerifiedPrimary },
                  isAllBoxOffice = listingsProps.listings.isNotEmpty() && listingsProps.listings.all { it.isVerifiedPrimary },
                  shouldBeEmphasized = event.displayConfig.secondaryMarketplaceBannerEmphasisRequired,
                ),
                eventInfoBanner = null,
                onEventInfoBannerClicked = { fragment.isShowingEventInfoLearnMoreBottomSheet = true }
              )
            )
            // A non-null selection, even an empty one, becomes Selected with rows built the same
            // way as the all-listings rows; only a null selection gives Unselected.
            updateSelectedMarkerListModel(
              model = Model.Listings.SelectedMarkerListings(
                selectedListings = listingsProps.selectedMarkerListings
                  ?.let { listings -> Model.Listings.SelectedListings.Selected(listings.mapTo(ArrayList()) { it.toListingListItemViewModel(fragment, event) }) }
                  ?: Model.Listings.SelectedListings.Unselected,
                sortMethod = listingsProps.sortMethod,
                unmapped = isSuppressed,
                showFeeItemization = event.displayConfig.itemizationRequired,
                eventInfoBanner = null,
                onEventInfoBannerClicked = { fragment.isShowingEventInfoLearnMoreBottomSheet = true }
              )
            )
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.EventHasNoListings -> fragment.eventUiManager.updateAllListingListModel(
          Model.NoListings.EventHasNoListings(
            isTracking = listingsProps.isTracking,
            trackEventCallback = {
              fragment.toggleTrackingForEvent(event)
            },
            supportsAccessCodes = event.isOpenEvent,
            isAccessCodeApplied = props.currentAccessCode != null,
            showAccessCodeModal = {
              fragment.accessCodeBottomSheetUiOrigin = TsmEnumEventAccessCodeModalUiOrigin.EVENT_EMPTY_STATE_SCREEN
              fragment.shouldShowPresaleListOrAccessCodeModal = true
            }
          )
        )

        is EventUiPresentation.ListingsProps.NoListings.RowOrSectionHasNoListings -> {
          // Both lists receive their own model instance, and both instances carry the same
          // clearSelectedMarker callback.
          fragment.eventUiManager.run {
            updateAllListingListModel(
              model = Model.NoListings.RowOrSectionHasNoListings(
                clearSelectedMarker = listingsProps.clearSelectedMarker
              )
            )
            updateSelectedMarkerListModel(
              model = Model.NoListings.RowOrSectionHasNoListings(
                clearSelectedMarker = listingsProps.clearSelectedMarker
              )
            )
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.VenueAreaHasNoListings -> fragment.eventUiManager.run {
          // A single model instance is shared by both lists.
          val model = Model.NoListings.VenueAreaHasNoListings(
            clearFilters = listingsProps.clearFilters,
            viewAllAreas = listingsProps.viewAllAreas
          )
          updateAllListingListModel(model)
          updateSelectedMarkerListModel(model)
        }

        is EventUiPresentation.ListingsProps.NoListings.ViewportHasNoListings -> {
          // Both lists get the same resetZoom callback, so either empty state can reset the map
          // zoom.
          fragment.eventUiManager.run {
            updateAllListingListModel(
              model = Model.NoListings.ViewportHasNoListings(
                resetZoom = listingsProps.resetZoom
              )
            )
            updateSelectedMarkerListModel(
              model = Model.NoListings.ViewportHasNoListings(
                resetZoom = listingsProps.resetZoom
              )
            )
          }
        }
        is EventUiPresentation.ListingsProps.NoListings.FiltersHasNoListings -> {
          fragment.eventUiManager.run {
            // The same filters-empty model goes to both lists.
            val model = Model.NoListings.FiltersHasNoListings
            updateAllListingListModel(model)
            updateSelectedMarkerListModel(model)
          }
        }

        is EventUiPresentation.ListingsProps.Failure -> {
          // The retry callback is wrapped so that it does nothing when retry is null. Only the
          // all-listings list shows the failure; the selected-marker list keeps its previous
          // model.
          val retry = (listingsProps as EventUiPresentation.ListingsProps.Failure.RetriableFailure).retry
          fragment.eventUiManager.updateAllListingListModel(
            model = Model.RetriableFailure(retryCallback = { retry?.invoke() })
          )
        }

        // Listings still loading resets both lists, just as a loading screen does.
        EventUiPresentation.ListingsProps.Loading -> {
          fragment.eventUiManager.run {
            updateAllListingListModel(Model.Loading)
            updateSelectedMarkerListModel(Model.Loading)
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.WebRemediation -> {
          // Both lists switch to the web-remediation state.
          fragment.eventUiManager.run {
            updateAllListingListModel(model = Model.NoListings.WebRemediation)
            updateSelectedMarkerListModel(model = Model.NoListings.WebRemediation)
          }
        }
      }
    }

    is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed -> {
      // no-op
    }

    // The failure props carry no event, so the lists are left as they are.
    is EventUiPresentation.EventScreenProps.Failure -> {
      // no-op
    }
  }

  // A both-failed screen leaves the listing panel's expansion unchanged, even when the map state
  // is NoMap or Error.
  if (isBothFailed) return

  when (mapState) {
    // This runs for every other screen state, past events and loading included, whenever the map
    // is missing or failed.
    MapDataState.NoMap, is MapDataState.Error -> {
      // without a usable map, expand the listings
      fragment.eventUiManager.onVerticalListingListExpanded()
    }

    // A loaded, parking, loading or absent map state leaves the panel's expansion as it is.
    // Because the when is used as an expression, adding a MapDataState subtype stops compilation
    // until it is handled here.
    MapDataState.Loaded, is MapDataState.ParkingLoaded, MapDataState.Loading, null -> {
      // no-op
    }
  }.run { /* ensure exhaustive */ }
}

/**
 * The row of one listing: priced with the pricing option the filters hold (base when none is known
 * yet) in the event's currency, with its seat view as the thumbnail and no map thumbnails.
 */
private fun Listing.toListingListItemViewModel(
  fragment: MapboxUiEventFragment,
  event: Event,
): ListingListItemViewModel {
  // Read once for each listing. Only AIP selects the all-in display price; every other option
  // shows the base price.
  val pricingOption = fragment.presentation?.pricingOptionRelay?.value ?: PricingOption.BASE
  // The seat view's URL is parsed to a Uri, which is null when no seat view is available; the same
  // Uri serves as both the full view and the thumbnail.
  val seatView = seatViews.highestAvailable()?.let(Uri::parse)
  return ListingListItemViewModel(
    listing = this,
    listingId = id,
    dealQuality = ListingListItemViewModel.DealQuality(
      value = dealQuality.absolute.toDouble(),
      displayValue = dealQuality.displayLabel,
      colorProvider = { context -> ListingHelper.getDealQualityColor(context, dealQuality.bucket) },
      // Packages and prime listings show their price type label instead of a deal score.
      displayLabelProvider = { _ ->
        when (dealQuality.bucket) {
          // When the listing has no price type, the label is empty.
          DealQualityBucket.PACKAGE, DealQualityBucket.PRIME -> priceType?.priceTypeLabel.orEmpty()
          else -> dealQuality.displayLabel
        }
      },
    ),
    categories = sections,
    costItemization = EventListingsList.CostItemization(
      subtotal = pricing.costItemization.perTicketBasePrice,
      fees = pricing.costItemization.perTicketFees,
      taxes = pricing.costItemization.perTicketTaxes,
      total = pricing.costItemization.perTicketTotalPrice,
    ),
    displayPrice = if (pricingOption == PricingOption.AIP) pricing.displayAllInPrice else pricing.displayBasePrice,
    displayFees = pricing.displayFees,
    pricingOption = pricingOption,
    seatLocation = seatLocation,
    splits = splits.toSet(),
    seats = seats,
    viewFromSeat = seatView,
    viewFromSeatThumbnail = seatView,
    sectionLevelMapUriFactory = null,
    rowLevelMapUriFactory = null,
    venue = event.venue,
    currencyCode = fragment.currencyHolder.current(),
    mark = mark?.let { ListingListItemViewModel.Mark(Uri.parse(it.url), "") },
    dealQualityBucket = dealQuality.bucket,
    seatFeatures = ArrayList<ListingListItemViewModel.SeatFeature>().apply {
      // Features keep this order: accessibility first, then an obstructed-view flag, then one
      // server entry for each seat detail note.
      adaInfo?.let { add(ListingListItemViewModel.SeatFeature.Accessible(it.adaSubTypes)) }
      // Only the presence of obstructedView matters, not its contents.
      if (obstructedView != null) add(ListingListItemViewModel.SeatFeature.ObstructedView)
      seatDetails?.forEach { add(ListingListItemViewModel.SeatFeature.FromServer(it.displayNote, null)) }
    },
    mapKey = mapKey,
    displayedMarketIntel = marketIntelProps,
  )
}
