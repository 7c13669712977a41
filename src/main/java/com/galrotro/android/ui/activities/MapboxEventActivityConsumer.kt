/*
 * Routes values emitted by MapboxEventActivity's reactive streams to the matching activity
 * behaviour, chosen by the integer classId fixed at construction. Each branch casts the incoming
 * Any to the type its stream carries (String, Boolean, Event, Pair, Triple, Tuple4, RequestState
 * or listing types), so a consumer built with the wrong classId for its stream fails with a
 * ClassCastException. Most branches read or write activity fields and the shared
 * MapboxEventActivity.State, then update views, relays, analytics or app indexing. The debug-FPS
 * branch is the only one that keeps state of its own: the fpsSubscription this instance holds
 * between calls.
 */
package com.galrotro.android.ui.activities

import android.content.Context
import android.content.Intent
import android.transition.TransitionManager
import android.util.Pair
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import arrow.core.Tuple4

import com.google.firebase.appindexing.Action
import com.galrotro.android.databinding.MsvContentStatePrimaryTicketListingsBinding
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionViewLifecycleObserver
import com.galrotro.android.event.ui.hybrid.toCheckoutSortType
import com.galrotro.android.event.ui.hybrid.listing.ListingListView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersViewState
import com.galrotro.android.ui.multistateview.LegacyNoTicketsStateViewProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.utilities.DateHelper
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.java.tracker.TsmEventRowShow
import com.galrotro.java.tracker.TsmEventSectionShow
import com.galrotro.java.tracker.TsmEventShow
import com.galrotro.java.tracker.TsmEventSortAndFilterModalClose
import com.galrotro.java.tracker.TsmEventSortAndFilterModalShow
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.GalroTroMapView
import com.galrotro.maps.mapbox.GalroTroMapViewAction
import com.galrotro.maps.mapbox.GalroTroMapViewFunction
import com.galrotro.maps.mapbox.GalroTroMapViewFlagAction
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.maps.model.response.LegacyListingsResponse
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.LegacySelectedMarkerListings

import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import rx.Subscription
import rx.internal.operators.OperatorBufferWithTime
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Consumer shared by the activity's subscriptions; [classId] selects which callback runs.
 */
class MapboxEventActivityConsumer(
    val activity: MapboxEventActivity,
    val classId: Int
) : Consumer<Any> {
    /**
     * Holds the FPS pipeline started by the classId 17 branch, so a later true or false on the
     * same consumer can remove it from the map view's mapDataSub. It is null while this instance
     * has no pipeline running.
     */
    private var fpsSubscription: Subscription? = null
    /**
     * Dispatches on classId. Each id from 0 to 28 has its own branch, and every other value falls
     * through to the selected-marker handling at the end.
     */
    override fun accept(o: Any) {
        when (classId) {
            // The String is passed unchanged to showError.
            0 -> activity.showError(o as String)
            1 -> {
                // The tracked flag is written to both the activity and the no-tickets provider, so
                // the empty state reflects the same status as the rest of the screen.
                val booleanValue = o as Boolean
                activity.tracked = booleanValue
                val noTicketsStateViewProvider: LegacyNoTicketsStateViewProvider = activity.noTicketsStateViewProvider
                noTicketsStateViewProvider.isTracked = booleanValue
                // String resources for the tracked / untracked label
                val textRes = if (booleanValue) 2131952553 else 2131952552
                val binding: MsvContentStatePrimaryTicketListingsBinding? = noTicketsStateViewProvider.binding
                // The binding and its track view are nullable. When either is missing, the label
                // text is left untouched and only the two flags above change.
                if (binding != null) {
                    val track: TextView? = binding.track
                    if (track != null) {
                        track.setText(textRes)
                    }
                }
            }
            2 -> {
                val listing = o as LegacyListing
                // Restores the real listingListListener on the main list before handling the
                // click. This undoes the no-op listener that the final branch installs while the
                // selected-marker sheet is open.
                activity.listingListView.setListener(activity.listingListListener)
                activity.handleListingClick(listing)
            }
            3 -> {
                val action = o as Action
                // Cases 3 and 4 pair up through State.hasStartedAction. endAction runs only after
                // a started action, and startAction runs only when none is active, so repeated
                // emissions never call either one twice in a row.
                if ((activity.state as MapboxEventActivity.State).hasStartedAction) {
                    activity.appIndexer.endAction(action)
                    (activity.state as MapboxEventActivity.State).hasStartedAction = false
                }
            }
            4 -> {
                val action = o as Action
                if (!(activity.state as MapboxEventActivity.State).hasStartedAction) {
                    activity.appIndexer.startAction(action)
                    (activity.state as MapboxEventActivity.State).hasStartedAction = true
                }
            }
            5 -> {
                val pair = o as Pair<*, *>
                // Cases 5 and 22 both call handleRemediationAsNeeded with the same pair and differ
                // only in the boolean passed with it.
                activity.handleRemediationAsNeeded(pair, true)
            }
            6 -> {
                val pair = o as Pair<*, *>
                val filtersViewState = pair.first as LegacyListingFiltersViewState
                val event = pair.second as Event
                // Opening is skipped while State.isShowingFilters is set, so a repeat emission
                // neither logs the modal twice nor resets the filters view.
                if (!(activity.state as MapboxEventActivity.State).isShowingFilters) {
                    val trackingData = event.trackingData
                    activity.analytics.trackFragmentOnStart("Listings Filter Modal", trackingData)
                    // The third argument is whether the event has a map, which is true for any
                    // non-null event.map.
                    activity.analytics.track(
                        TsmEventSortAndFilterModalShow(event.id, event.isGeneralAdmission, event.map != null)
                    )
                    // Hands the filters view its new state along with a filters callback and a
                    // general callback with id 1, both bound to this activity.
                    activity.listingFiltersView.updateState(
                        filtersViewState,
                        MapboxEventActivityFiltersCallback(activity),
                        MapboxEventActivityCallback(activity, 1)
                    )
                }
            }
            7 -> {
                val event = o as Event
                activity.analytics.track(
                    TsmEventSortAndFilterModalClose(event.id, event.isGeneralAdmission, event.map != null)
                )
                // Closing the filters modal sets the bottom sheet to state 5, which is
                // BottomSheetBehavior's hidden state. It then re-runs processAccessCodeResponse
                // against the access-code fields stored in State.
                activity.bottomSheetBehavior.setState(5)
                activity.processAccessCodeResponse()
                val listingListView: ListingListView = activity.listingListView
                // Clears any highlight and redraws every row, then queues checkFirstPosition for
                // the list's next frame. Removing the pending callback first keeps at most one run
                // queued.
                listingListView.clearHighlight(null, true)
                listingListView.listingsAdapter.notifyDataSetChanged()
                listingListView.removeCallbacks(listingListView.checkFirstPosition)
                listingListView.post(listingListView.checkFirstPosition)
            }
            8 -> {
                // The map is hidden only while its container is visible, so a repeat emission
                // after hiding does nothing.
                if (ViewUtils.isVisible(activity.mapContainer)) {
                    TransitionManager.beginDelayedTransition(activity.noMapSwitcher)
                    // In portrait, the switcher shrinks to wrap_content (-2) with zero weight, and
                    // the list parent takes match_parent (-1) in both directions to fill the space
                    // the map used. In landscape, only the visibilities below change.
                    if (activity.isInPortrait()) {
                        val switcherParams = activity.noMapSwitcher.layoutParams as LinearLayout.LayoutParams
                        switcherParams.height = -2
                        switcherParams.weight = 0.0f
                        val listParams: ViewGroup.LayoutParams = activity.listParent.layoutParams
                        listParams.height = -1
                        listParams.width = -1
                        activity.listParent.setLayoutParams(listParams)
                    }
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the map leaves the
                    // layout and the no-map text appears.
                    activity.mapContainer.setVisibility(8)
                    activity.noMapText.setVisibility(0)
                }
            }
            9 -> {
                // On map config failure, stores the state, swaps the loading view for the error
                // view and points retry at click-listener id 4. Case 10 does the same for map
                // geometry with id 6.
                activity.mapConfigRequestState = o as RequestState
                activity.mapLoadingView.hide()
                activity.mapErrorView.show()
                activity.mapRetry.setOnClickListener(MapboxEventActivityClickListener(activity, 4))
            }
            10 -> {
                activity.mapGeometryRequestState = o as RequestState
                activity.mapLoadingView.hide()
                activity.mapErrorView.show()
                activity.mapRetry.setOnClickListener(MapboxEventActivityClickListener(activity, 6))
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<LegacyListing>
                // Logs the list size before pushing the list into listingsRelay; for example, a
                // list of 12 listings logs "count: 12".
                activity.logger.d(
                    "MapboxEventActivity",
                    String.format(Locale.US, "Setting listingsRelay, count: %d", list.size)
                )
                activity.listingsRelay.accept(list)
            }
            // Cases 12 and 13 push false and true into noListingsRelay respectively; the value of
            // o is ignored.
            12 -> activity.noListingsRelay.accept(false)
            13 -> activity.noListingsRelay.accept(true)
            14 -> {
                val event = o as Event
                val trackingData = event.trackingData
                val primaryPerformer: Performer? = event.primaryPerformer
                // Performer id, name and raw type are added to the event's trackingData only when
                // a primary performer exists. Otherwise the screen is logged without them.
                if (primaryPerformer != null) {
                    trackingData.put("performerId", primaryPerformer.id.toString())
                    trackingData.put("performerName", primaryPerformer.name)
                    trackingData.put("performerType", primaryPerformer.rawType)
                }
                activity.analytics.logScreen("Event View", trackingData)
                val eventShow = TsmEventShow(event.id, event.isGeneralAdmission, event.map != null)
                val datetimeLocal = event.datetimeLocal
                val daysUntilEvent: Long?
                if (datetimeLocal != null) {
                    val time = datetimeLocal.time
                    val currentTimeMillis = System.currentTimeMillis()
                    daysUntilEvent = DateHelper.diffDays(currentTimeMillis, time).toLong()
                } else {
                    daysUntilEvent = null
                }
                eventShow.days_until_event = daysUntilEvent
                // The ISO 8601 formatter comes from DateHelper.DATE_TIME_FORMAT_ISO_8601.get() and
                // is used only when a datetime exists; otherwise the field is null.
                eventShow._event_datetime_local = if (datetimeLocal != null) {
                    (DateHelper.DATE_TIME_FORMAT_ISO_8601.get() as SimpleDateFormat).format(datetimeLocal)
                } else {
                    null
                }
                eventShow._event_short_title = event.shortTitle
                eventShow._event_taxonomy_name = event.getTaxonomyName()
                eventShow.event_title = event.title
                eventShow.event_type = event.type
                eventShow.is_hybrid_ui = event.isHybrid
                eventShow.is_sgo = event.isOpenEvent
                eventShow.performer_id = event.primaryPerformerId
                eventShow.performer_name = event.primaryPerformerName
                eventShow._venue_city = event.venueCity
                eventShow.venue_id = event.venueId
                eventShow.venue_name = event.venueName
                eventShow._venue_state = event.venueState
                activity.analytics.track(eventShow)
            }
            15 -> {
                val triple = o as Triple<*, *, *>
                val first = triple.first
                // A null first element means no marker is selected, and nothing is logged.
                // Otherwise only the first listing of the selection is reported, for both the pin
                // event and the row or section event.
                if (first != null) {
                    val listing = (first as LegacySelectedMarkerListings).listings[0]
                    val map = HashMap<String, String>()
                    map["pinBucket"] = listing.dealQualityBucket.toString()
                    map["pinSection"] = listing.normalizedSectionName.toString()
                    map["pinRow"] = listing.normalizedRowName.toString()
                    activity.analytics.logEvent("Map Pin Detail", "show", map)
                    val zoom = (triple.first as LegacySelectedMarkerListings).zoom
                    // Row-level zooms send TsmEventRowShow, which includes the row name. SECTION
                    // and ZONE zooms send TsmEventSectionShow without it. Both set hasSeatView by
                    // checking whether a seat-view URL exists for the listing's sectionMapKey in
                    // the response's seatViews.
                    if (zoom != ZoomMode.SECTION && zoom != ZoomMode.ZONE) {
                        val decimal = BigDecimal.valueOf(listing.absoluteDealQuality)
                        val eventId = (triple.third as Event).id
                        val seatViews = (triple.second as LegacyListingsResponseMeta).response.seatViews
                        val hasSeatView = LegacyListingHelper.getSeatViewUrl(listing.sectionMapKey, seatViews) != null
                        val normalizedRowName = listing.normalizedRowName
                        val normalizedSectionName = listing.normalizedSectionName
                        activity.analytics.track(
                            TsmEventRowShow(decimal, eventId, hasSeatView, normalizedRowName, normalizedSectionName)
                        )
                    } else {
                        val decimal = BigDecimal.valueOf(listing.absoluteDealQuality)
                        val eventId = (triple.third as Event).id
                        val seatViews = (triple.second as LegacyListingsResponseMeta).response.seatViews
                        val hasSeatView = LegacyListingHelper.getSeatViewUrl(listing.sectionMapKey, seatViews) != null
                        val normalizedSectionName = listing.normalizedSectionName
                        activity.analytics.track(
                            TsmEventSectionShow(decimal, eventId, hasSeatView, normalizedSectionName)
                        )
                    }
                }
            }
            16 -> {
                val triple = o as Triple<*, *, *>
                // Both sides are turned into HashSets, so duplicates are dropped and the logged
                // counts are counts of distinct items.
                val expected = HashSet(triple.first as Collection<*>)
                val actual = HashSet((triple.second as LegacyMappedListings).listings)
                val event = triple.third as Event
                // Logs only when the mapped listings contain something absent from the expected
                // collection; expected items missing from the map do not trigger it. For example,
                // expected {a,b,c} and actual {a,d} logs "expected count 3, actual count 2", while
                // actual {a,b} logs nothing.
                if (!expected.containsAll(actual)) {
                    activity.logger.e(
                        "MapboxListingsMismatch",
                        String.format(
                            Locale.US,
                            "For event %s: expected count %d, actual count %d",
                            event.title, expected.size, actual.size
                        )
                    )
                }
            }
            17 -> {
                // Turning debug on shows the FPS view, sets debugEnabled and runs map action 22
                // once, on the first emission of mapboxMapPrivate.
                if (o as Boolean) {
                    val galroTroMapView: GalroTroMapView = activity.galroTroMapView
                    galroTroMapView.fpsView.setVisibility(0)
                    galroTroMapView.debugEnabled = true
                    galroTroMapView.mapboxMapPrivate.take(1)
                        .subscribe(GalroTroMapViewAction(galroTroMapView, 22))
                    val mapDataSub: CompositeSubscription = galroTroMapView.mapDataSub
                    val fps = galroTroMapView.fps
                    val unit = TimeUnit.MILLISECONDS
                    val scheduler = Schedulers.computation()
                    // Removes any pipeline this consumer started earlier before adding a new one,
                    // so toggling on twice leaves only one FPS subscription from this instance in
                    // mapDataSub.
                    fpsSubscription?.let { mapDataSub.remove(it) }
                    // FPS samples are buffered over time on the computation scheduler and reduced
                    // through map functions 11 and 12. The result is then deduplicated, kept to
                    // the latest value under backpressure, and delivered on MAP_PUBLISH_SCHEDULER
                    // to map action 23.
                    val fpsSub =
                        fps.lift(OperatorBufferWithTime(unit, scheduler))
                            .flatMap(GalroTroMapViewFunction(11))
                            .map(GalroTroMapViewFunction(12)).distinctUntilChanged()
                            .onBackpressureLatest().observeOn(GalroTroMapView.MAP_PUBLISH_SCHEDULER)
                            .subscribe(GalroTroMapViewAction(galroTroMapView, 23))
                    fpsSubscription = fpsSub
                    mapDataSub.add(fpsSub)
                } else {
                    // Turning debug off reverses the steps above: it hides the FPS view, clears
                    // debugEnabled, drops the stored subscription and runs map action 24 once.
                    val galroTroMapView: GalroTroMapView = activity.galroTroMapView
                    galroTroMapView.fpsView.setVisibility(8)
                    galroTroMapView.debugEnabled = false
                    fpsSubscription?.let { galroTroMapView.mapDataSub.remove(it) }
                    fpsSubscription = null
                    galroTroMapView.mapboxMapPrivate.take(1)
                        .subscribe(GalroTroMapViewAction(galroTroMapView, 24))
                }
            }
            18 -> {
                val booleanValue = o as Boolean
                val galroTroMapView: GalroTroMapView = activity.galroTroMapView
                // The flag is stored on the view and also passed to a one-shot flag action that
                // runs on the next mapboxMap emission.
                galroTroMapView.simulateMapLoadFailure = booleanValue
                galroTroMapView.mapboxMap.take(1)
                    .subscribe(GalroTroMapViewFlagAction(0, galroTroMapView, booleanValue))
            }
            19 -> {
                // Pending or in-flight states show the loading view and hide the error view. Every
                // terminal state only hides the loading view, leaving the error view as cases 9
                // and 10 set it.
                when (o as RequestState) {
                    RequestState.PENDING, RequestState.IN_FLIGHT -> {
                        activity.mapLoadingView.show()
                        activity.mapErrorView.hide()
                    }
                    RequestState.NO_MORE_DATA, RequestState.COMPLETE, RequestState.NONE, RequestState.ERROR -> {
                        activity.mapLoadingView.hide()
                    }
                    else -> {
                    }
                }
            }
            20 -> {
                val tuple = o as Tuple4<*, *, *, *>
                // Stores all three request states on the activity before logging, so the log line
                // and the checks below read the updated values.
                activity.listingsRequestState = tuple.a as RequestState
                activity.mapConfigRequestState = tuple.b as RequestState
                activity.mapGeometryRequestState = tuple.c as RequestState
                val booleanValue = tuple.d as Boolean
                activity.logger.d(
                    "MapboxEventActivity",
                    String.format(
                        Locale.US,
                        "Request status update, listingsRelay: %s, mapConfig: %s, mapGeometry: %s",
                        activity.listingsRequestState, activity.mapConfigRequestState,
                        activity.mapGeometryRequestState
                    )
                )
                val listingsRequestState = activity.listingsRequestState
                val isLoading = listingsRequestState == RequestState.PENDING
                        || listingsRequestState == RequestState.IN_FLIGHT
                val mapConfigRequestState = activity.mapConfigRequestState
                val errorState = RequestState.ERROR
                // Both listings and map config in ERROR selects state 2 and installs retry
                // listener 5. Otherwise, once listings are neither pending nor in flight and the
                // fourth value is true, state 4 is selected; anything else selects state 0. For
                // example, listings COMPLETE, config ERROR and flag false gives state 0.
                if (listingsRequestState == errorState && mapConfigRequestState == errorState) {
                    activity.multiStateViewHelper.showState(2)
                    activity.multiStateView.setOnTapToRetryClickListener(MapboxEventActivityClickListener(activity, 5))
                } else if (!isLoading && booleanValue) {
                    activity.multiStateViewHelper.showState(4)
                } else {
                    activity.multiStateViewHelper.showState(0)
                }
            }
            21 -> {
                val meta = o as LegacyListingsResponseMeta
                val accessCode = meta.accessCode
                val accessCodeError = meta.accessCodeError
                // Records the latest access code and its error flag and arms the snackbar, all
                // before processAccessCodeResponse reads them from State.
                val state = activity.state as MapboxEventActivity.State
                state.lastAccessCode = accessCode
                state.hasAccessCodeError = accessCodeError
                (activity.state as MapboxEventActivity.State).showAccessCodeSnackbar = true
                activity.processAccessCodeResponse()
            }
            22 -> {
                val pair = o as Pair<*, *>
                activity.handleRemediationAsNeeded(pair, false)
            }
            23 -> {
                val booleanValue = o as Boolean
                // The incoming flag is inverted, so true hides the toolbar title and subtitle. The
                // result is saved in State as well as applied to the toolbar.
                val showTitleAndSubtitle = !booleanValue
                (activity.state as MapboxEventActivity.State).showToolbarTitleAndSubtitle = showTitleAndSubtitle
                activity.toolbar.setShowTitleAndSubtitle(showTitleAndSubtitle)
            }
            24 -> {
                // This branch only stores the promotions in State; nothing is displayed here.
                val promotions = o as EventPromotions
                (activity.state as MapboxEventActivity.State).promotions = promotions
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val list = o as List<Nothing>
                val eventPromotionView: EventPromotionView = activity.eventPromotionView
                val lifecycle: Lifecycle = activity.lifecycle
                // Each emission adds a new lifecycle observer for the promotion view, so every
                // list received registers one more observer.
                eventPromotionView.viewModelRelay.accept(list)
                lifecycle.addObserver(EventPromotionViewLifecycleObserver(eventPromotionView, lifecycle))
            }
            26 -> {
                val pair = o as Pair<*, *>
                val listing = pair.first as LegacyListing
                val triple = pair.second as Triple<*, *, *>
                val response = triple.first as LegacyListingsResponse
                (triple.second as ListingSortMethod).toCheckoutSortType()
                val pricingOption = triple.third as PricingOption
                val mapConfigId = activity.galroTroMapView.venueConfig.mapConfig.id
                throw IllegalStateException("Navigating to Checkout from the Legacy Event Screen is no longer supported")
            }
            27 -> {
                val context: Context = activity
                val pair = o as Pair<*, *>
                val event = pair.second as Event
                // Only the Event in the pair's second slot is used. The extras class loader is set
                // to Event's loader so the Event extra can be read back from the intent.
                val intent = Intent(context, DealScoreHelpActivity::class.java)
                intent.setExtrasClassLoader(Event::class.java.classLoader)
                intent.putExtra("com.galrotro.android.extraKeys.extras.EVENT", event)
                context.startActivity(intent)
            }
            // Case 28 closes the selected-marker sheet unconditionally, whatever o holds.
            28 -> activity.closeSelectedMarkerListings()
            else -> {
                // This is the default branch for any other classId. A non-null selection opens or
                // updates the marker sheet only while selectedMarkerListingPrivateRelay holds a
                // value; a null selection or an empty relay closes the sheet instead.
                val listings = o as LegacySelectedMarkerListings?
                if (listings != null && activity.selectedMarkerListingPrivateRelay.value != null) {
                    activity.selectedMarkerListingRelay.accept(listings.listings)
                    // If the sheet is already visible, only its listings change. On first show,
                    // the sheet gets the real listener while the main list gets the no-op one. The
                    // sheet then starts offset down by the list's height, and runnable 3 runs once
                    // the sheet is laid out.
                    if (!ViewUtils.isVisible(activity.selectedMarkerListingsView)) {
                        activity.selectedMarkerListingsView.setListener(activity.listingListListener)
                        activity.listingListView.setListener(activity.noOpListingListListener)
                        activity.selectedMarkerListingsView.setVisibility(0)
                        activity.selectedMarkerListingsView.setTranslationY(activity.listingListView.height.toFloat())
                        ViewUtils.runWhenLaidOut(
                            activity.selectedMarkerListingsView,
                            MapboxEventActivityRunnable(activity, 3)
                        )
                    }
                    return
                }
                activity.closeSelectedMarkerListings()
            }
        }
    }
}
