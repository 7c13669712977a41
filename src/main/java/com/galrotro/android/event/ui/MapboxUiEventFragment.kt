package com.galrotro.android.event.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.dagger.modules.EventCheckoutModule
import com.galrotro.android.dagger.modules.EventHostNavigationModule
import com.galrotro.android.dagger.modules.MapboxEventAccessCodeHelperModule
import com.galrotro.android.dagger.subcomponents.EventHostActivityComponent
import com.galrotro.android.dagger.subcomponents.MapboxEventFragmentComponent
import com.galrotro.android.event.EventHostActivity
import com.galrotro.event.di.EventCustomTabsModule
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.event.ui.listing.filters.ComposePriceFilterController
import com.galrotro.android.event.ui.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.listings.ApiRemediation
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import android.net.Uri
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.android.maps.core.logic.DetermineSelectedListingLogic
import com.galrotro.android.maps.view.MapSelection
import com.galrotro.android.maps.view.SelectedMarkerListings
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.MarketIntelBadge
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.SeatViews
import com.galrotro.domain.common.model.listings.SeatViews.Companion.highestAvailable
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.TsmEnumEventRowInventoryType
import com.galrotro.java.tracker.TsmEnumEventSectionInventoryType
import com.galrotro.java.tracker.TsmEnumEventStagedListingMarketIntel
import com.galrotro.java.tracker.TsmEventRowShow
import com.galrotro.java.tracker.TsmEventSectionShow
import com.galrotro.java.tracker.TsmEventStagedListingShow
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.parcelize.Parcelize
import com.galrotro.domain.common.model.listings.Listing
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.contract.UiOrigin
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
import com.galrotro.android.event.ui.listing.filters.ComposeVipAndPrimeFiltersBottomSheet
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation
import com.galrotro.android.event.ui.listing.vertical.EventUiPresentation.EventScreenProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList.VerifiedByGalroTroTrustSignalProps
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
import com.galrotro.android.ui.util.ObserverEventInfoWindowHandler
import com.galrotro.contract.navigation.destination.EventInfoWindowNavDestination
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
class MapboxUiEventFragment(
    provider: FeatureDependencyGraphProvider<MapboxUiEventFragment.Dependencies>,
) :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Parcelize generates the Parcelable code, so every property type here, including
     * EventPromotions and CurrentMinMaxPrice, must be parcelable or the build fails. Adding a
     * property means it is saved and restored with the fragment state.
     */
    @Parcelize
    data class FragmentState(
        val isShowingFilters: Boolean,

        /**
         * Presale access code - kept across config change
         */
        val lastAccessCode: String?,
        val hasAccessCodeError: Boolean,
        val showAccessCodeSnackbar: Boolean,
        val promotions: EventPromotions?,
        val lastPriceRange: CurrentMinMaxPrice,
    ) : Parcelable

    /**
     * This holder is not Parcelable. The constructor argument only sets the starting value, and
     * later changes go through the property.
     */
    class EventScreenBottomSheetsState(isShowingFilters: Boolean) {

        /**
         * Backed by Compose snapshot state, so composables that read this flag recompose when it
         * is assigned.
         */
        var isShowingFilters: Boolean by mutableStateOf(isShowingFilters)
    }

    /**
     * The Activity that hosts the Fragment
     */
    interface Host

    /**
     * Supplies LegacyDependencies to the base fragment, which is typed on this interface.
     */
    interface Injector {
        /**
         * Constructor parameters of LegacyDependencies declared without val are not kept as
         * properties, so they cannot be read from this object.
         */
        val dependencies: LegacyDependencies
    }

    /**
     * Turns the launching intent into the screen's [Configuration].
     */
    interface ConfigurationMapper {
        fun map(intent: Intent): Configuration
    }

    sealed class Configuration(open val params: Params) : Parcelable {
        @Parcelize
        data class ByEvent(
            val event: Event,
            override val params: Params,
            val originalUri: Uri?
        ) : Configuration(params)

        @Parcelize
        data class ByEventId(
            val eventId: Long,
            override val params: Params,
            val originalUri: Uri?
        ) : Configuration(params)

        @Parcelize
        data class ByPerformerSlugAndDate(
            val performerSlug: String,
            val date: Date,
            override val params: Params,
            val originalUri: Uri?
        ) : Configuration(params)

        @Parcelize
        data class Params(
            val rawLinkUri: Uri?,
            val marketingParams: MarketingParams,
            val accessCode: String?,
            val previewToken: String?,
            val listingIdSelection: ListingIdSelection,
            val market: String?,
            val isSellerMode: Boolean
        ) : Parcelable {

            /**
             * Every field is null, None or empty marketing params except the seller-mode flag.
             */
            constructor(isSellerMode: Boolean) : this(
                null,
                MarketingParams(null, null, null),
                null,
                null,
                ListingIdSelection.None,
                null,
                isSellerMode
            )

            @Parcelize
            data class MarketingParams(
                val affiliateId: String?,
                val refId: String?,
                val productId: String?
            ) : Parcelable

            sealed class ListingIdSelection : Parcelable {
                @Parcelize
                object None : ListingIdSelection()

                @Parcelize
                data class ListingDetail(val listingId: String) : ListingIdSelection()

                @Parcelize
                data class Highlight(val listingId: String) : ListingIdSelection()
            }
        }

        abstract class Error(params: Params) : Configuration(params) {
            /**
             * A deeplink failure always carries the default Params with seller mode off, so its
             * params.rawLinkUri is null even when its own uri is set.
             */
            @Parcelize
            data class DeeplinkFailure(val uri: Uri?) : Error(Params(isSellerMode = false))
        }
    }

    /**
     * All the dependencies this Fragment needs to operate
     */
    class LegacyDependencies(
        val accessCodeProvider: AccessCodeProvider,
        authController: AuthController,
        authLoginController: AuthLoginController,
        val checkoutController: ListingsCheckoutControllerImpl,
        val composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies,
        val configurationMapper: EventIntentToConfigurationMapper,
        val customTabsController: CustomTabsController,
        val eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper,
        val eventExtraHandler: EventExtraHandler,
        val infoWindowHandler: EventInfoWindowHandler,
        isHybridMapsEnabledLogic: IsHybridMapsEnabledLogic,
        val iso8601Formatter: Iso8601Formatter.Impl,
        val listingFiltersAnalytics: ListingFiltersAnalytics,
        val listingFiltersController: ListingFiltersController,
        val visibleListingCounts: VisibleListingCounts,
        val listingSortOptions: ListingSortOptions,
        val listingsPackagesController: ListingsPackagesController,
        val mapDataController: MapDataController,
        val mapDataDebugController: MapDataDebugController,
        val navigation: Navigation,
        val presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies,
        val priceGraphController: PriceGraphController,
        pricingPreferenceRepository: PricingPreferenceRepository,
        val promotionsInteractor: EventPromotionsInteractor,
        resourcesHelper: ResourcesHelper,
        val rxSchedulerFactory2: RxSchedulerFactory2,
        val trackingHandler: TrackingHandler,
        val unavailableListingsRepository: UnavailableListingsRepository,
        ioDispatcher: IoDispatcher,
        val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
        val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl,
        val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled,
        val currencyHolder: EventCurrencyHolder,
    )

    class Dependencies(
        val analytics: ActionTracker,
        val crashReporter: CrashReporter,
        val computationDispatcher: ParallelComputationDispatcher,
        val markersDispatcher: NoParallelismComputationDispatcher,
        val mainDispatcher: MainDispatcher,
        val navigator: Navigator,
        val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter,
        val provisioning: FeatureScopeProvisioning,
        val priceDisplayHelper: PriceDisplayHelper,
        val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic
    ) {
        init {
            // Only touches the experimentation singleton; the value is not kept
            val experimentation = SgExperimentation
        }
    }

    /**
     * Being a data class, two instances are equal only when every navigable and the endEventScreen
     * Runnable are equal.
     */
    data class Navigation(
        val navigator: ActivitySafeNavigator,
        val generalAdmissionEvent: AppGeneralAdmissionEventNavigable,
        val eventInfo: AppEventInfoNavigable,
        val webUri: WebUriNavigable,
        val phoneCallPrompt: PhoneCallPromptNavigable,
        val endEventScreen: Runnable
    )

    /**
     * Creates MapboxUiEventFragment instances through SgFragmentWrapper.
     */
    class Wrapper() : SgFragmentWrapper<MapboxUiEventFragment>(MapboxUiEventFragment::class)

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

    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies

    /**
     * The arch2 graph is provided once per fragment (kept across recreation) and resolved on first
     * read.
     */
    override val arch2ScopedDependencies: Dependencies by featureDependencies(provider)

    private val mapGestureState = EventMapGestureState()

    /**
     * Built on first use around the fragment's own mapGestureState, so the tracker and the
     * fragment share one gesture state.
     */
    private val parkingMapGestureTracker by lazy {
        ParkingMapGestureTracker(
            // True while a map marker is selected
            { mapState.selectedMarkerListings.value?.selection != MapSelection.None },
            { presentation?.onMapPannedFirst() },
            { gesture -> presentation?.onMapZoomedFirst(gesture) },
            { presentation?.trackListingsShownOnMapInteraction() },
            mapGestureState::onTapSelect,
        )
    }

    private val mapState = GalroTroMapStateImpl()

    /**
     * requireArguments() throws IllegalStateException when no arguments bundle was set, so the
     * first read must come after the arguments exist. The bundle is mapped only once, and later
     * changes to it are not seen. The mapper comes from the legacy graph, so the first read also
     * needs that graph.
     */
    private val configuration by lazy { configurationMapper.map(Intent().putExtras(requireArguments())) }

    // Survives process death through the saved instance state
    private val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()

    // Resolved from the arch2 dependency graph
    private val analytics: ActionTracker by arch2Scope { analytics }
    /**
     * The first read also resolves the arch2 analytics binding that this wraps.
     */
    private val eventAnalytics by lazy { EventAnalyticsImpl(analytics, listingFiltersController, visibleListingCounts) }
    private val crashReporter: CrashReporter by arch2Scope { crashReporter }
    private val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter
        by arch2Scope { eventListingsRepositoryLegacyAdapter }
    internal val navigator: Navigator by arch2Scope { navigator }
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
    internal val eventExtraHandler: EventExtraHandler by legacyScope { eventExtraHandler }
    private val infoWindowHandler: EventInfoWindowHandler by legacyScope { infoWindowHandler }
    private val iso8601Formatter: Iso8601Formatter by legacyScope { iso8601Formatter }
    private val listingFiltersAnalytics: ListingFiltersAnalytics by legacyScope { listingFiltersAnalytics }
    private val listingFiltersController: ListingFiltersController by legacyScope { listingFiltersController }
    private val visibleListingCounts: VisibleListingCounts by legacyScope { visibleListingCounts }
    private val listingSortOptions: ListingSortOptions by legacyScope { listingSortOptions }
    private val listingsPackagesController: ListingsPackagesController by legacyScope { listingsPackagesController }
    private val mapDataController: MapDataController by legacyScope { mapDataController }
    private val mapDataDebugController: MapDataDebugController by legacyScope { mapDataDebugController }
    internal val navigation: Navigation by legacyScope { navigation }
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

    private val eventPillController = EventPillController()

    // Compose state observed by the event screen
    private var event: Event? by mutableStateOf(null)

    /**
     * Each property below starts as null or false. A composition that reads one is subscribed to
     * it, and assigning a different value recomposes those readers. The default structural
     * equality policy ignores an assignment equal to the current value.
     */
    private var eventScreenProps: EventScreenProps? by mutableStateOf(null)

    private var listingsSheetAnchor: Rect? by mutableStateOf(null)

    private var pillBarProps: EventPillBarProps by mutableStateOf(EventPillBarProps.Loading)

    private var onShowFeeItemizationClicked: ((Listing) -> Unit)? by mutableStateOf(null)

    private var listingsListProps: EventListingsList.Props by mutableStateOf(EventListingsList.Props.Loading.AllListingsLoading)

    private var selectedMarkerListingListProps: EventListingsList.Props by mutableStateOf(EventListingsList.Props.Loading.SelectedMarkerListingsLoading)

    private var listingPriceBreakdownProps: EventListingsList.ListingItemProps? by mutableStateOf(null)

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

    private var packagesBottomSheetType: ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType? by mutableStateOf(null)

    private var accessCodeBottomSheetUiOrigin: UiOrigin? by mutableStateOf(null)

    private var shouldShowPresaleListOrAccessCodeModal: Boolean by mutableStateOf(false)

    private var remediationProps: ApiRemediation? by mutableStateOf(null)

    private var eventFailedToLoadRetry: (() -> Unit)? by mutableStateOf(null)

    /**
     * Assigning the same message twice in a row is not a change under structural equality, so a
     * repeated message is only shown again if the value is reset in between.
     */
    private var showSnackbar: AccessCodeErrorItemSnackbarItem? by mutableStateOf(null)

    private var adaWarningListing: Listing? by mutableStateOf(null)

    private var verifiedByGalroTroTrustSignalProps: VerifiedByGalroTroTrustSignalProps? by mutableStateOf(null)

    private val accessCodeHelperListener = MapboxUiEventFragmentAccessCodeHelperListener(this)

    private val priceFilterListener = object : ComposePriceFilterController.Listener {
        override fun onViewListings() {
            isShowingPriceFilterBottomSheet = false
        }
    }

    private val quantityListener = object : ComposeQuantitySelectController.Listener {
        // Only closes the sheet; the selected quantity is read from the filters controller.
        override fun onFinishedStateChange() {
            isShowingQuantitySelectionBottomSheet = false
        }
    }

    /**
     * After dispose(), anything added here is disposed at once. clear() disposes the current
     * members and keeps the container usable.
     */
    private val uiDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * Replays the most recent value to each new subscriber. A relay never signals error or
     * completion, so its subscriptions end only when they are disposed.
     */
    private val listingsRelay: BehaviorRelay<List<Listing>> = BehaviorRelay.create()

    /**
     * Replays the latest promotions model to each new subscriber and never terminates.
     */
    internal val eventPromotionsViewModelRelay: BehaviorRelay<List<EventPromotionViewModel>> = BehaviorRelay.create()

    /**
     * Replays the latest tracking source to each new subscriber and never terminates.
     */
    private val trackingSource: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Replays the latest price to each new subscriber and never terminates.
     */
    private val lastPriceRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    private val verticalListingsListListener: VerticalListingsListener = VerticalListingsListener(this)

    override fun createInitialState(): FragmentState =
        FragmentState(false, null, false, false, null, CurrentMinMaxPrice())

    override fun generateFragmentComponent(parentComponent: Any?): Injector {
        // Look for a Host on this fragment, then on each parent fragment, and last on the activity
        val visited = ArrayList<Class<*>>()
        var host: Host? = null
        var fragment: Fragment? = this
        while (fragment != null) {
            // Records every fragment class checked, in order, so the error below lists the whole
            // chain. The activity is tried afterwards but is not recorded.
            visited.add(fragment.javaClass)
            host = (fragment as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
            if (host != null) break
            fragment = fragment.parentFragment
        }
        if (host == null) {
            host = (activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
        }
        if (host == null) {
            // error() throws IllegalStateException, so the component is never built without a Host
            // somewhere up the chain.
            error("Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName })
        }

        // The host is provided by EventHostActivity, which owns the component the fragment component is built from
        val eventHostActivity = requireActivity() as EventHostActivity
        // Both casts throw ClassCastException unless the fragment sits in an EventHostActivity
        // whose component is an EventHostActivityComponent.
        val factory: MapboxEventFragmentComponent.Factory =
            (eventHostActivity.component() as EventHostActivityComponent).newEventFragmentComponentBuilder()
        return factory.create(
            EventCheckoutModule(),
            EventCustomTabsModule(eventHostActivity),
            MapboxEventAccessCodeHelperModule(eventHostActivity, accessCodeHelperListener),
            EventHostNavigationModule(requireNotNull(eventHostActivity.navigation)),
        )
    }

    override fun injectSelf(injector: Injector) {
        // Assigned first, because the legacyScopedDependencies getter reads this lateinit field
        // and throws if anything asks for it before this line runs.
        this._legacyScopedDependencies = injector.dependencies
    }

    override fun onClickToBrowser(eventFragment: Event?) {
        // Without an event there is no page to open.
        val uri = Uri.parse(eventFragment?.url ?: return)
        // safeOpen reports its own failures through the fallback. Anything it throws is caught and
        // reported with the failing uri.
        try {
            customTabsController.safeOpen(requireActivity(), uri)
        } catch (e: Exception) {
            crashReporter.log("Uri navigation: $uri")
            crashReporter.logException(e)
        }
    }

    override fun onNonAllowedDismissal() {
        navigation.endEventScreen.run()
    }

    /**
     * While this screen is started, the info window handler opens the event info window from it,
     * with the promotions it holds; onStop undoes this.
     */
    override fun onStart() {
        super.onStart()

        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate =
            ObserverEventInfoWindowHandler.Delegate { event, isHiddenEvent ->
                navigator.navigate(EventInfoWindowNavDestination(event, isHiddenEvent, fragmentState.promotions))
            }
    }

    override fun onStop() {
        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate = null
        super.onStop()
    }

    internal fun processAccessCodeResponse() {
        val validState = fragmentState
        val lastAccessCode = validState.lastAccessCode

        // The snackbar needs a non-empty code and both flags set. It captures the code before
        // accessCodeProvider.clearAccessCode() runs.
        if (lastAccessCode.isNotNullOrEmpty() && validState.showAccessCodeSnackbar && validState.hasAccessCodeError) {
            showSnackbar = AccessCodeErrorItemSnackbarItem(lastAccessCode!!)
            accessCodeProvider.clearAccessCode()
        }
    }

    /**
     * Opens the page of the event's primary performer and ends the event screen.
     */
    internal suspend fun eventExpiredClicked() = EventExpiredHandler(this).collectEventExpired()

    /**
     * Tracks one analytics event for a map tap, chosen by the kind of selection. Nothing is
     * tracked when the tap has no listings or no listing can be picked from them.
     */
    suspend fun trackMapPointTapped(listings: SelectedMarkerListings) {
        val markerListings = listings.listings
        if (markerListings.isNullOrEmpty()) {
            return
        }
        val listing = DetermineSelectedListingLogic(markerListings)

        if (listing == null) {
            return
        }

        // Suspends until the event is available and uses only its first emission.
        val event = mapDataController.event().toObservable().asFlow().first()

        when (val selection = listings.selection) {
            is MapSelection.Listing -> {
                val analytics = eventAnalytics
                // Venue area label of the listing's section, if areas are assigned
                val venueArea = listing.mapKey?.section?.let { section ->
                    venueAreasAssignment?.venueAreas?.areaBySection?.get(section)
                }?.label

                // The event is still tracked if the market intel lookup takes longer than ten
                // seconds, just without market_intel.
                val marketIntelAttachment: ListRowMarketIntel? = withTimeoutOrNull(10_000L) {
                    fetchMarketIntel(
                        listing = listing,
                        listings = markerListings
                    )
                }

                val show = TsmEventStagedListingShow(listing.id, event.id)
                // Null when the seat location has no row.
                show.row = (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
                show.section = listing.seatLocation.normalizedSectionName
                // Converted to a whole number, so any fractional part of the price is dropped.
                show.display_price = listing.pricing.displayBasePrice.toLong()
                val seatDetails = listing.seatDetails
                // The safe call makes this null when there are no seat details and false when they
                // are empty.
                show.has_seat_details = seatDetails?.isNotNullOrEmpty()
                // This is true whenever seat views exist, while the row and section events require
                // an available view from highestAvailable.
                show.has_vfs = listing.seatViews != null
                show.is_primary = listing.isVerifiedPrimary
                show.quantity = listing.quantity
                show.venue_area = venueArea
                // With no badge, or when the lookup timed out, market_intel is sent as null.
                show.market_intel = when (marketIntelAttachment) {
                    null -> null
                    MarketIntelBadge.CHEAPEST -> TsmEnumEventStagedListingMarketIntel.LOWEST_PRICE
                    MarketIntelBadge.BEST_DEAL -> TsmEnumEventStagedListingMarketIntel.BEST_DEAL
                    MarketIntelBadge.CHEAPEST_IN_SECTION -> TsmEnumEventStagedListingMarketIntel.LOWEST_PRICE_IN_SECTION
                    MarketIntelBadge.BEST_DEAL_IN_SECTION -> TsmEnumEventStagedListingMarketIntel.BEST_DEAL_IN_SECTION
                    is AreaMarketIntelBadge -> when (marketIntelAttachment.kind) {
                        AreaMarketIntelBadge.Kind.CHEAPEST -> TsmEnumEventStagedListingMarketIntel.CHEAPEST_AREA
                        AreaMarketIntelBadge.Kind.BEST_DEAL -> TsmEnumEventStagedListingMarketIntel.BEST_AREA_DEAL
                    }
                    is MarqueeModePrices -> TsmEnumEventStagedListingMarketIntel.MARQUEE_MODE
                }
                analytics.actionTracker.track(show)
            }

            is MapSelection.Row -> {
                val analytics = eventAnalytics
                val packagePriceType = listing.priceType?.packagePriceType
                // Vip, VipNonSgo and Bundle all map to PACKAGE. Other leaves the inventory type
                // null, while no package price type at all maps to DEFAULT.
                val inventoryType = when (packagePriceType) {
                    is ListingsPackage.PackagePriceType.Vip,
                    ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventRowInventoryType.PRIME
                    ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Other -> null
                    null -> TsmEnumEventRowInventoryType.DEFAULT
                }
                // The row name falls back to an empty string here, where the staged listing event
                // uses null.
                val show = TsmEventRowShow(
                    listing.dealQuality.absolute,
                    event.id,
                    listing.seatViews.highestAvailable() != null,
                    (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName ?: "",
                    listing.seatLocation.normalizedSectionName
                )
                show.inventory_type = inventoryType
                show.has_price_marker = false
                analytics.actionTracker.track(show)
            }

            is MapSelection.Section -> {
                val analytics = eventAnalytics
                val packagePriceType = listing.priceType?.packagePriceType
                // This uses the same mapping as the row event, with the section enum.
                val inventoryType = when (packagePriceType) {
                    is ListingsPackage.PackagePriceType.Vip,
                    ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventSectionInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventSectionInventoryType.PRIME
                    ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventSectionInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Other -> null
                    null -> TsmEnumEventSectionInventoryType.DEFAULT
                }
                val show = TsmEventSectionShow(
                    listing.dealQuality.absolute,
                    event.id,
                    listing.seatViews.highestAvailable() != null,
                    listing.seatLocation.normalizedSectionName
                )
                show.inventory_type = inventoryType
                show.has_price_marker = false
                analytics.actionTracker.track(show)
            }

            // The event has already been awaited above, but nothing is tracked for this selection.
            MapSelection.None -> {
                // do nothing
            }
        }
    }
}
