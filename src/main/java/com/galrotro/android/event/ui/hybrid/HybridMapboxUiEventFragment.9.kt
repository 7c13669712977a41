package com.galrotro.android.event.ui.hybrid

import android.annotation.SuppressLint
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.event.MapDebugController
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.tracking.data.bridging.TrackingHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

    private var _binding: FragmentMapboxEventHybridBinding? = null

    @Inject
    lateinit var promotionsInteractor: EventPromotionsInteractor

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var mapDebugController: MapDebugController

    @Inject
    lateinit var eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper

    @Inject
    lateinit var eventAnalytics: HybridEventAnalytics

    @Inject
    lateinit var trackingHandler: TrackingHandler

    @Inject
    lateinit var listingsPackagesController: HybridListingsPackagesController

    /**
     * requireArguments() throws if the fragment has no arguments. requireNotNull throws if the
     * Configuration parcelable, stored under its class name, is absent.
     */
    private val configuration: Configuration by lazy {
        requireNotNull(requireArguments().getParcelable<Configuration>(Configuration::class.java.name))
    }
    private val eventRelay = BehaviorRelay.create<Event>()
    /**
     * The empty default lets the highlight combineLatest below emit before any listings arrive.
     */
    private val listingsRelay = BehaviorRelay.createDefault<List<Listing>>(emptyList())
    private val noListingsRelay = BehaviorRelay.create<Boolean>()
    private val eventPromotionsViewModelRelay = BehaviorRelay.createDefault<List<EventPromotionViewModel>>(emptyList())
    private val selectedMarkerListingPrivateRelay = BehaviorRelay.create<Option<HybridSelectedMarkerListings>>()
    private val trackingSource = BehaviorRelay.create<Boolean>()
    /**
     * The None default means no listing is highlighted until one is accepted, and the highlight
     * stream still emits immediately.
     */
    private val highlightedListingRelay = BehaviorRelay.createDefault<Option<Listing>>(None)
    private val lastPriceRelay = BehaviorRelay.create<CurrentMinMaxPrice>()

    /**
     * Shows the event in the toolbar and registers the subscriptions that keep the map, listings,
     * filters, promotions, access codes and analytics in sync with it.
     */
    @SuppressLint("AutoDispose")
    fun setupDisposables(event: Event, isEventStale: Boolean, hasLoadedPromotions: Boolean) {
        // Data refresh runs only for a stale event whose promotions have not been loaded. The same
        // condition gates the promotions fetch below.
        if (!hasLoadedPromotions && isEventStale) {
            mapDataController.refreshAllData()
        }

        val hybridUiToolbar = _binding!!.hybridUiToolbar
        // The short title is used only when it is non-null and non-empty. Otherwise the full title
        // is shown.
        hybridUiToolbar.setTitle(event.shortTitle?.takeIf { it.isNotEmpty() } ?: event.title)
        hybridUiToolbar.setSubtitle(
            DateHelper.getEventDayDateTimeUnpretty(
                requireContext(),
                event.datetimeLocal,
                event.isDateAndTimeTbd,
                event.isDateTbd,
                event.isTimeTbd
            )
        )

        // A deeplinked access code is applied only to an unexpired event and only when the event
        // is stale.
        if (!event.isExpired() && isEventStale) {
            eventActivityDeeplinkAccessCodeHelper.handleDeeplinkAccessCode(event.id)
        }

        listingsPackagesController.event = event

        val listingIdSelectionOrNull = when (val listingIdSelection = configuration.params.listingIdSelection) {
            is Configuration.Params.ListingIdSelection.CheckOut -> {
                listingIdSelection.listingId
            }
            is Configuration.Params.ListingIdSelection.Highlight -> {
                listingIdSelection.listingId
            }
            is Configuration.Params.ListingIdSelection.None -> {
                null
            }
        }

        // The event goes into the BehaviorRelay before any subscription below exists, so every
        // eventRelay subscriber gets it at once. The withLatestFrom(eventRelay) chains would
        // otherwise drop listings that arrive before the event.
        eventRelay.accept(event)

        // Only the list held in listingsRelay at subscription time is searched. If it has no
        // listing with this id, the Maybe completes empty and nothing opens.
        listingIdSelectionOrNull?.let { listingId ->
            val singleListing = listingsRelay
                .firstElement()
                .flattenAsObservable { it }
                .filter { it.id == listingId }
                .firstElement()

            registerDisposable {
                singleListing
                    .subscribe(
                        {
                        },
                        {
                        },
                        {
                        }
                    )
            }

            // Only a CheckOut selection opens checkout. A Highlight selection resolves the listing
            // but takes no action here.
            if (configuration.params.listingIdSelection is Configuration.Params.ListingIdSelection.CheckOut) {
                registerDisposable {
                    singleListing.subscribe { listing -> openCheckout(listing, event) }
                }
            }
        }

        registerDisposable {
            mapDataController.listings()
                .subscribe { listingFiltersController.updatePillsFromApi(it.pills) }
        }

        registerDisposable {
            // withLatestFrom pairs each response with the current event. Responses that arrive
            // before an event has been accepted are dropped.
            mapDataController.listings()
                .withLatestFrom(eventRelay) { listings, event -> listings to event }
                .subscribe { (listings, event) ->
                    listingFiltersController.setListings(event.id, listings)
                }
        }

        registerDisposable {
            // Viewport listings are ignored until the first non-empty batch. LATEST backpressure
            // drops intermediate batches while sorting runs on the computation scheduler.
            _binding!!
                .galrotroMap
                .viewportListings
                .observeOn(rxSchedulerFactory2.computation())
                .toFlowable(BackpressureStrategy.LATEST)
                .skipWhile { it.listings.isEmpty() }
                .map { mappedListings -> mappedListings.listings }
                .distinctUntilChanged()
                .compose(listingFiltersController.sort())
                .map { sortedListings -> sortedListings.toList() }
                .let { sortedViewportListings ->
                    // filtered listings are only shown until the first viewport listings arrive
                    Flowable
                        .merge(
                            listingFiltersController
                                .filteredListings()
                                .observeOn(rxSchedulerFactory2.computation())
                                .takeUntil(ObservableFromPublisher(sortedViewportListings))
                                .toFlowable(BackpressureStrategy.LATEST)
                                .distinctUntilChanged(),
                            sortedViewportListings
                        )
                        .distinctUntilChanged()
                }
                .onBackpressureLatest()
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(::showListings)
        }

        registerDisposable {
            // An empty listings response is reported each time it arrives.
            mapDataController.listings()
                .withLatestFrom(eventRelay) { listingsResponse, event -> listingsResponse to event }
                .subscribe { (listingsResponse, event) ->
                    if (listingsResponse.listings.isEmpty()) {
                        eventAnalytics.onNoListingsShown(event)
                    }
                }
        }

        // emit whether listings are empty
        registerDisposable {
            // The relay is reset to false on subscribe. It only reports emptiness once both the
            // map config request and the listings response are complete.
            Flowable.combineLatest(
                mapDataController.listings().toFlowable(BackpressureStrategy.LATEST),
                eventExtraHandler.event().toFlowable().onBackpressureLatest(),
                mapDataController.mapConfigRequestState().toFlowable(BackpressureStrategy.LATEST),
                { listings, event, mapConfigState -> Triple(listings, event, mapConfigState) }
            )
                .observeOn(rxSchedulerFactory2.computation())
                .doOnSubscribe { noListingsRelay.accept(false) }
                .filter { (_, _, mapConfigState) -> mapConfigState.isComplete }
                .filter { (listings, _, _) -> listings.isComplete }
                .map { (listings, _, _) -> listings.listings.isEmpty() }
                .subscribe(noListingsRelay::accept)
        }

        // A null selection becomes None, so the relay always carries an Option. Stream errors go
        // to the crash reporter instead of crashing.
        registerDisposable {
            _binding!!.galrotroMap
                .selectedMarkerListings
                .map { it.toOption() }
                .subscribe(selectedMarkerListingPrivateRelay, crashReporter::failsafe)
        }

        registerDisposable {
            selectedMarkerListingPrivateRelay
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()
                .flatMap { option ->

                    Flowable.combineLatest(
                        mapDataController.listings().toFlowable(BackpressureStrategy.LATEST),
                        eventExtraHandler.event().toFlowable(),
                        { listings, event -> Triple(listings, event, option) }
                    )
                }
                .ignoreElements()
                .subscribeBy(onError = crashReporter::failsafe)
        }

        registerDisposable {
            eventRelay
                .subscribe(eventAnalytics::onEventShown)
        }

        registerDisposable {
            // Only Some selections are tracked. A deselection (None) never reaches
            // trackSelectedMarkerListings.
            Observable.combineLatest(
                selectedMarkerListingPrivateRelay
                    .filter { it is Some }
                    .map { (it as Some).value },
                mapDataController.listings(),
                eventExtraHandler.event().toObservable(),
                { selectedMarkerListings, listings, event -> Triple(selectedMarkerListings, listings, event) }
            )
                .subscribe(::trackSelectedMarkerListings, crashReporter::failsafe)
        }

        registerDisposable {
            // Each source takes one item, and so does the combination. Together this tracks only
            // the first load, once per call.
            Observable.combineLatest(
                listingFiltersController.filteredListings().take(1),
                _binding!!.galrotroMap.viewportListings.take(1),
                eventExtraHandler.event().toObservable(), { filteredListings, viewportListings, event -> Triple(filteredListings, viewportListings, event) }
            )
                .take(1)
                .subscribe(::trackFirstListingsLoad)
        }

        registerDisposable {
            // DEBUG
            mapDebugController
                .showFps()
                .subscribe(::showFpsCounter)
        }

        registerDisposable {
            // DEBUG
            mapDebugController
                .simulateLoadFailure()
                .subscribe(::simulateMapLoadFailure)
        }

        registerDisposable {
            // An empty listings response never triggers the pin view log.
            Observable.combineLatest(
                eventExtraHandler
                    .event()
                    .toObservable(),
                mapDataController.listings()
                    .filter { it.listings.isNotEmpty() },
                { event, listings -> event to listings }
            )
                .observeOn(rxSchedulerFactory2.main())
                .subscribe {
                    eventAnalytics.logEventPinView(
                        event = it.first,
                        source = configuration.params.source
                    )
                }
        }

        if (isEventStale && !hasLoadedPromotions) {
            registerDisposable {
                promotionsInteractor
                    .fetchPromotions(event)
                    .doOnSuccess {
                        // The raw promotions are emitted before being mapped to view models for
                        // the relay.
                        emitEventPromotionCoxcomb(it)
                    }
                    .map { it.toCoxcombViewModel() }
                    .subscribe(eventPromotionsViewModelRelay)
            }
        }

        registerDisposable {
            accessCodeProvider
                .accessCode()
                .subscribe { accessCode ->
                    when (accessCode) {
                        is AccessCode.Applied -> analyticsEventRouter.accessCodeApplied(
                            event = accessCode.event,
                            code = accessCode.code
                        )
                        is AccessCode.Removed -> analyticsEventRouter.accessCodeRemoved(
                            event = accessCode.event,
                            code = accessCode.code
                        )
                    }
                }
        }

        registerDisposable {
            accessCodeProvider
                .validateAccessCodeErrors()
                .subscribe { payload ->
                    analyticsEventRouter.accessCodeValidationFailed(
                        code = payload.code,
                        userMessage = payload.userReadableErrorMessage
                    )
                }
        }

        registerDisposable {
            // Errors for other events are dropped. Errors that arrive before eventRelay holds a
            // value are also lost, because of withLatestFrom.
            trackingHandler
                .observeErrors()
                .withLatestFrom(eventRelay) { errorPayload, eventPayload -> errorPayload to eventPayload }
                .filter { (errorPayload, eventPayload) -> errorPayload.eventId == eventPayload.id }
                .map { (errorPayload, _) -> errorPayload }
                .map { analyticsEventRouter.errorStringFromErrorTracker(it) }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(::showError)
        }

        registerDisposable {
            eventRelay
                .flatMap {
                    zoneViewModel(it)
                        .map { it.trackingEnabled() }
                }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(trackingSource)
        }

        registerDisposable {
            // Map interactions while the fragment is not resumed do not collapse the list.
            _binding!!.galrotroMap.interactions
                .filter { isResumed }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe {
                    collapseListingsList()
                }
        }

        registerDisposable {
            // The zoom is reported at most once per call. It waits until the event, the venue
            // config and a zoom interaction have all emitted.
            Observable.combineLatest(
                eventRelay,
                mapDataController.venueConfig(),
                _binding!!.galrotroMap.interactions
                    .filter { it.isZoom },
                { event, venueConfig, interaction -> Triple(event, venueConfig, interaction) }
            )
                .take(1)
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { (event, venueConfig, _) ->
                    eventAnalytics.onMapZoomed(event, venueConfig)
                }
        }

        registerDisposable {
            // The pan is reported at most once per call, and only after the event and venue config
            // are available.
            Observable.combineLatest(
                eventRelay,
                mapDataController.venueConfig(),
                _binding!!.galrotroMap.interactions
                    .filter { it.isPan },
                { event, venueConfig, interaction -> Triple(event, venueConfig, interaction) }
            )
                .take(1)
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { (event, venueConfig, _) ->
                    eventAnalytics.onMapPanned(event, venueConfig)
                }
        }

        registerDisposable {
            @Suppress("UNCHECKED_CAST")
            val highlightedListingWithListings = Observable.combineLatest(listOf(highlightedListingRelay, listingsRelay)) { array ->
                array[0] as Option<Listing> to array[1] as List<Listing>
            }
            highlightedListingWithListings
                .map { (highlightedListing, listings) ->
                    highlightedListing.filter { highlighted -> listings.any { it.id == highlighted.id } }
                }
                .subscribe {
                    showHighlightedListing(it)
                }
        }

        registerDisposable {
            Observables.combineLatest(
                listingFiltersController.filters(),
                mapDataController.listings()
            )
                .subscribe { (filters, listingsResponse) ->
                    if (listingsResponse.listings.isNotEmpty()) {
                        listingsPackagesController.setFilters(filters)
                    }
                }
        }

        registerDisposable {
            // Each price accepted into lastPriceRelay, including a replayed one, updates the
            // filter price range.
            lastPriceRelay
                .subscribe {
                    listingFiltersController.updatePriceRange(currentMinMaxPrice = it)
                }
        }

        registerDisposable {
            Observable.combineLatest(
                eventRelay,
                mapDataController.listings(),
                { event, listingsResponse -> event to listingsResponse }
            )
                .map { (event, listingsResponse) -> listingsResponse.listings.filter { it.eventId == event.id } }
                .subscribe { listings ->
                    listingsRelay.accept(listings)
                }
        }

        registerDisposable {
            Observable.combineLatest(
                eventRelay,
                mapDataController.listingRequestState(),
                { event, requestState -> event to requestState }
            )
                .subscribe { (event, requestState) ->
                    if (requestState.isError) {
                        eventAnalytics.onListingsLoadFailed(event)
                    }
                }
        }

        registerDisposable {
            eventRelay.subscribe { event -> eventPriceController.init(event) }
        }
    }
}
