/*
 * Maps listing models to list props off the main thread and hands them to two UI update callbacks.
 * Callers feed models in through the two update methods, each backed by a one-slot channel that
 * keeps only the newest unread model. Two collectors launched in init on the main dispatcher map
 * each model on the computation dispatcher and pass the props and the current cost-itemization
 * callback to the matching update function. Because they use collectLatest, a newer model cancels
 * a mapping still in progress. Companion helpers decide from screen props whether the map is
 * shown.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.Model
import com.galrotro.android.event.ui.listing.mapModelToProps
import com.galrotro.android.event.ui.listing.vertical.CrossCurrencyBannerProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation.EventScreenProps
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.event.core.EventCurrencyHolder
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class EventUiManager(
  scope: LifecycleCoroutineScope,
  mainDispatcher: MainDispatcher,
  val computationDispatcher: ParallelComputationDispatcher,
  val priceDisplayHelper: PriceDisplayHelper,
  val currencyHolder: EventCurrencyHolder,
  val updateVerticalListingsList: (EventListingsList.Props, ((Listing) -> Unit)?) -> Unit,
  val updateSelectedMarkerListingsList: (EventListingsList.Props, ((Listing) -> Unit)?) -> Unit,
  val onVerticalListingListExpanded: () -> Unit,

  val onEventExpiredClicked: () -> Unit,
  val onChangeSortClicked: () -> Unit,
  val onEventPromotionClicked: (EventPromotionViewModel) -> Unit,
  val onCloseSelectedMarkerListings: () -> Unit,
  val onClearFiltersClicked: () -> Unit,
  val onListingClicked: (ListingListItemViewModel) -> Unit,
) {
  /**
   * Read when each collector calls its update function, not when the model was sent, so a value
   * set before mapping finishes reaches that delivery.
   */
  var showListingCostItemization: ((Listing) -> Unit)? = null
  /**
   * Capacity one with DROP_OLDEST means send never suspends and a burst collapses to the newest
   * model: sending A, B and C before the collector resumes delivers only C.
   */
  val allListingsChannel: Channel<Model> = Channel(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  val selectedMarkerListingsChannel: Channel<Model> = Channel(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  init {
    scope.launch(mainDispatcher) {
      allListingsChannel
        .receiveAsFlow()
        .collectLatest { model ->
          // map off the main thread, then hand the props back on the main dispatcher
          val props = withContext(computationDispatcher) {
            internalMapModelToProps(model)
          }
          updateVerticalListingsList(
            props,
            showListingCostItemization,
          )
        }
    }

    // Runs independently of the first collector, so a slow mapping of all listings never delays
    // the selected-marker list.
    scope.launch(mainDispatcher) {
      selectedMarkerListingsChannel
        .receiveAsFlow()
        .collectLatest { model ->
          val props = withContext(computationDispatcher) {
            internalMapModelToProps(model)
          }
          updateSelectedMarkerListingsList(
            props,
            showListingCostItemization
          )
        }
    }
  }

  /**
   * Reads the price display helper and currency holder each time it runs, so props reflect
   * currency settings at mapping time, and wires every constructor callback into the props.
   */
  fun internalMapModelToProps(
    model: Model,
  ): EventListingsList.Props = model.mapModelToProps(
    // capture state of PriceDisplayHelper
    qualifyCurrencySymbols = priceDisplayHelper.isCanadianUser(),
    crossCurrencyBanner = CrossCurrencyBannerProps.fromCurrencies(
      eventCurrencyCode = priceDisplayHelper.getCurrencyCodeOverride(),
      userCurrencyCode = currencyHolder.current(),
    ),
    // callbacks
    onEventExpiredClicked = onEventExpiredClicked,
    onSortMethodClicked = onChangeSortClicked,
    onPromotionClicked = onEventPromotionClicked,
    onCloseSelectedMarkerListings = onCloseSelectedMarkerListings,
    onNoListingsAction = onClearFiltersClicked,
    onListingClicked = onListingClicked
  )

  /**
   * runBlocking blocks the caller until send returns, which happens at once because a DROP_OLDEST
   * channel never suspends on send.
   */
  fun updateAllListingListModel(model: Model) = runBlocking {
    allListingsChannel.send(model)
  }

  fun updateSelectedMarkerListModel(model: Model) = runBlocking {
    selectedMarkerListingsChannel.send(model)
  }

  companion object {
    /**
     * Only these two variants carry map data; every other screen variant yields null.
     */
    fun EventScreenProps.getMapState(): MapDataState? = when (this) {
      is EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed -> mapDataState
      is EventScreenProps.PastEvent -> mapDataState
      else -> null
    }

    // Can be called without an instance of the EventUiManager.
    fun shouldShowMap(event: Event, props: EventScreenProps): Boolean {
      val mapState = props.getMapState()
      // When both listings and map failed, the map is always hidden; otherwise the event needs a
      // map id. A null map state from variants without map data does not hide the map, because
      // only Error and NoMap do.
      return when (props) {
        is EventScreenProps.UpcomingEvent.ListingsAndMapBothFailed -> false
        else -> event.map?.id != null && mapState !is MapDataState.Error && mapState !is MapDataState.NoMap
      }
    }
  }
}
