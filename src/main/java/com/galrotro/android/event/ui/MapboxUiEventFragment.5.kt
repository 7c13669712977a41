/*
 * Builds the event screen's listings list, map and app-bar pill, and connects them to the screen's
 * data streams. onAfterCreateView creates the EventUiManager and subscribes the pill controller to
 * the event. onCreate starts coroutines that fill the Compose-backed event, resize the map, feed
 * lastPriceRelay and flush filter analytics. onCreateCustomView renders the Compose layout,
 * subscribes to the presentation relays and hands the pill controller its dependencies, including
 * lastPriceRelay. The lateinit eventUiManager and presentation must be assigned before the methods
 * that read them run.
 */
package com.galrotro.android.event.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Dependencies
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.event.ui.listing.vertical.Listener
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.coroutines.rx2.disposeWith
import com.galrotro.domain.common.model.event.Event
import com.galrotro.pricegraph.PriceGraphController
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.combineLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Takes dependencies from both an arch2 scope and a legacy scope, and receives browser-open
 * requests through PresalesContract.Listener.
 */
internal class MapboxUiEventFragment :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * All interactions on the List and Map of Listings
     */
    private lateinit var eventUiManager: EventUiManager

    /**
     * Read in onCreate and onCreateCustomView; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presentation: EventUiPresentation

    private val arch2ScopedDependencies: Dependencies by arch2Dependencies()

    /**
     * The lambdas look up viewModelProvider and the dependencies only when mapState calls them,
     * and the fragment itself is passed as the dependency source.
     */
    private val mapState = GalroTroMapStateImpl(
        viewModelProvider = { viewModelProvider },
        getDependencies = { this },
        developerToggle = DeveloperToggles.MapboxClustering.OverlapCoordinates,
    )

    /**
     * Resolved through the arch2 scope delegate; the legacy-scope delegates below work the same
     * way against the legacy scope.
     */
    private val computationDispatcher: ParallelComputationDispatcher by arch2Scope { it.computationDispatcher }

    private val listingFiltersAnalytics: ListingFiltersAnalytics by legacyScope { it.listingFiltersAnalytics }

    private val priceGraphController: PriceGraphController by legacyScope { it.priceGraphController }

    private val eventPillController = EventPillController()

    /**
     * Held in Compose state, so the layout recomposes when onCreate assigns the loaded event; it
     * stays null until then, and EventUiManager reads it through a lambda so it always sees the
     * current value.
     */
    private var event: Event? by mutableStateOf(null)

    /**
     * A BehaviorRelay replays its newest price to late subscribers; it is fed from
     * loadListingsFlow and handed to the pill controller.
     */
    private val lastPriceRelay = BehaviorRelay.create<Int>()

    /**
     * Forwards list callbacks to the fragment's own handlers; its methods are passed by reference
     * into EventUiManager.
     */
    private val verticalListingsListListener = object : Listener {
        override fun onEventExpiredClicked() {
            this@MapboxUiEventFragment.onEventExpiredClicked()
        }

        override fun onChangeSortClicked() {
            this@MapboxUiEventFragment.onChangeSortClicked()
        }

        override fun onEventPromotionClicked(promotion: EventPromotionViewModel) {
            this@MapboxUiEventFragment.onEventPromotionClicked(promotion)
        }
    }

    interface Injector {
        fun getDependencies(): LegacyDependencies
    }

    // region > Effects

    override fun onAfterCreateView(
        fragmentState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?,
    ) {
        // initialize the listing and map manager objects
        eventUiManager = EventUiManager(
            lifecycleScope,
            mainDispatcher,
            computationDispatcher,
            priceDisplayHelper,
            currencyHolder,
            { event },
            { isSingleSeat },
            { screenOrientation() },
            verticalListingsListListener::onEventExpiredClicked,
            verticalListingsListListener::onChangeSortClicked,
            verticalListingsListListener::onEventPromotionClicked,
            ::closeSelectedMarkerListings,
            listingFiltersController::reset,
            ::onListingTapped,
        )

        // Only a fresh creation or one cleared in the background registers the filter analytics
        // streams and counts as an initial load; IN_BACKGROUND subscribes nothing here.
        val isInitialLoad = when (fragmentState) {
            BaseGalroTroFragment.FragmentCreationState.FROM_SCRATCH,
            BaseGalroTroFragment.FragmentCreationState.CLEARED_IN_BACKGROUND,
            -> {
                // track filter changes, skipping the initial value of each stream
                val analytics = listingFiltersAnalytics
                val filtersController = analytics.listingFiltersController

                // combineLatest first emits once both streams have a value, and skip(1) drops that
                // first pair, so with event E and eTickets false nothing is logged until the
                // toggle changes, giving onETicketsChanged(E, true). LATEST keeps only the newest
                // toggle if the subscriber falls behind, and disposal follows
                // analytics.componentScope rather than the fragment.
                analytics.event
                    .combineLatest(filtersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (event, eTicketsOnly) -> analytics.onETicketsChanged(event, eTicketsOnly) }
                    .disposeWith(analytics.componentScope)

                analytics.event
                    .combineLatest(filtersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
                    .skip(1)
                    .subscribe { (event, eligibleOnly) -> analytics.onPromoCodeEligibleChanged(event, eligibleOnly) }
                    .disposeWith(analytics.componentScope)

                true
            }

            BaseGalroTroFragment.FragmentCreationState.IN_BACKGROUND -> false
        }

        // Delivered on the main thread and disposed by AutoDispose according to the fragment's
        // lifecycle; an initial load initializes the pill and a background recreation only updates
        // it.
        eventExtraHandler
            .event()
            .toObservable()
            .observeOn(rxSchedulerFactory2.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe {
                if (isInitialLoad) {
                    eventPillController.initialize(it)
                } else {
                    eventPillController.update(it)
                }
            }
    }

    /**
     * Parses the event URL and opens it through the custom tabs controller.
     */
    override fun onClickToBrowser(event: Event) {
        val uri = Uri.parse(event.url)

        val webUri = navigation.webUri as WebUriNavigable.CustomTabsControllerImpl
        val activity = requireActivity()
        val onError: (Uri, Exception?) -> Unit = { failedUri, exception ->
            trackCustomException(
                message = "Uri navigation",
                additionalInfo = bundleOf("uri" to failedUri),
                exception = exception,
            )
        }

        // The catch handles exceptions thrown synchronously, while the lambda handles failures
        // that safeOpen reports itself; both go to trackCustomException with the URI in the
        // bundle.
        try {
            webUri.customTabsController.safeOpen(activity, uri, { onError(uri, it) })
        } catch (e: Exception) {
            onError(uri, e)
        }
    }

    /**
     * Each block runs in lifecycleScope and is cancelled with it.
     */
    override fun onCreate() {
        lifecycleScope.launch {
            // Suspends until the event source yields, then the assignment triggers recomposition
            // of the layout.
            event = eventExtraHandler.event().await()
        }

        lifecycleScope.launch {
            // collectLatest cancels a map resize that is still running when a newer value arrives.
            eventExtraHandler.eventWithTicketGroups()
                .collectLatest {
                    updateMapDimensions(it)
                }
        }

        lifecycleScope.launch {
            presentation.loadListingsFlow.collect {
                lastPriceRelay.accept(it)
            }
        }

        // Runs on the computation dispatcher, and flushes listing filter analytics after every
        // view state whose listings are not loading; collect() only drives onEach.
        lifecycleScope.launch(computationDispatcher) {
            presentation.viewState()
                .onEach { viewState ->
                    if (viewState.listingData.isLoading.not()) {
                        listingFiltersAnalytics.flush()
                            .subscribe()
                            .disposeWith(listingFiltersAnalytics.componentScope)
                    }
                }
                .collect()
        }
    }

    /**
     * Builds the Compose hierarchy and then connects the presentation relays and the pill
     * controller.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = setContent(
            provisioning = arch2ScopedDependencies.provisioning,
        ) {
            // Starts from an empty UiModel, while the pill starts as null, until the first
            // emission of each.
            val renderState = eventUiManager
                .uiModel
                .collectAsState(initial = UiModel())

            val appBarPill = eventPillController
                .uiModel
                .collectAsState(initial = null)

            // Runs during composition, so the presentation receives the pill value again on every
            // recomposition.
            presentation.updateAppBarPill(appBarPill.value)

            MapboxEventFragmentLayout(
                event = event,
                renderState = renderState,
                priceDisplayHelper = priceDisplayHelper,
                viewModelProvider = mapState.viewModelProvider,
                actions = eventUiManager.actions(
                    onDragHandleClick = ::onDragHandleClick,
                ),
                eventAnalytics = eventAnalytics,
                onPreviouslyChatted = ::handlePreviouslyChatted,
            )
        }

        // Added to presentation.disposables, so these subscriptions live as long as the
        // presentation does, not the view.
        presentation.disposables.add(
            presentation.renderRelay
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(this::render),
        )

        // distinctUntilChanged stops a repeated anchor from being handled twice.
        presentation.disposables.add(
            presentation
                .sheetAnchorRelay
                .distinctUntilChanged()
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(this::handleSheetAnchor),
        )

        // Lets the presentation reset the map camera and clear the selected marker without holding
        // the map itself.
        presentation.mapActionZoomOut = mapState::resetCamera
        presentation.mapActionClearSelectedMarker = ::closeSelectedMarkerListings

        // selectTicketGroup overrides the list's peek state before selecting, so the selection is
        // applied on top of the overridden state.
        eventPillController.dependencies = EventPillController.Dependencies(
            listingFiltersController = listingFiltersController,
            priceGraphController = priceGraphController,
            listingPackagesController = listingsPackagesController,
            eventAnalytics = eventAnalytics,
            event = mapDataController.event(),
            resources = resources,
            accessCodeProvider = accessCodeProvider,
            priceDisplayHelper = priceDisplayHelper,
            currencyHolder = currencyHolder,
            closeTicketGroup = { eventUiManager.close() },
            selectTicketGroup = { ticketGroup, source ->
                eventUiManager.listState.overridePeekState()
                eventUiManager.select(listing = ticketGroup, trigger = source)
            },
            updateFeeInclusive = ::updateFeeInclusive,
            updateIsEticket = ::updateETicket,
            updatePromoCodeEligibility = ::updatePromoCodeEligibility,
            updateQuantity = ::updateQuantity,
            reset = ::resetFilters,
            lastPriceRelay = lastPriceRelay,
        )

        return view
    }
}
