/*
 * Hosts an event screen that pairs a map with ticket listings. The fragment component is built
 * from the host activity's component. injectSelf then stores the legacy dependencies and wires
 * relays, map state and controller streams into an EventUiPresentation, whose disposal is tied to
 * onDestroy. Listing clicks come back from the presentation into handleListingClick, which tracks
 * analytics and starts checkout. Two Compose state flags for the bottom sheets feed
 * isVenueAreasShown. Anything resolved from the legacy scope must wait until injectSelf has set
 * the lateinit dependencies.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.di.EventCustomTabsModule
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.tracking.data.bridging.TrackingHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * Works with two dependency scopes: arch2 dependencies are created lazily from this fragment,
 * while legacy ones arrive through Injector in injectSelf.
 */
class MapboxUiEventFragment : BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(), HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>, PresalesContract.Listener, RumScreen {
    interface Host

    interface Injector {
        val dependencies: LegacyDependencies
    }

    /**
     * Assigned only in injectSelf; reading legacyScopedDependencies before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _legacyScopedDependencies: LegacyDependencies

    /**
     * Read in handleListingClick and forwarded to checkout as-is, including when still null.
     */
    private var mapGeometry: MapGeometryResponse? = null
    private var venueConfig: VenueConfig? = null

    override val rumViewName: RumViewName = RumViewName.EVENT

    override val arch2ScopedDependencies: Dependencies by lazy { Dependencies(this) }

    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies

    private val mapState = GalroTroMapStateImpl()

    /**
     * Resolved on first access from the "configuration" argument; requireArguments throws if the
     * fragment has no arguments, and requireNotNull throws if that key holds no parcelable.
     */
    val configuration: Configuration by lazy {
        requireNotNull(requireArguments().getParcelable<Configuration>("configuration"))
    }

    private val analytics: ActionTracker by arch2Scope()
    /**
     * Lazy, so analytics and trackingHandler are resolved on first use rather than during
     * construction, before the scopes exist.
     */
    private val eventAnalytics: EventAnalyticsImpl by lazy { EventAnalyticsImpl(analytics, trackingHandler) }
    private val mainDispatcher: MainDispatcher by arch2Scope()
    private val rxSchedulerFactory2: RxSchedulerFactory2 by legacyScope()
    private val trackingHandler: TrackingHandler by legacyScope()

    private val priceDisplayHelper: PriceDisplayHelper by arch2Scope()
    private val getExperimentAssignment: Any by arch2Scope()
    private val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic by arch2Scope()
    private val currencyHolder: EventCurrencyHolder by legacyScope()

    private val accessCodeProvider: AccessCodeProvider by legacyScope()
    private val eventExtraHandler: EventExtraHandler by legacyScope()
    private val infoWindowHandler: EventInfoWindowHandler by legacyScope()
    private val listingFiltersController: ListingFiltersController by legacyScope()
    private val listingSortOptions: ListingSortOptions by legacyScope()
    private val listingsPackagesController: ListingsPackagesController by legacyScope()
    private val mapDataController: MapDataController by legacyScope()
    private val navigation: Navigation by legacyScope()
    private val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled by legacyScope()

    /**
     * Backed by Compose snapshot state, so the snapshotFlow in isVenueAreasShown re-emits whenever
     * this or the quantity flag changes; only this class can write it.
     */
    private var isShowingPriceFilterBottomSheet by mutableStateOf(false)
        private set
    private var isShowingQuantitySelectionBottomSheet by mutableStateOf(false)
        private set

    private lateinit var presentation: EventUiPresentation
    /**
     * Holds the presentation's teardown; cleared in onDestroy.
     */
    private val uiDisposables = CompositeDisposable()

    /**
     * BehaviorRelay replays its latest value to each new subscriber; until a list is pushed here,
     * mapPreviews emits nothing.
     */
    private val listingsRelay = BehaviorRelay.create<List<Listing>>()
    private val eventPromotionsViewModelRelay = BehaviorRelay.create<List<EventPromotionsAdapterItemViewModel>>()
    private val trackingSource = BehaviorRelay.create<String>()

    private val accessCodeHelperListener = object : MapboxEventAccessCodeHelperModule.Listener {}

    override fun createInitialState(): FragmentState =
        FragmentState(false, null, false, false, null, CurrentMinMaxPrice())

    /**
     * If a child fragment inside a parent fragment finds no Host, visited holds [Child, Parent],
     * the activity is tried next, and a failure reports "Child, Parent". The component itself
     * always comes from EventHostActivity, whichever object supplied the Host.
     */
    override fun generateFragmentComponent(injector: Injector?): Any {
        // Look for a Host on this fragment, then on each parent fragment, and last on the activity
        val visited = ArrayList<Class<*>>()
        var host: Host? = null
        var fragment: Fragment? = this
        while (fragment != null) {
            visited.add(fragment.javaClass)
            // The safe cast skips fragments that are not InstanceProviders, so the walk continues
            // to the parent instead of failing.
            host = (fragment as? InstanceProvider)?.provideInstance(Host::class.java)
            if (host != null) break
            fragment = fragment.parentFragment
        }
        if (host == null) {
            host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
        }
        if (host == null) {
            // error throws IllegalStateException, aborting component creation.
            error("Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName })
        }

        // The host is provided by EventHostActivity, which owns the component the fragment component is built from
        val eventHostActivity = requireActivity() as EventHostActivity
        // This cast throws ClassCastException if the activity's component is of another type.
        val factory: MapboxEventFragmentComponent.Factory =
            (eventHostActivity.component() as EventHostActivityComponent).newEventFragmentComponentBuilder()
        return factory.create(
            EventCheckoutModule(),
            EventCustomTabsModule(eventHostActivity),
            MapboxEventAccessCodeHelperModule(eventHostActivity, accessCodeHelperListener),
            EventHostNavigationModule(eventHostActivity.navigation),
        )
    }

    override fun injectSelf(injector: Injector) {
        this._legacyScopedDependencies = injector.dependencies

        // Converts the controller's event stream to an Observable for the presentation.
        val mapDataControllerEvent = mapDataController.event().toObservable()
        val listings = listingsRelay.asFlow()
        val selectedMarkerListings = mapState.selectedMarkerListings

        // combine waits until both flows have emitted once, then pairs the latest of each whenever
        // either changes.
        val mapPreviews = combine(listings, selectedMarkerListings) { listingsValue, selectedMarkerListingsValue ->
            listingsValue to selectedMarkerListingsValue
        }
        // startWith gives the presentation an immediate empty list, so it can render before any
        // promotions are pushed.
        val eventPromotionsViewModelsObservable: Observable<List<EventPromotionsAdapterItemViewModel>> =
            eventPromotionsViewModelRelay.startWith(emptyList<EventPromotionsAdapterItemViewModel>())

        presentation = EventUiPresentation(
            mapDataControllerEvent,
            mapPreviews,
            eventPromotionsViewModelsObservable,

            // events
            trackingSource,

            // controllers
            listingFiltersController,
            mapDataController,
            accessCodeProvider,

            // Schedulers
            rxSchedulerFactory2.computation(),
            listingSortOptions,
            mainDispatcher,

            // navigation
            { listing: Listing -> handleListingClick(listing) },
            requireActivity()::onBackPressed,
            { isShowingPriceFilterBottomSheet = true },

            // data
            // The experiment assignment is resolved from its scope before the experimentation singleton is handed over
            getExperimentAssignment.let { SgExperimentation },
            currencyHolder,
            determineMarketIntelBadgesLogic,
            eventAnalytics,
            isVerifiedByGalroTroEnabled,
        )

        // Registering dispose here lets the clear in onDestroy tear down the presentation together
        // with any other UI subscriptions.
        uiDisposables.add(SimpleDisposable(presentation::dispose))
    }

    override fun onDestroy() {
        // clear disposes the current entries but leaves the composite usable, unlike dispose.
        uiDisposables.clear()
        super.onDestroy()
    }

    /**
     * Venue areas show only when some exist and no sheet is open. For example, non-empty areas
     * with no sheet give true; opening the price sheet gives false; repeated equal results are
     * dropped by distinctUntilChanged.
     */
    fun isVenueAreasShown(): Flow<Boolean> {
        val venueAreas = mapDataController.venueAreas()
        val isBottomSheetShown: Flow<Boolean> = snapshotFlow {
            isShowingPriceFilterBottomSheet || isShowingQuantitySelectionBottomSheet
        }
        return combine(venueAreas, isBottomSheetShown) { venueAreasValue, isBottomSheetVisible ->
            venueAreasValue.isNotEmpty() && !isBottomSheetVisible
        }.distinctUntilChanged()
    }

    /**
     * Tracking and checkout run in separate coroutines on the lifecycle scope, so a suspended
     * tracking call does not hold back navigation, and both are cancelled when the lifecycle is
     * destroyed.
     */
    fun handleListingClick(listing: Listing) {
        lifecycleScope.launch {
            eventAnalytics.trackListingClick(listing)
        }
        // Local copies capture the values at click time, so later changes to the fields do not
        // affect this checkout.
        val venueConfig = venueConfig
        val mapGeometry = mapGeometry
        lifecycleScope.launch {
            navigation.startCheckoutWithoutTransition(listing, venueConfig, mapGeometry)
        }
    }

    fun hidePriceBottomSheet() {
        // The early return logs a dismissal only when the sheet was actually showing, so repeated
        // hide calls don't produce duplicate events.
        if (!isShowingPriceFilterBottomSheet) return
        isShowingPriceFilterBottomSheet = false
        lifecycleScope.launch {
            eventAnalytics.trackPriceFilterDismissed()
        }
    }

    /**
     * Same guard as the price sheet: the dismissal is tracked once per visible-to-hidden
     * transition.
     */
    fun hideQuantityBottomSheet() {
        if (!isShowingQuantitySelectionBottomSheet) return
        isShowingQuantitySelectionBottomSheet = false
        lifecycleScope.launch {
            eventAnalytics.trackQuantityFilterDismissed()
        }
    }
}
