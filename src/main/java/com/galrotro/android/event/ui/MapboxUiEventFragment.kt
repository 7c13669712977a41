/*
 * Runs an Android event screen in one fragment: a Compose UI with a venue map, a listings list, a
 * pill bar of filters and a stack of bottom sheets. Dependencies come from two graphs. One is a
 * legacy component built from the hosting activity in generateFragmentComponent and handed over in
 * injectSelf; the other is a feature graph read lazily through the arch2Scope delegates.
 * injectSelf builds the EventUiPresentation, onCreate builds the EventUiManager, and
 * onAfterCreateView needs that presentation to attach its renderer and Rx subscriptions. Rx
 * subscriptions and callbacks write into fields backed by mutableStateOf, and onCreateCustomView's
 * content reads those fields, so every such write recomposes the screen. onDestroyView drops the
 * map callbacks and the view's subscriptions.
 */
package com.galrotro.android.event.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.setContent
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.event.ui.listing.AdaWarningDialogComposables
import com.galrotro.android.event.ui.listing.ComposeListingPriceBreakdownController
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposeSectionsFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposeSortMethodController
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.event.ui.listing.toolbar.PillIcon
import com.galrotro.android.event.ui.listing.toolbar.PillProps
import com.galrotro.android.event.ui.listing.toolbar.rememberEventUiToolbarState
import com.galrotro.android.event.ui.listing.vertical.EventInfoBottomSheet
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.galrotro.java.tracker.TsmUserPromptShow
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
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
import com.galrotro.event.presentation.props.ListingsSheetAnchor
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
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel
import android.content.SharedPreferences
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.ui.BaseGalroTroFragment.FragmentCreationState

/**
 * The fragment serves three roles. It answers the presales listener through onClickToBrowser and
 * onNonAllowedDismissal, names its screen through rumViewName, and exposes both dependency graphs
 * through legacyScopedDependencies and arch2ScopedDependencies. The provider passed to the
 * constructor is consumed only by the featureDependencies delegate behind arch2ScopedDependencies.
 */
class MapboxUiEventFragment(
    provider: FeatureDependencyGraphProvider<MapboxUiEventFragment.Dependencies>,
) :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Saved and restored by the base fragment; createInitialState supplies every flag false, no
     * code, no promotions and an empty price range. Here isShowingFilters seeds the filters sheet
     * on the first composition, and promotions goes into the info window destination in onStart.
     * The three access code fields together decide whether processAccessCodeResponse shows its
     * snackbar.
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
     * Wraps the filters-sheet flag in Compose state, so a write from a click or back press
     * recomposes the sheets. rememberBottomSheetsState creates it once per composition.
     */
    class EventScreenBottomSheetsState(isShowingFilters: Boolean) {

        /**
         * Setting this to false restarts the LaunchedEffect at the top of EventScreenBottomSheets,
         * which also clears packagesBottomSheetType. Closing the filters sheet therefore closes
         * the packages sheet with it.
         */
        var isShowingFilters: Boolean by mutableStateOf(isShowingFilters)
    }

    /**
     * The Activity that hosts the Fragment
     */
    interface Host

    /**
     * Produced by generateFragmentComponent and consumed by injectSelf. injectSelf reads
     * dependencies before calling inject, so that the legacyScope properties have a backing
     * object.
     */
    interface Injector {
        /**
         * Stored into _legacyScopedDependencies, which is the value the legacyScopedDependencies
         * getter returns.
         */
        val dependencies: LegacyDependencies

        /**
         * Injects the base fragment's members (its logger).
         */
        fun inject(fragment: MapboxUiEventFragment)
    }

    /**
     * Turns the launching intent into the screen's [Configuration].
     */
    interface ConfigurationMapper {
        /**
         * The lazy configuration property calls this with a fresh Intent whose extras are a copy
         * of the fragment arguments. The mapper therefore sees the arguments as if they were
         * launch extras.
         */
        fun map(intent: Intent): Configuration
    }

    /**
     * Identifies the event either directly, by id, or by performer slug and date. The Error
     * subtype instead carries a failed deeplink. Every case exposes params, and the composition
     * reads isSellerMode and listingIdSelection from it.
     */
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

        /**
         * Launch options that travel with any Configuration. In this file, isSellerMode is passed
         * to EventScreen, and together with listingIdSelection it decides whether the
         * quantity-upfront sheet appears.
         */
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
             * Builds params with only the seller flag set. The link uri, access code, preview
             * token and market are null, all marketing params are null and no listing is selected.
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

            /**
             * Three optional marketing identifiers; the short constructor above sets all three to
             * null.
             */
            @Parcelize
            data class MarketingParams(
                val affiliateId: String?,
                val refId: String?,
                val productId: String?
            ) : Parcelable

            /**
             * Which listing, if any, the launch points at. A Highlight or ListingDetail selection
             * counts as a quantity already chosen, so the quantity-upfront sheet is skipped for
             * it.
             */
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

    /**
     * The feature graph supplied through the constructor's provider. Every arch2Scope property
     * below reads one of its members on first access.
     */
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
        // The experimentation singleton serves the experiment assignments.
        val getExperimentAssignment: GetExperimentAssignmentLogic = SgExperimentation
    }

    /**
     * Navigation targets bound by the legacy graph. In this file only endEventScreen is run, from
     * onNonAllowedDismissal.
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
        /**
         * Log tag used by setListings.
         */
        public const val TAG: String = "MapboxUiEventFragment"
    }

    /**
     * Assigned in injectSelf. The legacyScopedDependencies getter returns it directly, so a read
     * before injection throws UninitializedPropertyAccessException.
     */
    lateinit var _legacyScopedDependencies: LegacyDependencies
    /**
     * Set in onCreate, so it cannot be read earlier without throwing.
     */
    lateinit var eventUiManager: EventUiManager
    /**
     * handleListingClick copies this and venueConfig into locals before launching checkout, so the
     * coroutine uses the values current at click time even if the fields change later.
     */
    var mapGeometry: MapGeometryResponse? = null
    var presentation: EventUiPresentation? = null
    /**
     * Read by trackMapPointTapped to turn a listing's section into a venue area label; while null,
     * the label is null.
     */
    var venueAreasAssignment: VenueAreasAssignment? = null
    var venueConfig: VenueConfig? = null

    /**
     * Reported through RumScreen as the screen's view name.
     */
    override val rumViewName: RumViewName = RumViewName.EVENT

    override val legacyScopedDependencies: LegacyDependencies
        get() = _legacyScopedDependencies

    /**
     * The arch2 graph is provided once per fragment (kept across recreation) and resolved on first
     * read.
     */
    override val arch2ScopedDependencies: Dependencies by featureDependencies(provider)

    /**
     * Its onTapSelect is handed to parkingMapGestureTracker as the tap callback, and the same
     * object is passed to EventScreen.
     */
    internal val mapGestureState = EventMapGestureState()

    /**
     * Lazy because its callbacks reach mapState and presentation. The presentation calls use safe
     * calls, so gestures reported before injectSelf assigns presentation are dropped.
     */
    internal val parkingMapGestureTracker by lazy {
        ParkingMapGestureTracker(
            // True while a map marker is selected
            { mapState.selectedMarkerListings.value?.selection != MapSelection.None },
            { presentation?.onMapPannedFirst() },
            { gesture -> presentation?.onMapZoomedFirst(gesture) },
            { presentation?.trackListingsShownOnMapInteraction() },
            mapGestureState::onTapSelect,
        )
    }

    /**
     * A single map state shared by EventScreenState, the back handler that clears marker
     * selection, the gesture tracker and the presentation's zoom-out action.
     */
    internal val mapState = GalroTroMapStateImpl()

    /**
     * Lazy because it needs the legacy configurationMapper and the fragment arguments. Reading it
     * before injection, or on a fragment with no arguments, throws.
     */
    internal val configuration by lazy { configurationMapper.map(Intent().putExtras(requireArguments())) }

    // Survives process death through the saved instance state
    internal val pageViewIdentifier: PageViewId by uniquePageViewIdentifier()

    // Resolved from the arch2 dependency graph
    internal val analytics: ActionTracker by arch2Scope { analytics }
    /**
     * Combines the feature-graph tracker with two legacy-graph objects, so the first read must
     * come after injectSelf has stored the legacy dependencies.
     */
    internal val eventAnalytics by lazy { EventAnalyticsImpl(analytics, listingFiltersController, visibleListingCounts) }
    internal val crashReporter: CrashReporter by arch2Scope { crashReporter }
    internal val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter
        by arch2Scope { eventListingsRepositoryLegacyAdapter }
    internal val navigator: Navigator by arch2Scope { navigator }
    internal val mainDispatcher: MainDispatcher by arch2Scope { mainDispatcher }
    internal val computationDispatcher: ParallelComputationDispatcher by arch2Scope { computationDispatcher }
    internal val markersDispatcher: NoParallelismComputationDispatcher by arch2Scope { markersDispatcher }
    internal val priceDisplayHelper: PriceDisplayHelper by arch2Scope { priceDisplayHelper }
    internal val getExperimentAssignment: GetExperimentAssignmentLogic by arch2Scope { getExperimentAssignment }
    private val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic
        by arch2Scope { determineMarketIntelBadgesLogic }

    // Resolved from the legacy dependency graph
    internal val accessCodeProvider: AccessCodeProvider by legacyScope { accessCodeProvider }
    /**
     * Declared as CheckoutController while the legacy graph holds ListingsCheckoutControllerImpl,
     * so callers here see only the interface.
     */
    internal val checkoutController: CheckoutController by legacyScope { checkoutController }
    private val composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies
        by legacyScope { composeListingFiltersControllerDependencies }
    internal val configurationMapper: ConfigurationMapper by legacyScope { configurationMapper }
    private val customTabsController: CustomTabsController by legacyScope { customTabsController }
    internal val eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper
        by legacyScope { eventActivityDeeplinkAccessCodeHelper }
    internal val eventExtraHandler: EventExtraHandler by legacyScope { eventExtraHandler }
    /**
     * onStart and onStop cast this to ObserverEventInfoWindowHandler to set its delegate. The
     * bound handler must be that type, or the cast throws ClassCastException.
     */
    internal val infoWindowHandler: EventInfoWindowHandler by legacyScope { infoWindowHandler }
    internal val iso8601Formatter: Iso8601Formatter by legacyScope { iso8601Formatter }
    internal val listingFiltersAnalytics: ListingFiltersAnalytics by legacyScope { listingFiltersAnalytics }
    /**
     * Several places in the composition cast this to ListingFiltersControllerImpl to reach its Rx
     * streams, so the bound controller must be that class.
     */
    internal val listingFiltersController: ListingFiltersController by legacyScope { listingFiltersController }
    internal val visibleListingCounts: VisibleListingCounts by legacyScope { visibleListingCounts }
    private val listingSortOptions: ListingSortOptions by legacyScope { listingSortOptions }
    internal val listingsPackagesController: ListingsPackagesController by legacyScope { listingsPackagesController }
    internal val mapDataController: MapDataController by legacyScope { mapDataController }
    internal val mapDataDebugController: MapDataDebugController by legacyScope { mapDataDebugController }
    internal val navigation: Navigation by legacyScope { navigation }
    private val presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies
        by legacyScope { presaleAccessCodeDependencies }
    private val priceGraphController: PriceGraphController by legacyScope { priceGraphController }
    internal val promotionsInteractor: EventPromotionsInteractor by legacyScope { promotionsInteractor }
    private val rxSchedulerFactory2: RxSchedulerFactory2 by legacyScope { rxSchedulerFactory2 }
    internal val trackingHandler: TrackingHandler by legacyScope { trackingHandler }
    /**
     * onResume casts this to UnavailableListingsRepositoryImpl to read its preferences directly,
     * so the bound repository must be that class.
     */
    private val unavailableListingsRepository: UnavailableListingsRepository
        by legacyScope { unavailableListingsRepository }
    internal val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic
        by legacyScope { getListingDisplayPriceForEvent }
    internal val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic
        by legacyScope { getDefaultPricingOptionLogic }
    internal val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled
        by legacyScope { isVerifiedByGalroTroEnabled }
    public val currencyHolder: EventCurrencyHolder by legacyScope { currencyHolder }

    /**
     * Its dependencies are filled in onAfterCreateView. Its pill relay then drives pillBarProps,
     * and its pill clicks open the matching sheets.
     */
    internal val eventPillController = EventPillController()

    // Compose state observed by the event screen
    internal var event: Event? by mutableStateOf(null)

    /**
     * Until the presentation's renderer produces props, the composition draws nothing for a loaded
     * event.
     */
    internal var eventScreenProps: EventScreenProps? by mutableStateOf(null)

    /**
     * Starts collapsed. The EventUiManager callback expands it, and EventScreen receives the
     * current value on every recomposition.
     */
    internal var listingsSheetAnchor by mutableStateOf(ListingsSheetAnchor.COLLAPSED)

    /**
     * Shows Loading until the pill relay first emits on the main thread. After that it holds the
     * output of pillBarPropsOf.
     */
    internal var pillBarProps: EventPillBarProps by mutableStateOf(EventPillBarProps.Loading)

    /**
     * Whichever of the two list callbacks fired last set this, so it belongs to the list that
     * reported most recently.
     */
    internal var onShowFeeItemizationClicked: ((Listing) -> Unit)? by mutableStateOf(null)

    /**
     * Shown while no marker selection is active. The all-listings callback of EventUiManager
     * replaces it.
     */
    internal var listingsListProps: EventListingsList.Props by mutableStateOf(EventListingsList.Props.Loading.AllListingsLoading)

    /**
     * Shown instead of listingsListProps while listings are available and a marker selection
     * exists.
     */
    internal var selectedMarkerListingListProps: EventListingsList.Props by mutableStateOf(EventListingsList.Props.Loading.SelectedMarkerListingsLoading)

    /**
     * A non-null value opens the price breakdown and enables its back handler. Either back or the
     * breakdown's dismiss resets it to null.
     */
    internal var listingPriceBreakdownProps: EventListingsList.ListingItemProps? by mutableStateOf(null)

    /**
     * Opened by the price pill and by the presentation's callback, and closed by the price sheet's
     * callbacks, its listener or back. isVenueAreasShown also reads it, so venue areas hide while
     * it is true.
     */
    internal var isShowingPriceFilterBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingPerksFilterBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingSectionsFilterBottomSheet: Boolean by mutableStateOf(false)

    /**
     * Also read by isVenueAreasShown, so venue areas hide while the quantity sheet is open. The
     * quantity-upfront sheet can open it.
     */
    private var isShowingQuantitySelectionBottomSheet: Boolean by mutableStateOf(false)

    internal var isShowingSortMethodBottomSheet: Boolean by mutableStateOf(false)

    private var isShowingVerifiedByGalroTroBottomSheet: Boolean by mutableStateOf(false)

    internal var isShowingEventInfoLearnMoreBottomSheet: Boolean by mutableStateOf(false)

    /**
     * Any non-null value opens the packages sheet. Only VIP_AND_PRIME adds the prime filter row,
     * and closing the filters sheet resets this to null.
     */
    internal var packagesBottomSheetType: ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType? by mutableStateOf(null)

    /**
     * Records which entry point opened the access code sheet: the pill bar or the filters menu.
     * Both entry points set it together with shouldShowPresaleListOrAccessCodeModal.
     */
    internal var accessCodeBottomSheetUiOrigin: TsmEnumEventAccessCodeModalUiOrigin? by mutableStateOf(null)

    /**
     * While true, the access code content is shown, and a change to true makes a LaunchedEffect
     * record the modal show. The content's dismiss sets it back to false.
     */
    internal var shouldShowPresaleListOrAccessCodeModal: Boolean by mutableStateOf(false)

    /**
     * A remediation with a non-blank title switches the access code content to its remediation
     * configuration; otherwise the default configuration is used.
     */
    internal var remediationProps: ApiRemediation? by mutableStateOf(null)

    /**
     * Set by the error delegate installed in onStart. While the event is null, a non-null value
     * turns the blank screen into the failure screen with a retry.
     */
    internal var eventFailedToLoadRetry: (() -> Unit)? by mutableStateOf(null)

    /**
     * Consumed by two LaunchedEffects in the composition, a snackbar and a toast. Each of them
     * sets it back to null once handled.
     */
    internal var showSnackbar: SnackbarItem? by mutableStateOf(null)

    /**
     * While non-null, the accessibility warning dialog is composed for this listing. Dismissing
     * the dialog or continuing past it sets it back to null.
     */
    internal var adaWarningListing: Listing? by mutableStateOf(null)

    internal var verifiedByGalroTroTrustSignalProps: VerifiedByGalroTroTrustSignalProps? by mutableStateOf(null)

    /**
     * Created with the fragment, so it already exists when generateFragmentComponent passes it
     * into the access code helper module.
     */
    private val accessCodeHelperListener = MapboxUiEventFragmentAccessCodeHelperListener(this)

    /**
     * The price sheet's view-listings action only closes the sheet; the chosen range stays in the
     * filters controller.
     */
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
     * Holds the presentation disposal wrapper from injectSelf and the pill and event subscriptions
     * from onAfterCreateView. clear in onDestroyView disposes all of them and leaves the composite
     * usable for later additions.
     */
    private val uiDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * A BehaviorRelay keeps the last list. onResume can re-filter it, and combine in injectSelf
     * pairs its latest value with the marker selection.
     */
    internal val listingsRelay: BehaviorRelay<List<Listing>> = BehaviorRelay.create()

    /**
     * Starts empty. injectSelf prefixes an empty list when handing it to the presentation, so the
     * presentation has a value before any promotions arrive.
     */
    internal val eventPromotionsViewModelRelay: BehaviorRelay<List<EventPromotionViewModel>> = BehaviorRelay.create()

    /**
     * Passed to the presentation as its tracking source stream; nothing in this file pushes into
     * it.
     */
    internal val trackingSource: BehaviorRelay<String> = BehaviorRelay.create()

    /**
     * Given to the pill controller as its price stream; nothing in this file pushes into it.
     */
    internal val lastPriceRelay: BehaviorRelay<CurrentMinMaxPrice> = BehaviorRelay.create()

    private val verticalListingsListListener: VerticalListingsListener = VerticalListingsListener(this)

    /**
     * Initial saved state: filters sheet closed, no access code, no error or snackbar, no
     * promotions and an empty price range.
     */
    override fun createInitialState(): FragmentState =
        FragmentState(false, null, false, false, null, CurrentMinMaxPrice())

    /**
     * Checks that a Host is reachable, then builds the fragment component from the hosting
     * EventHostActivity's component. The returned Injector is what injectSelf receives.
     */
    override fun generateFragmentComponent(parentComponent: Any?): Injector {
        // Look for a Host on this fragment, then on each parent fragment, and last on the activity
        val visited = ArrayList<Class<*>>()
        var host: Host? = null
        var fragment: Fragment? = this
        while (fragment != null) {
            visited.add(fragment.javaClass)
            // provideInstance is asked only on fragments that implement InstanceProvider; any
            // other fragment yields null and the walk moves up to its parent.
            host = (fragment as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
            if (host != null) break
            fragment = fragment.parentFragment
        }
        // The activity is consulted only after every fragment up the chain returned nothing.
        if (host == null) {
            host = (activity as? InstanceProvider)?.provideInstance(Host::class.java) as Host?
        }
        if (host == null) {
            // Throws IllegalStateException listing each visited fragment class. A fragment nested
            // in one parent therefore reports two simple class names, this one first.
            error("Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName })
        }

        // The host is provided by EventHostActivity, which owns the component the fragment component is built from
        val eventHostActivity = requireActivity() as EventHostActivity
        // The activity's component must be an EventHostActivityComponent, or this cast throws
        // ClassCastException.
        val factory: MapboxEventFragmentComponent.Factory =
            (eventHostActivity.component() as EventHostActivityComponent).newEventFragmentComponentBuilder()
        // Four modules feed the component. requireNotNull throws IllegalArgumentException when the
        // activity has no navigation, so that navigation must exist before the fragment is
        // injected.
        return factory.create(
            EventCheckoutModule(),
            EventCustomTabsModule(eventHostActivity),
            MapboxEventAccessCodeHelperModule(eventHostActivity, accessCodeHelperListener),
            EventHostNavigationModule(requireNotNull(eventHostActivity.navigation)),
        )
    }

    /**
     * Order matters here. The legacy dependencies are stored first, so the legacyScope reads
     * below, for example mapDataController and listingFiltersController, resolve when the
     * presentation is built.
     */
    override fun injectSelf(injector: Injector) {
        this._legacyScopedDependencies = injector.dependencies
        injector.inject(this)

        // combine emits only after both sources have emitted once. The listings relay starts
        // empty, so map previews reach the presentation only after the first setListings.
        val mapPreviews = combine(listingsRelay.asFlow(), mapState.selectedMarkerListings) { listingsValue, selectedMarkerListingsValue ->
            listingsValue to selectedMarkerListingsValue
        }
        // Gives subscribers an empty list right away so they are not held back until the relay
        // gets its first promotions.
        val eventPromotionsViewModelsObservable = eventPromotionsViewModelRelay.startWith(emptyList<EventPromotionViewModel>())

        // Wires the presentation's callbacks back into the fragment. A listing click runs
        // handleListingClick, back goes to the activity, and the price action opens the price
        // sheet.
        val presentation = EventUiPresentation(
            mapDataController.event().toObservable(),
            mapPreviews,
            eventPromotionsViewModelsObservable,
            trackingSource,
            listingFiltersController,
            mapDataController,
            accessCodeProvider,
            rxSchedulerFactory2.computation(),
            listingSortOptions,
            mainDispatcher,
            { listing: Listing -> handleListingClick(listing) },
            requireActivity()::onBackPressed,
            { isShowingPriceFilterBottomSheet = true },
            getExperimentAssignment,
            currencyHolder,
            determineMarketIntelBadgesLogic,
            eventAnalytics,
            isVerifiedByGalroTroEnabled,
            trackingHandler,
        )
        // From here on the gesture tracker's presentation calls take effect, and
        // onAfterCreateView's requireNotNull succeeds.
        this.presentation = presentation

        // Disposing uiDisposables also disposes the presentation.
        uiDisposables.add(SimpleDisposable(presentation::dispose))
    }

    /**
     * The remaining callbacks hand control back to the fragment for expiry, the sort sheet,
     * promotion info, clearing the marker selection and resetting filters. A list item selection
     * goes through handleListingSelected, so the accessibility check applies there too.
     */
    override fun onCreate() {
        // The two list callbacks store the mapped props and the fee itemization callback that
        // came with them, so whichever list reported last owns that callback.
        eventUiManager = EventUiManager(
            lifecycleScope,
            mainDispatcher,
            computationDispatcher,
            priceDisplayHelper,
            currencyHolder,
            { props, onShowFee ->
                onShowFeeItemizationClicked = onShowFee
                listingsListProps = props
            },
            { props, onShowFee ->
                onShowFeeItemizationClicked = onShowFee
                selectedMarkerListingListProps = props
            },
            { listingsSheetAnchor = ListingsSheetAnchor.EXPANDED },
            ::onEventExpiredClicked,
            ::showSortMethodBottomSheet,
            ::showEventPromotionInfoWindow,
            ::clearMarkerSelection,
            ::resetListingFilters,
            { item -> handleListingSelected(item.listing) },
        )
    }

    /**
     * isInitialLoad is computed here but used only by the event subscription at the end. All other
     * wiring runs the same way on every view creation.
     */
    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        // A first creation, or a revival after the process was killed, loads everything; a
        // restored fragment keeps what it already holds.
        val isInitialLoad = when (fragmentCreationState) {
            FragmentCreationState.INITIAL, FragmentCreationState.REVIVAL -> true
            FragmentCreationState.RESTORATION -> false
        }

        // The pill row's collaborators; its taps open the matching bottom sheets.
        eventPillController.dependencies = EventPillController.Dependencies(
            listingFiltersController = listingFiltersController,
            priceGraphController = priceGraphController,
            packagesController = listingsPackagesController,
            lastPriceRelay = lastPriceRelay,
            eventAnalytics = eventAnalytics,
            event = mapDataController.event(),
            resources = resources,
            accessCodeProvider = accessCodeProvider,
            priceDisplayHelper = priceDisplayHelper,
            currencyHolder = currencyHolder,
            onPillsUpdated = { pills -> pillBarProps = pillBarPropsOf(pills) },
            onQuantityPressed = { isShowingQuantitySelectionBottomSheet = true },
            onPricePressed = { isShowingPriceFilterBottomSheet = true },
            onPerksPressed = { isShowingPerksFilterBottomSheet = true },
            onSectionsPressed = { isShowingSectionsFilterBottomSheet = true },
            onAccessCodePressed = {
                accessCodeBottomSheetUiOrigin = TsmEnumEventAccessCodeModalUiOrigin.EVENT_COLLECTIONS_BAR
                shouldShowPresaleListOrAccessCodeModal = true
            },
            onPackagesPressed = { type -> packagesBottomSheetType = type },
        )
        // Observed on the main scheduler because the callback writes pillBarProps, which the
        // composition reads.
        uiDisposables.add(eventPillController.pillViewModelRelay.observeOn(rxSchedulerFactory2.main()).subscribe(eventPillController.dependencies.onPillsUpdated))

        // Throws IllegalArgumentException if injectSelf has not built the presentation yet.
        val presentation = requireNotNull(presentation)
        // Rendered props arrive on the main scheduler and are handed to renderEventScreenProps
        // together with this fragment.
        presentation.setRenderer(rxSchedulerFactory2.main()) { props -> renderEventScreenProps(this, props) }
        // Added to the presentation's own disposables rather than uiDisposables, so this
        // subscription lives as long as the presentation. distinctUntilChanged drops repeated
        // anchors.
        presentation.disposables.add(
            presentation.sheetAnchorRelay
                .distinctUntilChanged()
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { anchor -> MapboxUiEventFragmentLambda2(this, 0).invoke(anchor) },
        )
        // Both map actions capture mapState or this fragment; onDestroyView sets them back to
        // null.
        presentation.mapActionZoomOut = { resetMapViewport(mapState) }
        presentation.mapActionClearSelectedMarker = ::clearMarkerSelection

        // Each loaded event sets up the page; a general admission event leaves it.
        uiDisposables.add(
            eventExtraHandler.event()
                .toObservable()
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { event -> EventPillLambda(this, isInitialLoad, 2).invoke(event) },
        )
    }

    /**
     * The map action callbacks are cleared before the view goes, so the presentation holds no
     * lambdas bound to a destroyed view.
     */
    override fun onDestroyView() {
        presentation?.mapActionZoomOut = null
        presentation?.mapActionClearSelectedMarker = null
        // Disposes the pill and event subscriptions added by onAfterCreateView, together with the
        // presentation disposal wrapper added by injectSelf.
        uiDisposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The relay keeps the last list it was given, so a resumed screen drops the listings
        // marked unavailable meanwhile without a new load.
        val listings = listingsRelay.value
        // The relay holds no value until the first setListings, so a screen resumed before any
        // load has nothing to filter.
        if (listings != null) {
            // Example: the relay holds listings A, B and C, and the stored set holds B's id, so
            // the relay is given A and C, which flows on to the presentation.
            setListings(
                listings.filter { listing ->
                    val sharedPreferences: SharedPreferences =
                        (unavailableListingsRepository as UnavailableListingsRepositoryImpl).sharedPreferences
                    val unavailableListingIds =
                        sharedPreferences.getStringSet("unavailable_listing_ids", emptySet()) ?: emptySet()
                    !unavailableListingIds.contains(listing.id)
                }
            )
        }
    }

    /**
     * The pill bar for the pills: the filters pill is never shown in the bar, the fees pill is a
     * price pill, and with no pills four loading pills stand in.
     */
    private fun pillBarPropsOf(pills: List<PillViewModel>): EventPillBarProps {
        // Example: pills for filters, price with fees and sections become two loaded pills, a
        // Price pill and an Other pill. A custom label wins over the pill's own label.
        val loadedPills = pills
            .filter { it.pill.data !is PillData.FiltersAndAccessibility }
            .map { pillViewModel ->
                val label = pillViewModel.customLabel ?: pillViewModel.pill.label
                // A null icon stays null. Otherwise the string is parsed as a uri for a UriIcon.
                val icon = pillViewModel.pill.icon?.let { PillIcon.UriIcon(Uri.parse(it)) }
                val isSelected = pillViewModel.state == PillViewModel.State.SELECTED
                val onClick = { eventPillController.onPillClicked(pillViewModel) }
                if (pillViewModel.pill.data is PillData.WithFeesOption) {
                    PillProps.Loaded.Price(label, true, icon, null, isSelected, onClick)
                } else {
                    PillProps.Loaded.Other(label, true, icon, null, isSelected, onClick)
                }
            }
        // If nothing is left after filtering, for example when only the filters pill came in, the
        // bar gets four Loading placeholders instead of an empty row.
        return EventPillBarProps.Loaded(
            if (loadedPills.isNotEmpty()) loadedPills.toImmutableList() else List<PillProps>(4) { PillProps.Loading }.toImmutableList(),
        )
    }

    /**
     * Opens the price breakdown of the listing's row, looked up in the list shown; a listing
     * without a row there opens nothing.
     */
    internal fun showListingCostItemization(listing: Listing) {
        // Searches the all-listings props first, then the marker props, and skips props still
        // loading. The first row with the same id wins.
        val props = listOf(listingsListProps, selectedMarkerListingListProps)
            .filterIsInstance<EventListingsList.Props.Listings>()
            .flatMap { it.listings }
            .firstOrNull { it.id == listing.id }
            ?: return
        renderListingPriceBreakdown(props)
    }

    /**
     * Each call replaces the relay's value and so re-emits map previews to the presentation,
     * paired with the current marker selection.
     */
    fun setListings(listings: List<Listing>) {
        logger.d(TAG, "Updating listingsRelay with new listings list, count: ${listings.size}")
        listingsRelay.accept(listings)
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

    /**
     * Ends the event screen through the navigation Runnable.
     */
    override fun onNonAllowedDismissal() {
        navigation.endEventScreen.run()
    }

    /**
     * The content reads event, eventScreenProps, pillBarProps and the other mutableStateOf fields,
     * so a write to any of them recomposes this tree.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        setContent(arch2ScopedDependencies.provisioning) {
            // Copied into a local so the null check narrows it for the rest of the content.
            val event = event
            // With no event, a retry callback shows the failure screen; without one, only a blank
            // background is drawn.
            if (event == null) {
                val retry = eventFailedToLoadRetry
                if (retry != null) {
                    val activity = requireActivity()
                    // Keyed on the activity, so a new activity instance gets a new back callback.
                    EventFailedToLoad(remember(activity) { activity::onBackPressed }, retry)
                } else {
                    Box(Modifier.background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape).fillMaxSize())
                }
                return@setContent
            }
            // An event without screen props draws nothing.
            val screenProps = eventScreenProps ?: return@setContent
            // The sheets state is created once, using isShowingFilters from the first composition.
            val bottomSheetsState = rememberBottomSheetsState(fragmentState.isShowingFilters)
            // Only the non-failed upcoming-event props carry listings props. For any other props
            // this is null, listingsFailed is false and no marker list is chosen.
            val listingsProps = (screenProps as? EventScreenProps.UpcomingEvent.ListingsOrMapNonFailed)?.listingsProps
            val listingsFailed = listingsProps is EventUiPresentation.ListingsProps.Failure
            val toolbarState = rememberEventUiToolbarState()
            // Remembered without keys, so it keeps the toolbarState and mapState it was first built with.
            val eventScreenState = remember { EventScreenState(toolbarState, mapState) }
            // When listings failed, the pill bar stays Empty. The filters pill always goes last.
            val currentPillBarProps = if (listingsFailed) {
                // A listings failure overrides whatever pills the controller last produced.
                EventPillBarProps.Empty
            } else {
                when (val pills = pillBarProps) {
                    is EventPillBarProps.Loaded -> {
                        // The appended filters pill takes its label from resources, is never
                        // selected, and opens the filters sheet. Its click lambda is remembered
                        // per sheets state.
                        val filtersPill = PillProps.Loaded.Other(
                            stringResource(R.string.listings_filters),
                            false,
                            PillIcon.DrawableIcon(),
                            null,
                            false,
                            remember(bottomSheetsState) { { bottomSheetsState.isShowingFilters = true } },
                        )
                        // Example: three loaded pills become four, with the filters pill last.
                        EventPillBarProps.Loaded((pills.pillViewModels + persistentListOf(filtersPill)).toImmutableList())
                    }
                    // Loading and Empty pass through unchanged, with no filters pill appended.
                    EventPillBarProps.Loading, EventPillBarProps.Empty -> pills
                }
            }
            // The list shows the selected-marker props while listings are available with a marker
            // selection.
            val hasSelectedMarkerListings = listingsProps is EventUiPresentation.ListingsProps.ListingsAvailable &&
                listingsProps.selectedMarkerListings != null
            // Picks the marker list only when a marker selection exists in the available listings
            // props.
            val currentListingsListProps = if (hasSelectedMarkerListings) selectedMarkerListingListProps else listingsListProps
            // Reads false until the debug controller's flow emits.
            val showFps = mapDataDebugController.showFps.collectAsState(false)
            // The bottom navigation-bar inset is added to both sheet heights, so the sheets clear the bar.
            val navigationBarsHeight = with(LocalDensity.current) { WindowInsets.navigationBars.getBottom(this).toDp() }
            // Back presses are intercepted only while a marker selection is shown.
            BackHandler(enabled = hasSelectedMarkerListings, onBack = remember(this) { { mapState.clearSelectedMarkerListings() } })
            val scaffoldState = rememberScaffoldState()
            // Read before the effect, so the effect shows the message from the composition that
            // started it.
            val snackbarMessage = showSnackbar?.message
            // The effect restarts whenever showSnackbar changes, so each new snackbar value is shown once.
            LaunchedEffect(showSnackbar) {
                if (snackbarMessage != null) {
                    // Suspends until the snackbar is dismissed or its long duration ends, and only
                    // then clears showSnackbar.
                    scaffoldState.snackbarHostState.showSnackbar(snackbarMessage, duration = SnackbarDuration.Long)
                    showSnackbar = null
                }
            }
            // Starts true and survives recomposition; the sheet content lambda shares the same state.
            val flagState = remember { mutableStateOf(true) }
            // Copied so the remembered lambdas below key on this instance. Their !! throws if the
            // presentation is still null when first composed.
            val presentation = presentation
            // The Rx streams are converted to Flows only once, so collectors do not restart.
            val filteredListings = remember { (listingFiltersController as ListingFiltersControllerImpl).filteredListings.asFlow() }
            val venueArea = remember {
                (listingFiltersController as ListingFiltersControllerImpl).listingFilters.asFlow()
                    .map { listingFilters -> listingFilters.venueArea }
                    .distinctUntilChanged()
            }
            // Remembered without keys, like the flows above, so EventScreen keeps collecting the
            // same two flows across recompositions.
            val pricingOption = remember { (listingFiltersController as ListingFiltersControllerImpl).pricingOption().asFlow() }
            val numTickets = remember { (listingFiltersController as ListingFiltersControllerImpl).numTickets().asFlow() }
            // Both sheet heights add the navigation bar inset. The trailing content lambda draws
            // the toast, the bottom sheets and the accessibility dialog above the screen.
            EventScreen(
                modifier = Modifier.fillMaxSize(),
                event = event,
                screenProps = screenProps,
                listingsListProps = currentListingsListProps,
                pillBarProps = currentPillBarProps,
                onNavigationClick = remember(this) { ::onNavigationClick },
                onInfoClick = remember(infoWindowHandler) { { showEventInfoWindow(infoWindowHandler) } },
                onShowFeeItemizationClicked = onShowFeeItemizationClicked,
                showQuantityTooltip = flagState.value,
                showFps = showFps.value,
                screenState = eventScreenState,
                collapsedHeight = dimensionResource(R.dimen.vertical_list_collapsed_height) + navigationBarsHeight,
                minimizedHeight = dimensionResource(R.dimen.vertical_list_minimized_height) + navigationBarsHeight,
                mapGestureState = mapGestureState,
                parkingMapGestureTracker = parkingMapGestureTracker,
                mapDataController = mapDataController,
                filteredListings = filteredListings,
                venueArea = venueArea,
                onListingSelected = remember(this, event) { { listing: Listing -> handleListingSelected(listing) } },
                pageViewIdentifier = pageViewIdentifier,
                pricingOption = pricingOption,
                numTickets = numTickets,
                logger = logger,
                markersDispatcher = markersDispatcher,
                computationDispatcher = computationDispatcher,
                isCanadianUser = priceDisplayHelper.isCanadianUser(),
                verifiedByGalroTroTrustSignalProps = verifiedByGalroTroTrustSignalProps,
                listingsSheetAnchor = listingsSheetAnchor,
                onSheetAnchorChanged = remember(presentation) { presentation!!::onSheetAnchorChanged },
                onMapCameraMoved = remember(presentation) { presentation!!::onCameraMove },
                isSellerMode = configuration.params.isSellerMode,
            ) {
                // Created inside the trailing content, so the toast state belongs to this content
                // block.
                val toastState = rememberDesignSystemToastState()
                DesignSystemToast(
                    toastState.value,
                    Modifier
                        .systemBarsPadding()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 8.dp)
                        .align(Alignment.BottomCenter),
                )
                // The toast is launched in this remembered scope, so a restart of the effect does
                // not cancel a toast already being shown. A null text presents nothing.
                val coroutineScope = rememberCoroutineScope()
                val messageText = showSnackbar?.message
                LaunchedEffect(messageText) {
                    messageText?.also {
                        // The toast runs in the remembered scope rather than the effect's scope,
                        // so restarting the effect does not cut a toast short.
                        coroutineScope.launch { showToastFromSnackbar(it, toastState) }
                        // Cleared once the toast is launched, so an equal message can be shown again.
                        showSnackbar = null
                    }
                }
                // Computed once: true unless the taxonomy uses saved quantity and none of seller
                // mode, Highlight or ListingDetail applies.
                val hasSelectedQuantity = remember {
                    // Example: a taxonomy that uses saved quantity, not in seller mode, with no
                    // listing selected gives false, so the quantity-upfront sheet is shown.
                    val params = configuration.params
                    !(event.taxonomyType.usesSavedQuantity &&
                        !(params.isSellerMode ||
                            params.listingIdSelection is Configuration.Params.ListingIdSelection.Highlight ||
                            params.listingIdSelection is Configuration.Params.ListingIdSelection.ListingDetail))
                }
                // The tooltip flag is turned on through the remembered onDismiss, which the bottom
                // sheets call once quantity needs no asking.
                EventScreenBottomSheets(
                    bottomSheetsState,
                    event,
                    hasSelectedQuantity,
                    remember { { flagState.value = true } },
                )
                // The dialog is composed only while adaWarningListing is non-null.
                adaWarningListing?.let { adaListing ->
                    AdaWarningDialogComposables.AdaWarningDialog(
                        remember(this@MapboxUiEventFragment) { { dismissAdaBottomSheet() } },
                        remember(this@MapboxUiEventFragment, adaListing) { { toggleAdaListingSelected(adaListing) } },
                        remember(this@MapboxUiEventFragment) { ::openAdaTermsAndConditions },
                    )
                }
            }
        }

    /**
     * Keyed on nothing, so only the first argument counts; a later call with another value gets
     * the same state back.
     */
    @Composable
    private fun rememberBottomSheetsState(isShowingFilters: Boolean): EventScreenBottomSheetsState =
        remember { EventScreenBottomSheetsState(isShowingFilters) }

    /**
     * Records the prompt dismissal with the event origin before the dialog is removed.
     */
    internal fun dismissAdaBottomSheet() {
        analytics.track(
            TsmUserPromptDismiss(TsmEnumUserPromptPromptType.ADA).apply {
                ui_origin = TsmEnumUserPromptUiOrigin.EVENT
            }
        )
        adaWarningListing = null
    }

    /**
     * Continuing past the ADA warning clears it and goes on with the listing.
     */
    internal fun toggleAdaListingSelected(listing: Listing) {
        // Cleared before the click is handled, so the dialog leaves composition while checkout
        // starts.
        adaWarningListing = null
        handleListingClick(listing)
    }

    /**
     * Delegates to openTermsAndConditions.
     */
    internal fun openAdaTermsAndConditions() = openTermsAndConditions()

    /**
     * Wheelchair-accessible listings first show the accessibility warning and record a prompt
     * show; any other listing goes straight to handleListingClick.
     */
    internal fun handleListingSelected(listing: Listing) {
        when {
            listing.isWheelchairAccessible -> {
                analytics.track(
                    TsmUserPromptShow(TsmEnumUserPromptPromptType.ADA).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    }
                )
                adaWarningListing = listing
            }

            else -> handleListingClick(listing)
        }
    }

    /**
     * Records the click through collectListingClick, then starts checkout asynchronously.
     * Continuing past the accessibility dialog also ends here.
     */
    fun handleListingClick(listing: Listing) {
        collectListingClick(listing)
        val venueConfig = venueConfig
        val mapGeometry = mapGeometry
        // Runs in the fragment's lifecycleScope, so checkout is cancelled if the fragment is
        // destroyed before it finishes.
        lifecycleScope.launch {
            startCheckoutAfterSort(listing, venueConfig, mapGeometry)
        }
    }

    /**
     * True only when there is at least one venue area and neither bottom sheet is open.
     * snapshotFlow re-reads the two Compose state flags whenever they change, and
     * distinctUntilChanged drops repeated values.
     */
    fun isVenueAreasShown(): Flow<Boolean> {
        // Example: three venue areas with the price sheet open give false, and closing the sheet
        // gives true. A null venue areas value counts as empty and always gives false.
        val venueAreas = mapDataController.venueAreas()
        val isBottomSheetShown: Flow<Boolean> = snapshotFlow {
            isShowingPriceFilterBottomSheet || isShowingQuantitySelectionBottomSheet
        }
        return combine(venueAreas, isBottomSheetShown) { venueAreasValue, isBottomSheetVisible ->
            venueAreasValue?.areas.orEmpty().isNotEmpty() && !isBottomSheetVisible
        }.distinctUntilChanged()
    }


    /**
     * Composes every bottom sheet of the screen. Each sheet's visibility comes from one of the
     * fragment's state fields, and each sheet has a back handler enabled only while it is open.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun EventScreenBottomSheets(
        state: EventScreenBottomSheetsState,
        selectedEvent: Event,
        hasSelectedQuantity: Boolean,
        onDismiss: () -> Unit,
    ) {
        LaunchedEffect(state.isShowingFilters) {
            // Runs on each change of the flag, and also on first composition when the filters
            // sheet starts closed.
            if (!state.isShowingFilters) {
                packagesBottomSheetType = null
            }
        }

        // Remembered once. Each click only raises its own sub-sheet and leaves the filters sheet
        // open underneath.
        val listener = remember {
            // Neither click closes the filters sheet; each only sets the state that opens the
            // sheet above it.
            object : ListingFiltersController.Listener {
                override fun onPackagesClicked() {
                    packagesBottomSheetType = ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP_AND_PRIME
                }

                override fun onAccessCodeClicked() {
                    accessCodeBottomSheetUiOrigin = TsmEnumEventAccessCodeModalUiOrigin.EVENT_FILTERS_MENU
                    shouldShowPresaleListOrAccessCodeModal = true
                }
            }
        }

        // Remembered once, so it always closes the state object given on the first composition.
        val filterCloseCallback = remember { { state.isShowingFilters = false } }

        // Listings restricted to the venue areas currently shown on the map
        val filtersResponse: State<ListingsResponse?> = remember {
            // Built once from the map listings and venue-area visibility through
            // ListingsResponseFilter. Until it first emits, the filters, sort and event info
            // content is not composed.
            combine(mapDataController.listings(), isVenueAreasShown(), ListingsResponseFilter()::filterListingsResponse)
        }.collectAsState(initial = null)

        // Back closes the filters sheet only after a response exists, since before that the sheet
        // is not composed.
        val backHandlerEnabled = filtersResponse.value != null && state.isShowingFilters

        BackHandler(enabled = backHandlerEnabled, onBack = remember { { filterCloseCallback() } })

        filtersResponse.value?.let { response ->
            val isShowingFilters = state.isShowingFilters

            val dependencies = remember { composeListingFiltersControllerDependencies }

            // Passed for two callback slots of the filters content, and both close the filters
            // sheet.
            val resetCallback = remember { { filterCloseCallback() } }

            ComposeListingFiltersController.Content(
                isShowingFilters,
                response,
                selectedEvent,
                resetCallback,
                resetCallback,
                dependencies,
                listener,
                eventAnalytics,
            )
        }

        BackHandler(
            enabled = isShowingPriceFilterBottomSheet,
            onBack = { isShowingPriceFilterBottomSheet = false },
        )

        // Remembered once, so the event and the price display choice from the first composition
        // stay in it. Both callbacks close the price sheet.
        val priceFilterDependencies = remember {
            ComposePriceFilterController.Dependencies(
                listingFiltersController,
                priceGraphController,
                eventAnalytics,
                selectedEvent,
                currencyHolder,
                priceDisplayHelper.isCanadianUser(),
                { isShowingPriceFilterBottomSheet = false },
                { isShowingPriceFilterBottomSheet = false },
            )
        }

        ComposePriceFilterController.Content(
            isShowingPriceFilterBottomSheet,
            priceFilterDependencies,
            priceFilterListener,
        )

        // Starts as an empty set until the controller's stream emits.
        val selectedPerks: State<Set<SeatFeature>> = remember {
            listingFiltersController.selectedPerks()
        }.subscribeAsState(persistentSetOf())

        // Recomputed when the response or the selection changes. Example: perks a and b with b
        // selected give a unselected and b selected. A null response gives an empty list.
        val perks = remember(filtersResponse.value, selectedPerks.value) {
            filtersResponse.value?.perks?.map { (key, perk) ->
                ComposePerksFilterBottomSheet.PerkProps(
                    SeatFeature(key, perk.label, null, perk.smallIconUrl, perk.assets),
                    selectedPerks.value.map { feature -> feature.key }.contains(key),
                )
            }?.toPersistentList() ?: persistentListOf()
        }

        val listings = remember {
            // Counts the filtered listings and starts as null until the controller emits.
            listingFiltersController.filteredListings().map { listings -> listings.size }
        }.subscribeAsState(null)

        val isCustomized = remember {
            listingFiltersController.isCustomized().distinctUntilChanged()
        }.subscribeAsState(false)

        BackHandler(
            enabled = isShowingPerksFilterBottomSheet,
            onBack = { isShowingPerksFilterBottomSheet = false },
        )

        // Reset toggles every currently selected perk once, which clears them. The close, dismiss
        // and view-listings actions all just close the sheet.
        ComposePerksFilterBottomSheet.PerksFilterBottomSheet(
            ComposePerksFilterBottomSheet.Props(
                isShowingPerksFilterBottomSheet,
                perks,
                listings.value,
                isCustomized.value,
                selectedEvent.isOpenEvent,
                { perk ->
                    listingFiltersController.togglePerkSelection(perk.seatFeature)
                    // perk.selected is the state before the toggle, so this predicts the new set
                    // without waiting for the controller. Example: with x selected, tapping x
                    // records an empty set.
                    val perks = if (perk.selected) selectedPerks.value - perk.seatFeature else selectedPerks.value + perk.seatFeature
                    eventAnalytics.trackPerksMultiSelect(selectedEvent, perks.toImmutableSet(), false)
                },
                { isShowingPerksFilterBottomSheet = false },
                { isShowingPerksFilterBottomSheet = false },
                { selectedPerks.value.forEach(listingFiltersController::togglePerkSelection) },
                { isShowingPerksFilterBottomSheet = false },
            ),
        )

        BackHandler(
            enabled = isShowingQuantitySelectionBottomSheet,
            onBack = { isShowingQuantitySelectionBottomSheet = false },
        )

        // Remembered once, and both callbacks close the quantity sheet; the quantity itself lives
        // in the filters controller.
        val quantityControllerDependencies = remember {
            ComposeQuantitySelectController.Dependencies(
                listingFiltersController,
                { isShowingQuantitySelectionBottomSheet = false },
                { isShowingQuantitySelectionBottomSheet = false },
            )
        }

        ComposeQuantitySelectController.Content(
            isShowingQuantitySelectionBottomSheet,
            quantityControllerDependencies,
            quantityListener,
        )

        BackHandler(
            enabled = isShowingSortMethodBottomSheet,
            onBack = { isShowingSortMethodBottomSheet = false },
        )

        filtersResponse.value?.let { response ->
            val sortMethodBottomSheetDependencies = remember {
                ComposeSortMethodController.Dependencies(
                    listingFiltersController,
                    mapDataController,
                    listingSortOptions,
                )
            }

            // A remembered no-op, so the sort content's dismiss slot does nothing.
            val dismiss = remember { {} }

            // Picking a sort method closes both the sort sheet and the filters sheet behind it.
            ComposeSortMethodController.Content(
                isShowingSortMethodBottomSheet,
                response,
                sortMethodBottomSheetDependencies,
                dismiss,
                { isShowingSortMethodBottomSheet = false },
                { _ ->
                    isShowingSortMethodBottomSheet = false
                    state.isShowingFilters = false
                },
            )
        }

        // Empty lists are filtered out, so an empty emission keeps the previous packages on
        // screen. The initial value is empty.
        val packages = remember {
            listingFiltersController.packages()
                .filter { list -> list.isNotEmpty() }
                .map { list -> list.toImmutableList() }
        }.subscribeAsState(persistentListOf())

        // Only the VIP_AND_PRIME type adds prime props; any other type gives null.
        val vipPrimeProps = when (packagesBottomSheetType) {
            ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP_AND_PRIME -> {
                // Reads the current value once during composition. A later change to the filters
                // alone does not recompose this.
                val listingFilters: ListingFilters? = (listingFiltersController as ListingFiltersControllerImpl).listingFilters.value

                // The prime row shows selected if any Prime package view model is selected; null
                // filters show it unselected.
                PackagesBottomSheetComposables.PrimeFilterProps(
                    listingFilters?.packageViewModels?.filter { viewModel ->
                        viewModel.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime
                    }?.any { viewModel -> viewModel.selected } ?: false,
                    { isSelected ->
                        listingFiltersController.setPrime(isSelected)
                        eventAnalytics.trackPrimeFilterToggled(selectedEvent, isSelected)
                    },
                )
            }

            else -> null
        }

        val enabled = packagesBottomSheetType != null

        BackHandler(enabled = enabled, onBack = { packagesBottomSheetType = null })

        // Package rows are matched by equality. Example: packages P1 selected and P2 not, tapping
        // P2 sends both selected. Select-all sets every package to the given value, and reset
        // clears them all.
        ComposeVipAndPrimeFiltersBottomSheet.VipAndPrimeFilterBottomSheet(
            ComposeVipAndPrimeFiltersBottomSheet.Props(
                packagesBottomSheetType != null,
                packages.value,
                vipPrimeProps,
                selectedEvent.isOpenEvent,
                listingsPackagesController.isInSingleBundleMode,
                listings.value,
                isCustomized.value,
                { viewModel ->
                    listingsPackagesController.processPackageUpdates(
                        packages.value.map { if (it == viewModel) it.copy(selected = !it.selected) else it }.toImmutableSet()
                    )
                },
                { isSelected ->
                    listingsPackagesController.processPackageUpdates(packages.value.map { it.copy(selected = isSelected) }.toImmutableSet())
                },
                remember { {} },
                { listingsPackagesController.processPackageUpdates(packages.value.map { it.copy(selected = false) }.toImmutableSet()) },
                { packagesBottomSheetType = null },
            ),
        )

        val selectedSections: State<Set<PillSection>> = remember {
            listingFiltersController.selectedSections()
        }.subscribeAsState(persistentSetOf())

        // Sections come from the first Sections pill in the response. Example: sections 1, 2 and 3
        // with 2 selected give only 2 marked. With no such pill the list is empty.
        val sections = remember(filtersResponse.value, selectedSections.value) {
            val sectionsPill = filtersResponse.value?.pills?.firstOrNull { pill -> pill.data is PillData.Sections }

            if (sectionsPill != null) {
                val selectedSectionIds = selectedSections.value.map { section -> section.id }

                (sectionsPill.data as PillData.Sections).sections.map { section ->
                    ComposeSectionsFilterBottomSheet.SectionProps(section, selectedSectionIds.contains(section.id))
                }
            } else {
                persistentListOf<ComposeSectionsFilterBottomSheet.SectionProps>()
            }
        }.toImmutableList()

        // Read from resources on every recomposition of this content.
        val sectionsFilterBottomSheetTitle = getString(R.string.filters_sections_title)

        BackHandler(
            enabled = isShowingSectionsFilterBottomSheet,
            onBack = { isShowingSectionsFilterBottomSheet = false },
        )

        // Reset clears the selection through the controller; close, dismiss and view-listings only
        // hide the sheet.
        ComposeSectionsFilterBottomSheet.SectionsFilterBottomSheet(
            ComposeSectionsFilterBottomSheet.Props(
                isShowingSectionsFilterBottomSheet,
                sectionsFilterBottomSheetTitle,
                sections,
                listings.value,
                isCustomized.value,
                selectedEvent.isOpenEvent,
                { section -> listingFiltersController.toggleSectionSelection(section) },
                { isShowingSectionsFilterBottomSheet = false },
                { isShowingSectionsFilterBottomSheet = false },
                { listingFiltersController.resetSelectedSections() },
                { isShowingSectionsFilterBottomSheet = false },
            ),
        )

        // A null remediation, or one with a blank title, gives the default configuration.
        val presale = remediationProps?.takeIf { remediation -> remediation.title.isNotNullOrBlank() }

        val config = when (presale) {
            null -> ComposeAccessCodeController.Configuration.DefaultConfig
            else -> ComposeAccessCodeController.Configuration.ApiRemediationConfig(presale)
        }

        // Records a modal show each time the flag turns true, using the origin and remediation
        // current at that moment.
        LaunchedEffect(shouldShowPresaleListOrAccessCodeModal) {
            if (shouldShowPresaleListOrAccessCodeModal) {
                trackAccessCodeModalShow(this@MapboxUiEventFragment, selectedEvent, presale)
            }
        }

        ComposeAccessCodeController.Content(
            selectedEvent,
            config,
            presaleAccessCodeDependencies,
            shouldShowPresaleListOrAccessCodeModal,
            { shouldShowPresaleListOrAccessCodeModal = false },
            eventAnalytics,
        )

        BackHandler(
            enabled = listingPriceBreakdownProps != null,
            onBack = { listingPriceBreakdownProps = null },
        )

        // The breakdown is driven only by its props; the dismiss action and back both reset them
        // to null.
        ComposeListingPriceBreakdownController.Content(
            listingPriceBreakdownProps,
            priceDisplayHelper.isCanadianUser(),
            { listingPriceBreakdownProps = null },
        )

        // SideEffect calls onDismiss after every successful composition while a quantity counts as
        // chosen. Otherwise the quantity-upfront sheet is shown, and it can open the quantity
        // sheet.
        if (hasSelectedQuantity) {
            SideEffect { onDismiss() }
        } else {
            QuantityUpfrontComposables.BottomSheet(
                selectedEvent,
                { onDismiss() },
                { isShowingQuantitySelectionBottomSheet = true },
            )
        }

        BackHandler(
            enabled = isShowingVerifiedByGalroTroBottomSheet,
            onBack = { isShowingVerifiedByGalroTroBottomSheet = false },
        )

        // Its visibility flag is closed by the sheet's own dismiss or by back.
        TrustSignalsComposables.VerifiedByGalroTroBottomSheet(
            isShowingVerifiedByGalroTroBottomSheet,
            { isShowingVerifiedByGalroTroBottomSheet = false },
            pageViewIdentifier,
            TrustSignalsComposables.VerifiedByGalroTroUiOrigin.EVENT,
        )

        BackHandler(
            enabled = isShowingEventInfoLearnMoreBottomSheet,
            onBack = { isShowingEventInfoLearnMoreBottomSheet = false },
        )

        // Half expansion is skipped, so show moves the sheet straight to fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Turns the flag into sheet animations. Hiding an already hidden sheet at first
        // composition makes no visible change.
        LaunchedEffect(isShowingEventInfoLearnMoreBottomSheet) {
            if (isShowingEventInfoLearnMoreBottomSheet) {
                bottomSheetState.show()
            } else {
                bottomSheetState.hide()
            }
        }

        // Keeps the flag in sync when the sheet is swiped away
        LaunchedEffect(bottomSheetState.currentValue) {
            // A swipe leaves the sheet hidden, so the flag is lowered and the show effect can run
            // again.
            if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                isShowingEventInfoLearnMoreBottomSheet = false
            }
        }

        // The sheet layout exists only when the response carries an event info banner.
        filtersResponse.value?.eventInfoBanner?.let { apiEventInfoBanner ->
            DesignSystemModalBottomSheetLayout(
                bottomSheetState,
                { EventInfoBottomSheet(Modifier.windowInsetsPadding(WindowInsets.systemBars), apiEventInfoBanner) },
            )
        }
    }

    /**
     * While this screen is started, the info window handler opens the event info window from it,
     * with the promotions it holds; onStop undoes this.
     */
    override fun onStart() {
        // The delegate below reads fragmentState.promotions when the handler fires, not when it is
        // installed.
        super.onStart()

        // A failed event load shows the failure screen, whose retry requests the event again.
        eventExtraHandler.setErrorStateDelegate(object : EventExtraHandler.ErrorStateDelegate {
            override fun onEventLoadingFailed(throwable: Throwable) {
                // The retry stays set after this and re-requests the event each time it is
                // pressed.
                eventFailedToLoadRetry = eventExtraHandler::requestEvent
            }
        })

        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate =
            ObserverEventInfoWindowHandler.Delegate { event, isHiddenEvent ->
                navigator.navigate(EventInfoWindowNavDestination(event, isHiddenEvent, fragmentState.promotions))
            }
    }

    /**
     * Clearing the delegate before super stops the handler from navigating while the screen is
     * stopped.
     */
    override fun onStop() {
        (infoWindowHandler as ObserverEventInfoWindowHandler).delegate = null
        super.onStop()
    }

    /**
     * All three conditions must hold: a non-empty last code, the snackbar flag and the error flag.
     * Then the code is shown in a snackbar and the provider's code is cleared; otherwise nothing
     * happens.
     */
    internal fun processAccessCodeResponse() {
        val validState = fragmentState
        val lastAccessCode = validState.lastAccessCode

        if (lastAccessCode.isNotNullOrEmpty() && validState.showAccessCodeSnackbar && validState.hasAccessCodeError) {
            // isNotNullOrEmpty has already checked the code, so the assertion does not fire here.
            showSnackbar = AccessCodeErrorItemSnackbarItem(lastAccessCode!!)
            accessCodeProvider.clearAccessCode()
        }
    }

    /**
     * Opens the page of the event's primary performer and ends the event screen.
     */
    internal suspend fun eventExpiredClicked() = EventExpiredHandler(this).collectEventExpired()

    /**
     * Records at most one show event for a marker tap. Which event depends on whether a listing, a
     * row or a section was selected, and an empty marker or no chosen listing records nothing.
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

        // Suspends until the map data controller has an event.
        val event = mapDataController.event().toObservable().asFlow().first()

        when (val selection = listings.selection) {
            is MapSelection.Listing -> {
                val analytics = eventAnalytics
                // Venue area label of the listing's section, if areas are assigned
                val venueArea = listing.mapKey?.section?.let { section ->
                    venueAreasAssignment?.venueAreas?.areaBySection?.get(section)
                }?.label

                // Waits at most 10,000 ms for the badge. On timeout the result is null, so
                // market_intel is sent as null.
                val marketIntelAttachment: ListRowMarketIntel? = withTimeoutOrNull(10_000L) {
                    fetchMarketIntel(
                        listing = listing,
                        listings = markerListings
                    )
                }

                val show = TsmEventStagedListingShow(listing.id, event.id)
                // A location without a row gives a null row.
                show.row = (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName
                show.section = listing.seatLocation.normalizedSectionName
                show.display_price = listing.pricing.displayBasePrice.toLong()
                val seatDetails = listing.seatDetails
                // A null seatDetails sends null, not false.
                show.has_seat_details = seatDetails?.isNotNullOrEmpty()
                show.has_vfs = listing.seatViews != null
                show.is_primary = listing.isVerifiedPrimary
                show.quantity = listing.quantity
                show.venue_area = venueArea
                // Each badge type has its own tracking value. An area badge splits by kind, and
                // any marquee-mode price maps to one value.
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
                // Vip, VipNonSgo and Bundle count as package inventory and Prime as prime. Other
                // has no type, and a listing with no package price type is default inventory.
                val inventoryType = when (packagePriceType) {
                    is ListingsPackage.PackagePriceType.Vip,
                    ListingsPackage.PackagePriceType.VipNonSgo -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Prime -> TsmEnumEventRowInventoryType.PRIME
                    ListingsPackage.PackagePriceType.Bundle -> TsmEnumEventRowInventoryType.PACKAGE
                    is ListingsPackage.PackagePriceType.Other -> null
                    null -> TsmEnumEventRowInventoryType.DEFAULT
                }
                // Without a row in the location, the row name is an empty string instead of null.
                val show = TsmEventRowShow(
                    listing.dealQuality.absolute,
                    event.id,
                    listing.seatViews.highestAvailable() != null,
                    (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName ?: "",
                    listing.seatLocation.normalizedSectionName
                )
                show.inventory_type = inventoryType
                // Row and section taps always report no price marker.
                show.has_price_marker = false
                analytics.actionTracker.track(show)
            }

            is MapSelection.Section -> {
                val analytics = eventAnalytics
                val packagePriceType = listing.priceType?.packagePriceType
                // Same mapping as the row case, using the section tracking enum.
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

            // No selection means there is nothing to track.
            MapSelection.None -> {
                // do nothing
            }
        }
    }
}
