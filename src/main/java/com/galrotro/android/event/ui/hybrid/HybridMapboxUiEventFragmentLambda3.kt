/*
 * Holds the fragment's RxJava side-effect handlers in one Consumer, with classId picking the
 * branch and receiver being the fragment whose binding, state and relays the branches change. The
 * branches log analytics, update filter props, start the app-indexing action once, compare
 * downloaded and mapped listings, toggle map debug and load-failure simulation, show errors and
 * push listings. The last branch opens or closes the selected-marker list. Most branches
 * dereference _binding with !!, so they must run only while the fragment's view exists, and each
 * state change replaces fragmentState with a copy.
 */
package com.galrotro.android.event.ui.hybrid

import android.view.View
import androidx.core.view.isVisible
import arrow.core.None
import arrow.core.toOption
import com.google.firebase.appindexing.Action
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.helper.hybrid.HybridListingHelper
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import com.galrotro.maps.mapbox.hybrid.HybridMapViewLambda14
import com.galrotro.maps.mapbox.hybrid.HybridMapViewLambda19
import com.galrotro.maps.mapbox.hybrid.HybridMapViewLambda7
import com.galrotro.maps.mapbox.hybrid.HybridMappedListings
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class HybridMapboxUiEventFragmentLambda3(val receiver: HybridMapboxUiEventFragment, val classId: Int) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        when (classId) {
            0 -> {
                val listing = p0 as Listing
                receiver._binding!!.verticalListingsListView.setListener(receiver.verticalListingListListener)
                receiver.handleListingClick(listing)
            }
            1 -> {
                val event = p0 as Event
                receiver.eventAnalytics.onSortAndFilterBottomSheetShown(event)
                val filtersController = receiver._binding!!.bottomSheetController.filtersController
                // props is replaced by a copy rather than mutated, so the controller receives a
                // new value with both flags set.
                filtersController.props = filtersController.props.copy(
                    mapFiltersAppliedObservable = true,
                    needsShowPulseAnimation = true,
                )
                // Records the emission in state so later copies keep it; !! throws if the state is
                // unset.
                receiver.fragmentState = receiver.fragmentState!!.copy(hasEmittedMapFilterObservable = true)
            }
            2 -> {
                val event = p0 as Event
                receiver.eventAnalytics.onSortAndFilterBottomSheetCollapsed(event)
            }
            3 -> {
                val appIndexAction = p0 as Action
                // The flag is written after startAction returns, so the action is started at most
                // once, and a startAction that throws leaves the flag false.
                if (!requireNotNull(receiver.fragmentState).hasStartedAction) {
                    receiver.appIndexer.startAction(appIndexAction)
                    receiver.fragmentState = requireNotNull(receiver.fragmentState).copy(hasStartedAction = true)
                }
            }
            4 -> {
                val (listings, _, event) = p0 as Triple<HybridSelectedMarkerListings, *, Event>
                val eventListings = listings.listings
                // Nothing is reported when the selection has no listings or no listing is chosen
                // from them.
                if (eventListings.isNotNullOrEmpty()) {
                    val listingToBeShown = HybridListingHelper.determineSelectedListing(eventListings)
                    val zoomMode = listings.zoom
                    if (listingToBeShown != null) {
                        // SECTION and ZONE zoom levels count as a section view; every other zoom
                        // mode counts as a row view.
                        if (zoomMode == ZoomMode.SECTION || zoomMode == ZoomMode.ZONE) {
                            receiver.eventAnalytics.onSectionShown(event, listingToBeShown)
                        } else {
                            receiver.eventAnalytics.onRowShown(event, listingToBeShown)
                        }
                    }
                }
            }
            5 -> {
                val (originalListings, mappedListings, event) = p0 as Triple<Collection<Listing>, HybridMappedListings, Event>
                // the map may show only a subset of the downloaded listings, so just check that the mapped set is a subset
                val originalListingSet = originalListings.toHashSet()
                val mappedListingSet = mappedListings.listings.toHashSet()
                val eventLabel = event.component2()
                // Both sides are sets, so duplicates collapse before the check. For example, 10
                // downloaded and 8 mapped listings that are all among the downloads log nothing,
                // but a mapped listing missing from the downloads logs both counts even when they
                // are equal.
                val containsAllMapListings = originalListingSet.containsAll(mappedListingSet)
                if (!containsAllMapListings) {
                    receiver.logger.e(
                        "MapboxListingsMismatch",
                        "For event '$eventLabel': expected count ${originalListingSet.size}, actual count ${mappedListingSet.size}"
                    )
                }
            }
            6 -> {
                val enabled = p0 as Boolean
                val galrotroMap = receiver._binding!!.galrotroMap
                // Enabling shows the FPS view and subscribes to FPS samples in 500 ms buffers.
                // Only changed values pass distinctUntilChanged, and LATEST keeps the newest value
                // when the map publish scheduler lags.
                if (enabled) {
                    galrotroMap.binding.fpsView.visibility = View.VISIBLE
                    galrotroMap.debugEnabled = true
                    // take(1) applies the change once to the map as soon as it is available, then
                    // completes.
                    galrotroMap.mapboxMapPrivate.take(1L)
                        .subscribe(HybridMapViewLambda7(galrotroMap, 14))
                    // The subscription is held in mapDataDisposable, so it lives as long as that
                    // container does.
                    galrotroMap.mapDataDisposable.add(
                        galrotroMap.fps.buffer(500L, TimeUnit.MILLISECONDS)
                            .flatMapSingle(HybridMapViewLambda19(1))
                            .map(HybridMapViewLambda19(2))
                            .distinctUntilChanged()
                            .toFlowable(BackpressureStrategy.LATEST)
                            .observeOn(HybridMapView.MAP_PUBLISH_SCHEDULER)
                            .subscribe(HybridMapViewLambda7(galrotroMap, 15))
                    )
                } else {
                    galrotroMap.binding.fpsView.visibility = View.GONE
                    galrotroMap.debugEnabled = false
                    galrotroMap.mapboxMapPrivate.take(1L)
                        .subscribe(HybridMapViewLambda7(galrotroMap, 8))
                }
            }
            7 -> {
                val enabled = p0 as Boolean
                val galrotroMap = receiver._binding!!.galrotroMap
                // The flag is set before the map is reached, so the map-side handler sees the same
                // value that is passed to it.
                galrotroMap.simulateMapLoadFailure = enabled
                galrotroMap.mapboxMap.take(1L)
                    .subscribe(HybridMapViewLambda14(galrotroMap, enabled))
            }
            8 -> {
                val error = p0 as String
                receiver.showError(error)
            }
            9 -> {
                val listings = p0 as List<Listing>
                receiver.setListings(listings)
            }
            else -> {
                val hybridSelectedMarkerListings = p0 as HybridSelectedMarkerListings?
                val listings = hybridSelectedMarkerListings?.listings

                // Closes the list when there is no selection, when the private selection relay
                // holds None, or when the selection has no listings.
                if (hybridSelectedMarkerListings == null || receiver.selectedMarkerListingPrivateRelay.value == None || listings == null) {
                    receiver.closeSelectedMarkerListings()
                    return
                }

                val listingToSelect = HybridListingHelper.determineSelectedListing(listings)

                // When no listing is chosen, the result becomes None and the highlight is cleared.
                receiver.highlightedListingRelay.accept(listingToSelect.toOption())

                // reset scroll state of the selected marker list
                receiver._binding!!.verticalSelectedMarkerListingsListView.scrollToPosition()

                receiver.selectedMarkerListingRelay.accept(hybridSelectedMarkerListings.listings ?: emptyList())

                // Swaps the full list for the selected-marker list only when it is first shown; if
                // it is already visible, only its contents change and the bottom sheet keeps its
                // scrolling child.
                if (receiver._binding!!.verticalSelectedMarkerListingsListView.isVisible.not()) {
                    receiver._binding!!.verticalSelectedMarkerListingsListView.isVisible = true
                    receiver._binding!!.verticalListingsListView.isVisible = false
                    receiver.listingListBottomSheetBehavior.resetScrollingChild()
                }
            }
        }
    }
}
