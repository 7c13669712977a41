/*
 * Turns the event, filter, listings, map and promotion streams into the props that render the
 * event screen. Each upstream stream feeds a BehaviorRelay as the class is built, and every
 * subscription goes into one CompositeDisposable. renderRelay switches on each new event: a past
 * event gets map-only props, and an upcoming one gets listings props from the latest value of nine
 * relays. The view attaches with setRenderer, sets the map action callbacks and calls dispose when
 * done. While building props, the class also records lastShownListings, which trackListingsShow
 * later reads.
 */
package com.galrotro.android.event.ui.listing.vertical

import arrow.core.Option
import arrow.core.none
import arrow.core.toOption
import com.galrotro.domain.common.model.listings.Listing
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.event.ui.trackListingsShowOnMapInteraction
import com.galrotro.android.event.ui.trackMapPanFirst
import com.galrotro.android.event.ui.trackMapZoomFirst
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.core.MapDataState
import com.galrotro.android.maps.core.mapState
import com.galrotro.android.maps.view.MapZoomGesture
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.config.MapConfig
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.tracking.data.bridging.CoreTrackingHandler
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.java.tracker.TsmEventListingsShow
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable

class EventUiPresentation(
    event: Observable<Event>,
    listingsViewLists: Flow<Pair<List<Listing>, SelectedMarkerListings?>>,
    eventPromotionObservable: Observable<List<EventPromotionViewModel>>,
    val eventTrackingSource: BehaviorRelay<String>,
    filtersController: ListingFiltersController,
    mapDataController: MapDataController,
    accessCodeProvider: AccessCodeProvider,
    workScheduler: Scheduler,
    val listingSortOptions: ListingSortOptions,
    val mainDispatcher: MainDispatcher,
    val onListingClicked: (Listing) -> Unit,
    val onBackClicked: () -> Unit,
    val onPriceFilterClicked: () -> Unit,
    val getExperimentAssignment: GetExperimentAssignmentLogic,
    val currencyHolder: EventCurrencyHolder,
    private val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic,
    val eventAnalytics: EventAnalyticsImpl,
    val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled,
    private val trackingHandler: CoreTrackingHandler,
) {

    /**
     * Must stay above every relay, because Kotlin runs property initializers in declaration order
     * and the relays below add their subscriptions here as they are built.
     */
    val disposables = CompositeDisposable()

    /**
     * The relay is only a Consumer, so an error from the source is not passed on to the relay's
     * subscribers; the relay simply keeps its last value.
     */
    fun <T : Any> BehaviorRelay<T>.safeSubscribeTo(observable: Observable<T>) {
        disposables.add(observable.subscribe(this))
    }

    /**
     * The event the screen shows, empty until the map data controller has loaded it.
     */
    val eventRelay: BehaviorRelay<Option<Event>> = BehaviorRelay.createDefault<Option<Event>>(none()).apply {
        // Wrapping the event in Option lets the relay hold none() as a real starting value, so
        // subscribers see none() before the first event.
        safeSubscribeTo(event.map { it.toOption() })
    }

    /**
     * With no default, subscribers get nothing until the filters controller emits, and the
     * combineLatest in eventPropsOf waits on that.
     */
    val currentSortRelay: BehaviorRelay<ListingSortMethod> =
        BehaviorRelay.create<ListingSortMethod>().apply {
            safeSubscribeTo(filtersController.currentSort())
        }
    /**
     * Like the other relays this has no default, so eventPropsOf prefixes it with an empty list to
     * keep it from holding back the screen.
     */
    val evenPromotionViewModelsRelay: BehaviorRelay<List<EventPromotionViewModel>> =
        BehaviorRelay.create<List<EventPromotionViewModel>>().apply {
            disposables.add(eventPromotionObservable.subscribe(this))
        }

    // Raw data events
    val listingRequestStateRelay: BehaviorRelay<ListingFiltersController.State> =
        BehaviorRelay.create<ListingFiltersController.State>().apply {
            // Holds every filter state, not just successes, so listingsPropsOf can show Loading
            // for the rest.
            safeSubscribeTo(filtersController.filtered())
        }
    /**
     * Only the selected marker's listings are kept from the pair; a null selection stays null,
     * which later means no marker is selected.
     */
    val listingsRelay: BehaviorRelay<ListingsViewLists> =
        BehaviorRelay.create<ListingsViewLists>().apply {
            safeSubscribeTo(
                listingsViewLists
                    .map { (listings, selected) -> ListingsViewLists(listings, selected?.listings) }
                    .asObservable(),
            )
        }
    /**
     * Only Success states get through, so after a failure this keeps the last good response. It is
     * a second, separate subscription to filtered().
     */
    val listingsResponseRelay: BehaviorRelay<ListingsResponse> =
        BehaviorRelay.create<ListingsResponse>().apply {
            safeSubscribeTo(
                filtersController.filtered()
                    .ofType(ListingFiltersController.State.Success::class.java)
                    .map { it.listings.listingsResponse },
            )
        }
    val pricingOptionRelay: BehaviorRelay<PricingOption> =
        BehaviorRelay.create<PricingOption>().apply {
            // Read once per call by marketIntelOf.
            safeSubscribeTo(filtersController.pricingOption())
        }
    val primaryOnlyRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>().apply {
        safeSubscribeTo(filtersController.isPrimaryOnly())
    }
    val mapConfigRelay: BehaviorRelay<Option<MapConfig>> =
        BehaviorRelay.createDefault<Option<MapConfig>>(none()).apply {
            // A null map config from the flow becomes none(), the same value the relay starts
            // with.
            safeSubscribeTo(mapDataController.mapConfig().map { it.toOption() }.asObservable())
        }
    /**
     * The listings sheet's anchor as last reported, starting where the sheet starts: collapsed.
     */
    val sheetAnchorRelay: BehaviorRelay<ListingsSheetAnchor> = BehaviorRelay.createDefault(ListingsSheetAnchor.COLLAPSED)

    /**
     * Has no default, so both the past and upcoming branches of eventPropsOf wait for the first
     * map state.
     */
    val mapDataStateRelay: BehaviorRelay<MapDataState> = BehaviorRelay.create<MapDataState>().apply {
        safeSubscribeTo(mapDataController.mapState().asObservable())
    }
    /**
     * This is the provider's own relay instance, not a copy, so codes the provider pushes appear
     * here directly; it is not subscribed through disposables.
     */
    val currentAccessCodeRelay: BehaviorRelay<Option<AppliedCode>> = accessCodeProvider.currentCode

    val newReturnPolicyRelay: BehaviorRelay<ReturnPolicy> =
        BehaviorRelay.create<ReturnPolicy>().apply {
            // Emits once for each successful listings response, because it is derived from
            // listingsResponseRelay.
            disposables.add(listingsResponseRelay.map(::newReturnPolicyOf).subscribe(this))
        }

    /**
     * The listings last handed to the list, with the event they belong to; null until listings
     * were first shown.
     */
    var lastShownListings: ShownListings? = null
        /**
         * Written only inside listingsPropsOf, on the work scheduler's thread, whenever listings
         * are available.
         */
        private set

    /**
     * The listings of the current list (the selected marker's, when one is selected).
     */
    val numVisibleListings: Int
        get() = listingsRelay.value?.let { it.selectedMarkerListings ?: it.allListings }?.size ?: 0

    /**
     * The listings of the whole list that are not among the selected marker's.
     */
    val numUnselectedListings: Int
        get() = listingsRelay.value?.let { lists ->
            val selected = lists.selectedMarkerListings?.mapTo(HashSet()) { it.id } ?: emptySet()
            // A set of selected ids keeps this linear. For example, with all ids 1 to 5 and 2 and
            // 4 selected, the count is 3; with no selection, every listing is counted.
            lists.allListings.count { it.id !in selected }
        } ?: 0

    val renderRelay: BehaviorRelay<EventScreenProps> = BehaviorRelay.create<EventScreenProps>().apply {
        // switchMap drops the previous event's props when a new event arrives. startWith means a
        // renderer first sees Loading. distinctUntilChanged uses equals, so NoListings props
        // holding a freshly made lambda never compare equal and always re-render.
        safeSubscribeTo(
            event
                .switchMap { currentEvent -> eventPropsOf(currentEvent) }
                .subscribeOn(workScheduler)
                .startWith(EventScreenProps.Loading)
                .distinctUntilChanged(),
        )
    }

    /**
     * The props of one event: a past event shows its performer over the map, an upcoming one its
     * listings (or why there are none) over the map.
     */
    private fun eventPropsOf(event: Event): Observable<EventScreenProps> {
        // A null visibleUntilUtc counts as upcoming. The check runs once per event emission, so an
        // event that passes its time later is not switched to past.
        val isPast = event.visibleUntilUtc?.before(Date()) == true
        if (isPast) {
            // A past event's props depend only on map state, so listing and filter changes do not
            // re-render them.
            return mapDataStateRelay.map { mapDataState ->
                EventScreenProps.PastEvent(mapDataState, event.performers?.firstOrNull())
            }
        }
        // combineLatest emits only after every source has emitted once. Sources with startWith
        // never hold it back; request state, listings, sort, primary-only, map state and access
        // code can. The indices below follow this list's order and must change with it.
        return Observable.combineLatest(
            listOf(
                listingRequestStateRelay,
                listingsRelay,
                currentSortRelay,
                primaryOnlyRelay,
                evenPromotionViewModelsRelay.startWith(emptyList<EventPromotionViewModel>()),
                newReturnPolicyRelay.startWith(ReturnPolicy.DontShow),
                mapDataStateRelay,
                currentAccessCodeRelay,
                trackingHandler.isTracked(event.id, EntityType.EVENT).startWith(false),
            ),
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            val promotions = values[4] as List<EventPromotionViewModel>
            // Only the first promotion reaches the props.
            @Suppress("UNCHECKED_CAST")
            val accessCode = values[7] as Option<AppliedCode>
            val listingsProps = listingsPropsOf(
                event = event,
                state = values[0] as ListingFiltersController.State,
                lists = values[1] as ListingsViewLists,
                sortMethod = values[2] as ListingSortMethod,
                isPrimaryOnly = values[3] as Boolean,
                promotion = promotions.firstOrNull(),
                returnPolicy = values[5] as ReturnPolicy,
                isTracking = values[8] as Boolean,
            )
            // This branch always yields ListingsOrMapNonFailed, whatever listingsPropsOf decided.
            EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed(
                event = event,
                listingsProps = listingsProps,
                mapDataState = values[6] as MapDataState,
                currentAccessCode = accessCode.orNull(),
            )
        }
    }

    private fun listingsPropsOf(
        event: Event,
        state: ListingFiltersController.State,
        lists: ListingsViewLists,
        sortMethod: ListingSortMethod,
        isPrimaryOnly: Boolean,
        promotion: EventPromotionViewModel?,
        returnPolicy: ReturnPolicy,
        isTracking: Boolean,
    ): ListingsProps {
        // Every state other than Success becomes ListingsProps.Loading.
        val pass = (state as? ListingFiltersController.State.Success)?.listings ?: return ListingsProps.Loading
        val selectedMarkerListings = lists.selectedMarkerListings
        // The checks run in order. For example, an event with no listings and an empty selected
        // marker gets EventHasNoListings, not RowOrSectionHasNoListings.
        return when {
            pass.listingsResponse.listings.isEmpty() -> ListingsProps.NoListings.EventHasNoListings(isTracking = isTracking)
            // An empty list, not null, means a marker is selected but it holds no listings. The
            // lambda reads the field when tapped, so a callback assigned later still applies, and
            // a null callback does nothing.
            selectedMarkerListings != null && selectedMarkerListings.isEmpty() ->
                ListingsProps.NoListings.RowOrSectionHasNoListings { mapActionClearSelectedMarker?.invoke() }
            pass.filteredListings.listings.isEmpty() -> ListingsProps.NoListings.FiltersHasNoListings(isTracking = isTracking)
            // Reached when the filters leave listings but the list handed in is empty.
            lists.allListings.isEmpty() -> ListingsProps.NoListings.ViewportHasNoListings { mapActionZoomOut?.invoke() }
            else -> {
                // Records what the list is about to show, either the selection or the whole list,
                // for trackListingsShow.
                lastShownListings = ShownListings(event, selectedMarkerListings ?: lists.allListings)
                ListingsProps.ListingsAvailable(
                    listingsViewMode = if (selectedMarkerListings != null) ListingsViewMode.SELECTED_MARKER else ListingsViewMode.ALL,
                    returnPolicy = returnPolicy,
                    listings = lists.allListings,
                    selectedMarkerListings = selectedMarkerListings,
                    sortMethod = sortMethod,
                    isPrimaryOnly = isPrimaryOnly,
                    isPrimaryFilterEnabled = pass.listingsResponse.primaryListingFilterConfig.showPrimaryFilter,
                    promotions = promotion,
                )
            }
        }
    }

    /**
     * The listings response the controllers hold carries no return policy, so none is shown.
     */
    private fun newReturnPolicyOf(response: ListingsResponse): ReturnPolicy = ReturnPolicy.DontShow

    /**
     * Suspends until the pricing option is known, then ranks the listings' market intel with it
     * and returns the badge of listing, or null when it earns none.
     */
    suspend fun marketIntelOf(listing: Listing, listings: List<Listing>): ListRowMarketIntel? {
        // first() suspends until the relay has a value; once it has one, BehaviorRelay replays it
        // and the call returns at once.
        val pricingOption = pricingOptionRelay.asFlow().first()
        // Badges are worked out over the whole list, then this listing's entry is looked up by id,
        // giving null when it has none.
        return determineMarketIntelBadgesLogic(
            allListings = listings,
            activePricingOption = pricingOption,
            forTicketPerSection = null,
            areaBadgesEnabled = false,
            hideLockedListings = false,
            sectionAreaBadgeGroups = null,
        )[listing.id]
    }

    fun onMapPannedFirst() = trackMapPanFirst()

    fun onMapZoomedFirst(gesture: MapZoomGesture) = trackMapZoomFirst(gesture)

    fun trackListingsShownOnMapInteraction() = trackListingsShowOnMapInteraction()

    fun trackListingsShow(
        listings: ShownListings,
        method: TsmEnumEventListingsShowMethod,
        numUnselectedListings: Int,
    ) {
        val show = TsmEventListingsShow(listings.event.id, method)
        // Counts shown plus unselected listings; for example, 3 shown with 7 unselected gives 10.
        show.num_listings = (listings.listings.size + numUnselectedListings).toLong()
        show.num_global_market_intel_listings = listings.listings.count { it.marketIntelProps != null }.toLong()
        // Any IsVerifiedByGalroTroEnabled other than Impl leaves the field null.
        show.has_verified_messaging = (isVerifiedByGalroTroEnabled as? IsVerifiedByGalroTroEnabled.Impl)?.invoke(listings.event)
        eventAnalytics.actionTracker.track(show)
    }

    fun dispose() {
        // The relays keep their last values but stop updating. A CompositeDisposable that is
        // already disposed disposes anything added later, so setRenderer after this renders
        // nothing.
        disposables.dispose()
    }

    data class ShownListings(
        val event: Event,
        val listings: List<Listing>,
    )

    /**
     * Set by the map view; listingsPropsOf's callbacks read these only when invoked.
     */
    var mapActionClearSelectedMarker: (() -> Unit)? = null
    var mapActionZoomOut: (() -> Unit)? = null

    /**
     * BehaviorRelay replays the latest props to the renderer at once. Each call adds another
     * subscriber, and earlier renderers keep receiving until dispose.
     */
    fun setRenderer(
        scheduler: Scheduler,
        renderer: (EventScreenProps) -> Unit,
    ) {
        renderRelay.observeOn(scheduler).subscribe(renderer).also {
            disposables.add(it)
        }
    }

    sealed class EventScreenProps {

        object Loading : EventScreenProps()

        // Past Event UI
        data class PastEvent(val mapDataState: MapDataState, val performer: Performer?) : EventScreenProps()

        /**
         * Failures at screen level, as opposed to ListingsProps.Failure, which covers the listings
         * part only.
         */
        sealed class Failure : EventScreenProps() {
            interface RetriableFailure {
                val retry: (() -> Unit)?
            }

            // A catch all for unexpected results
            class UnknownFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is UnknownFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry?.hashCode() ?: 0
                override fun toString(): String = "UnknownFailure(retry=$retry)"
            }

            /**
             * retry is always null, so any two NetworkFailure instances are equal and hash to 0.
             */
            class NetworkFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NetworkFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry?.hashCode() ?: 0
                override fun toString(): String = "NetworkFailure(retry=$retry)"
            }
        }

        sealed class UpcomingEvent : EventScreenProps() {
            /**
             * Carries the listings props together with the map state and the applied access code,
             * which is null when none is applied.
             */
            data class ListingsOrMapNonFailed(
                val event: Event,
                val listingsProps: ListingsProps,
                val mapDataState: MapDataState,
                val currentAccessCode: AppliedCode?,
            ) : UpcomingEvent()

            // Request failed for listings (and map)
            data class ListingsAndMapBothFailed(
                val event: Event,
                val retry: () -> Unit,
                val quantityFilterEnabled: Boolean,
            ) : UpcomingEvent()
        }
    }

    sealed class ListingsProps {
        object Loading : ListingsProps()

        data class ListingsAvailable(
            val listingsViewMode: ListingsViewMode,
            val returnPolicy: ReturnPolicy,
            val listings: List<Listing>,
            val selectedMarkerListings: List<Listing>?,
            val sortMethod: ListingSortMethod,
            val isPrimaryOnly: Boolean,
            val isPrimaryFilterEnabled: Boolean,
            val promotions: EventPromotionViewModel?,
        ) : ListingsProps()

        /**
         * The cases of an upcoming event with nothing to list; each carries what its empty state
         * needs, such as tracking status or a recovery action.
         */
        sealed class NoListings : ListingsProps() {
            data class EventHasNoListings(val isTracking: Boolean) : NoListings()
            data class FiltersHasNoListings(val isTracking: Boolean) : NoListings()
            data class RowOrSectionHasNoListings(val clearSelectedMarker: () -> Unit) : NoListings()
            data class ViewportHasNoListings(val resetZoom: () -> Unit) : NoListings()
            data class VenueAreaHasNoListings(val clearFilters: () -> Unit, val viewAllAreas: () -> Unit) : NoListings()
            object WebRemediation : NoListings()
        }

        sealed class Failure : ListingsProps() {
            interface RetriableFailure {
                val retry: (() -> Unit)?
            }

            /**
             * As a data class, equality compares retry by lambda reference, so two failures with
             * different lambdas differ.
             */
            data class UnknownFailure(
                override val retry: (() -> Unit),
            ) : Failure(), RetriableFailure

            /**
             * retry is always null, so all instances are equal.
             */
            class NetworkFailure : Failure(), RetriableFailure {
                override val retry: (() -> Unit)?
                    get() = null

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is NetworkFailure) return false
                    return retry == other.retry
                }

                override fun hashCode(): Int = retry?.hashCode() ?: 0
                override fun toString(): String = "NetworkFailure(retry=$retry)"
            }
        }
    }

    /**
     * A null selectedMarkerListings means no marker is selected; an empty list means a selected
     * marker with no listings.
     */
    data class ListingsViewLists(
        val allListings: List<Listing>,
        val selectedMarkerListings: List<Listing>?,
    )

    /**
     * SELECTED_MARKER is chosen whenever selectedMarkerListings is non-null, even though the props
     * still carry the whole list.
     */
    enum class ListingsViewMode {
        ALL,
        SELECTED_MARKER,
    }
}
