package com.galrotro.android.event.ui

import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.maps.core.MapDataState

/**
 * take given props and mutate the UI.
 */
@Suppress("ComplexMethod")
private fun renderEventScreenProps(
  fragment: MapboxUiEventFragment,
  props: EventUiPresentation.EventScreenProps
) {
  // Stored before any list update, so the fragment always holds the last rendered props, including
  // ListingsAndMapBothFailed.
  fragment.eventScreenProps = props

  // Rebound on every render so the manager's cost itemization callback always calls back into this
  // fragment.
  fragment.eventUiManager.showListingCostItemization = fragment::showListingCostItemization

  // Both values are taken up front because the map-state step after the when needs them. For
  // both-failed props that step is skipped.
  val isBothFailed = props is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed
  val mapState = EventUiManager.getMapState(props)

  when (props) {
    EventUiPresentation.EventScreenProps.Loading -> fragment.eventUiManager.run {
      updateAllListingListModel(Model.Loading)
      updateSelectedMarkerListModel(Model.Loading)
    }

    is EventUiPresentation.EventScreenProps.PastEvent -> {
      // Only the all-listings list changes. The selected-marker list keeps its previous model.
      fragment.eventUiManager.updateAllListingListModel(
        Model.EventExpired(textEventHeader = props.performer.name)
      )
    }

    is EventUiPresentation.EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed -> {
      val event = props.event
      val listingsProps = props.listingsProps
      // Listing images are hidden when there is no usable map (NoMap or Error) or when the event's
      // taxonomy asks for it.
      val isSuppressed = EventUiManager.getMapState(props) is MapDataState.NoMap ||
        EventUiManager.getMapState(props) is MapDataState.Error ||
        event.taxonomyType.suppressesListingImages
      when (listingsProps) {
        is EventUiPresentation.ListingsProps.ListingsAvailable -> {
          fragment.eventUiManager.run {
            updateAllListingListModel(
              model = Model.Listings.AllListings(
                verticalListings = listingsProps.listings,
                eventPromotion = listingsProps.promotions,
                sortMethod = listingsProps.sortMethod,
                isOpenEvent = event.isOpenEvent,
                filterToPrimaryOnly = listingsProps.isFilteredToPrimaryOnly,
                primaryFilterEnabled = listingsProps.isPrimaryFilterEnabled,
                suppressListingImages = isSuppressed,
                showItemizedCost = event.displayConfig.itemizationRequired,
                resaleDisclosureType = Model.Listings.ResaleDisclosure.fromConfigs(
                  secondaryMarketplaceBannerRequired = event.displayConfig.secondaryMarketplaceBannerRequired,
                  aboveFaceValueBannerRequired = event.displayConfig.aboveFaceValueBannerRequired,
                  hasPrimaryListings = listingsProps.markPrimaryListings,
                  allRowsArePrimary = listingsProps.areAllListingsPrimary,
                  secondaryMarketplaceBannerEmphasisRequired = event.displayConfig.secondaryMarketplaceBannerEmphasisRequired,
                ),
                eventInfoBanner = listingsProps.eventInfoBanner,
                onEventInfoBannerClicked = listingsProps.onEventInfoBannerClicked
              )
            )
            // A null marker selection becomes Unselected, so this list always gets a Listings
            // model.
            updateSelectedMarkerListModel(
              model = Model.Listings.SelectedMarkerListings(
                selectedListings = listingsProps.selectedMarkerListings?.let(Model.Listings.SelectedListings::Selected)
                  ?: Model.Listings.SelectedListings.Unselected,
                sortMethod = listingsProps.sortMethod,
                suppressListingImages = isSuppressed,
                showItemizedCost = event.displayConfig.itemizationRequired,
                eventInfoBanner = listingsProps.eventInfoBanner,
                onEventInfoBannerClicked = listingsProps.onEventInfoBannerClicked
              )
            )
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.EventHasNoListings -> fragment.eventUiManager.updateAllListingListModel(
          Model.NoListings.EventHasNoListings(
            isTracking = listingsProps.isTracking,
            eventNotificationClicked = {
              fragment.toggleEventTracking(event)
            },
            isOpenEvent = event.isOpenEvent,
            isTwoFactorEvent = props.currentAccessCode != null,
            onMapViewClicked = {
              showEventInfoWindow(fragment.eventInfoWindowHandler)
            }
          )
        )

        is EventUiPresentation.ListingsProps.NoListings.RowOrSectionHasNoListings -> {
          // Both lists get separate models that share the same clearSelectedMarker callback as
          // resetZoom.
          fragment.eventUiManager.run {
            updateAllListingListModel(
              model = Model.NoListings.RowOrSectionHasNoListings(
                resetZoom = listingsProps.clearSelectedMarker
              )
            )
            updateSelectedMarkerListModel(
              model = Model.NoListings.RowOrSectionHasNoListings(
                resetZoom = listingsProps.clearSelectedMarker
              )
            )
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.VenueAreaHasNoListings -> fragment.eventUiManager.run {
          // One model instance is shared by both lists.
          val model = Model.NoListings.VenueAreaHasNoListings(
            clearFilters = listingsProps.clearFilters,
            viewAllAreas = listingsProps.viewAllAreas
          )
          updateAllListingListModel(model)
          updateSelectedMarkerListModel(model)
        }

        is EventUiPresentation.ListingsProps.NoListings.ViewportHasNoListings -> {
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
            val model = Model.NoListings.FiltersHasNoListings
            updateAllListingListModel(model)
            updateSelectedMarkerListModel(model)
          }
        }

        is EventUiPresentation.ListingsProps.Failure.RetriableFailure -> {
          // A retriable failure replaces only the all-listings list. The selected-marker list is
          // left as it was.
          fragment.eventUiManager.updateAllListingListModel(
            model = Model.RetriableFailure(retry = listingsProps.retry)
          )
        }

        EventUiPresentation.ListingsProps.Loading -> {
          fragment.eventUiManager.run {
            updateAllListingListModel(Model.Loading)
            updateSelectedMarkerListModel(Model.Loading)
          }
        }

        is EventUiPresentation.ListingsProps.NoListings.WebRemediation -> {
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
  }

  // When listings and map both failed, the listings list is not expanded.
  if (isBothFailed) return

  // The trailing run makes this when an expression, so a new MapDataState subtype fails
  // compilation until it is handled here.
  when (mapState) {
    MapDataState.NoMap, is MapDataState.Error -> {
      // without a usable map, expand the listings
      fragment.eventUiManager.onVerticalListingListExpanded()
    }

    // A null map state is treated like a loaded or loading map, and nothing changes.
    MapDataState.Loaded, is MapDataState.ParkingLoaded, MapDataState.Loading, null -> {
      // no-op
    }
  }.run { /* ensure exhaustive */ }
}
