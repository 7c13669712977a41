package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.Listing
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Formatter
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.maps.MapGeometryResponse
import com.galrotro.domain.common.model.venue.config.VenueConfig
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.tracking.data.bridging.TrackingHandler
import io.reactivex.disposables.CompositeDisposable

/**
 * Collaborators come from two graphs: arch2Scope properties read from Dependencies and legacyScope
 * properties read from LegacyDependencies, so moving a property between them also means moving its
 * binding to the other graph.
 */
class MapboxUiEventFragment :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    interface Injector {
        val dependencies: LegacyDependencies
    }

    companion object {
        public const val TAG: String = "MapboxUiEventFragment"
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var _legacyScopedDependencies: LegacyDependencies
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eventUiManager: EventUiManager
    var mapGeometry: MapGeometryResponse? = null
    var presentation: EventUiPresentation? = null
    var venueAreasAssignment: VenueAreasAssignment? = null
    var venueConfig: VenueConfig? = null

    override val rumViewName: RumViewName = RumViewName.EVENT

    /**
     * The default lazy is synchronized, so the arch2 graph is resolved once on first read and the
     * same instance is returned from then on.
     */
    override val arch2ScopedDependencies: Dependencies by lazy { resolveArch2Dependencies() }

    private val mapGestureState: EventMapGestureState

    /**
     * Built on first use around the fragment's own mapGestureState, so the tracker and the
     * fragment share one gesture state.
     */
    private val parkingMapGestureTracker by lazy { ParkingMapGestureTracker(mapGestureState) }

    private val mapState: GalroTroMapStateImpl

    /**
     * requireArguments() throws IllegalStateException when no arguments bundle was set, so the
     * first read must come after the arguments exist. The bundle is mapped only once, and later
     * changes to it are not seen. The mapper comes from the legacy graph, so the first read also
     * needs that graph.
     */
    private val configuration by lazy { configurationMapper.map(requireArguments()) }

    // Survives process death through the saved instance state
    private val pageViewIdentifier by CommonSavedStateProvider { PageViewIdentifier.create() }

    // Resolved from the arch2 dependency graph
    private val analytics: ActionTracker by arch2Scope { analytics }
    /**
     * The first read also resolves the arch2 analytics binding that this wraps.
     */
    private val eventAnalytics by lazy { EventAnalytics(analytics) }
    private val crashReporter: CrashReporter by arch2Scope { crashReporter }
    private val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter
        by arch2Scope { eventListingsRepositoryLegacyAdapter }
    private val navigator: Navigator by arch2Scope { navigator }
    private val mainDispatcher: MainDispatcher by arch2Scope { mainDispatcher }
    private val computationDispatcher: ParallelComputationDispatcher by arch2Scope { computationDispatcher }
    private val markersDispatcher: NoParallelismComputationDispatcher by arch2Scope { markersDispatcher }
    private val priceDisplayHelper: PriceDisplayHelper by arch2Scope { priceDisplayHelper }
    private val getExperimentAssignment: GetExperimentAssignmentLogic by arch2Scope { getExperimentAssignment }
    private val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic
        by arch2Scope { determineMarketIntelBadgesLogic }

    // Resolved from the legacy dependency graph
    private val accessCodeProvider: AccessCodeProvider by legacyScope { accessCodeProvider }
    private val checkoutController: CheckoutController by legacyScope { checkoutController }
    private val composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies
        by legacyScope { composeListingFiltersControllerDependencies }
    private val configurationMapper: ConfigurationMapper by legacyScope { configurationMapper }
    private val customTabsController: CustomTabsController by legacyScope { customTabsController }
    private val eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper
        by legacyScope { eventActivityDeeplinkAccessCodeHelper }
    private val eventExtraHandler: EventExtraHandler by legacyScope { eventExtraHandler }
    private val infoWindowHandler: EventInfoWindowHandler by legacyScope { infoWindowHandler }
    private val iso8601Formatter: Iso8601Formatter by legacyScope { iso8601Formatter }
    private val listingFiltersAnalytics: ListingFiltersAnalytics by legacyScope { listingFiltersAnalytics }
    private val listingFiltersController: ListingFiltersController by legacyScope { listingFiltersController }
    private val visibleListingCounts: VisibleListingCounts by legacyScope { visibleListingCounts }
    private val listingSortOptions: ListingSortOptions by legacyScope { listingSortOptions }
    private val listingsPackagesController: ListingsPackagesController by legacyScope { listingsPackagesController }
    private val mapDataController: MapDataController by legacyScope { mapDataController }
    private val mapDataDebugController: MapDataDebugController by legacyScope { mapDataDebugController }
    private val navigation: Navigation by legacyScope { navigation }
    private val presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies
        by legacyScope { presaleAccessCodeDependencies }
    private val priceGraphController: PriceGraphController by legacyScope { priceGraphController }
    private val promotionsInteractor: EventPromotionsInteractor by legacyScope { promotionsInteractor }
    private val rxSchedulerFactory2: RxSchedulerFactory2 by legacyScope { rxSchedulerFactory2 }
    private val trackingHandler: TrackingHandler by legacyScope { trackingHandler }
    private val unavailableListingsRepository: UnavailableListingsRepository
        by legacyScope { unavailableListingsRepository }
    private val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic
        by legacyScope { getListingDisplayPriceForEvent }
    private val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic
        by legacyScope { getDefaultPricingOptionLogic }
    private val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled
        by legacyScope { isVerifiedByGalroTroEnabled }
    /**
     * Public so that code outside the fragment can read the event currency.
     */
    public val currencyHolder: EventCurrencyHolder by legacyScope { currencyHolder }

    private val eventPillController: EventPillController

    // Compose state observed by the event screen
    private var event: EventEntity? by mutableStateOf(null)

    /**
     * Each property below starts as null or false. A composition that reads one is subscribed to
     * it, and assigning a different value recomposes those readers. The default structural
     * equality policy ignores an assignment equal to the current value.
     */
    private var eventScreenProps: EventScreenProps? by mutableStateOf(null)

    private var listingsSheetAnchor: Rect? by mutableStateOf(null)

    private var pillBarProps: PillBarProps? by mutableStateOf(null)

    private var onShowFeeItemizationClicked: ((Listing) -> Unit)? by mutableStateOf(null)

    private var listingsListProps: ListingsListProps? by mutableStateOf(null)

    private var selectedMarkerListingListProps: SelectedMarkerListingListProps? by mutableStateOf(null)

    private var listingPriceBreakdownProps: ListingPriceBreakdownProps? by mutableStateOf(null)

    /**
     * Each sheet has its own flag, and nothing in these declarations keeps the flags mutually
     * exclusive, so more than one can be true at once.
     */
    private var isShowingPriceFilterBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingPerksFilterBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingSectionsFilterBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingQuantitySelectionBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingSortMethodBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingVerifiedByGalroTroBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingEventInfoLearnMoreBottomSheet: Boolean by mutableStateOf(false)

    private var packagesBottomSheetType: PackagesBottomSheetType? by mutableStateOf(null)

    private var accessCodeBottomSheetUiOrigin: UiOrigin? by mutableStateOf(null)

    private var shouldShowPresaleListOrAccessCodeModal: Boolean by mutableStateOf(false)

    private var remediationProps: RemediationProps? by mutableStateOf(null)

    private var eventFailedToLoadRetry: (() -> Unit)? by mutableStateOf(null)

    /**
     * Assigning the same message twice in a row is not a change under structural equality, so a
     * repeated message is only shown again if the value is reset in between.
     */
    private var showSnackbar: String? by mutableStateOf(null)

    private var adaWarningListing: Listing? by mutableStateOf(null)

    private var verifiedByGalroTroTrustSignalProps: VerifiedByGalroTroTrustSignalProps? by mutableStateOf(null)

    private val accessCodeHelperListener: AccessCodeHelperFragment.Listener

    private val priceFilterListener: PriceFilterBottomSheet.Listener

    private val quantityListener: QuantityBottomSheet.Listener

    /**
     * After dispose(), anything added here is disposed at once. clear() disposes the current
     * members and keeps the container usable.
     */
    private val uiDisposables: CompositeDisposable

    /**
     * Replays the most recent value to each new subscriber. A relay never signals error or
     * completion, so its subscriptions end only when they are disposed.
     */
    private val listingsRelay: BehaviorRelay<List<Listing>>

    /**
     * Replays the latest promotions model to each new subscriber and never terminates.
     */
    private val eventPromotionsViewModelRelay: BehaviorRelay<EventPromotionsViewModel>

    /**
     * Replays the latest tracking source to each new subscriber and never terminates.
     */
    private val trackingSource: BehaviorRelay<String>

    /**
     * Replays the latest price to each new subscriber and never terminates.
     */
    private val lastPriceRelay: BehaviorRelay<Int>

    private val verticalListingsListListener: VerticalListingsListListener

}
