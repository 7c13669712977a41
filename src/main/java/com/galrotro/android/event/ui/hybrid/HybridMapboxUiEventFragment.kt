package com.galrotro.android.event.ui.hybrid

import android.annotation.SuppressLint
import android.net.Uri
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import android.os.Parcelable
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.contract.navigation.EventInfoNavigable
import com.galrotro.contract.navigation.GeneralAdmissionEventNavigable
import com.galrotro.navigation.utils.ActivitySafeNavigator
import java.util.Date
import kotlinx.parcelize.Parcelize
import android.widget.FrameLayout
import arrow.core.None
import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.auth.AuthLoginController
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppIndexer
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.event.MapDebugController
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeSortMethodController
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView
import com.galrotro.android.experimentation.sevenpack.SevenpackClient
import com.galrotro.android.playstoreprompt.PlayStoreReviewController
import com.galrotro.android.prompts.PromptClient
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.swaps.SwapsExplainerFragment
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.MultiStateViewLoadingHelper
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumEventListingsSortOrder
import com.galrotro.java.tracker.TsmEnumEventListingsSortType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.HybridListingToBucketMapper
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridMapDataController
import com.galrotro.maps.hybrid.HybridSelectedMarkerListings
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter
import com.galrotro.maps.mapbox.hybrid.UnavailableListingsController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.tracking.data.bridging.LoggedOutTracking
import com.galrotro.tracking.data.bridging.TrackingHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Hosts the hybrid map and listings view for one event. Dependencies are injected, and the
 * configuration comes from the fragment arguments.
 */
class HybridMapboxUiEventFragment :
    BaseGalroTroFragment<HybridMapboxUiEventFragment.FragmentState, HybridMapboxUiEventFragment.Injector>(),
    PresalesContract.Listener {

    companion object {

        const val TAG = "HybridMapboxUiEventFragment"

        /**
         * Bundle key under which the Configuration parcelable is stored and read back.
         */
        private const val ARG_CONFIGURATION = "configuration"
    }

    /**
     * Nullable so the binding can be cleared while the fragment instance outlives its view.
     */
    private var _binding: FragmentMapboxEventHybridBinding? = null

    @Inject
    lateinit var accessCodeProvider: AccessCodeProvider

    @Inject
    lateinit var analytics: ActionTracker

    @Inject
    lateinit var appIndexer: AppIndexer

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var authLoginController: AuthLoginController

    @Inject
    lateinit var checkoutController: HybridCheckoutController

    @Inject
    lateinit var composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var customTabsController: CustomTabsController

    @Inject
    lateinit var eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper

    @Inject
    lateinit var eventAnalytics: HybridEventAnalytics

    @Inject
    lateinit var eventExtraHandler: EventExtraHandler

    @Inject
    lateinit var eventPromotionsTracker: EventPromotionsTracker

    @Inject
    lateinit var filtersAnalytics: LegacyListingFiltersAnalytics

    private lateinit var hybridUiManager: HybridUiManager

    @Inject
    lateinit var infoWindowHandler: EventInfoWindowHandler

    @Inject
    lateinit var listingFiltersAnalytics: LegacyListingFiltersAnalytics

    @Inject
    lateinit var listingFiltersController: HybridListingFiltersController

    private lateinit var listingListBottomSheetBehavior: HybridEventVerticalListingsBehavior

    @Inject
    lateinit var listingSortOptions: ListingSortOptions

    @Inject
    lateinit var listingToBucketMapper: HybridListingToBucketMapper

    @Inject
    lateinit var listingsPackagesController: HybridListingsPackagesController

    @Inject
    lateinit var loggedOutTracking: LoggedOutTracking

    @Inject
    lateinit var mapDataController: HybridMapDataController

    @Inject
    lateinit var mapDebugController: MapDebugController

    @Inject
    lateinit var mapModelConverter: HybridMapModelConverter

    private lateinit var multiStateViewHelper: MultiStateViewLoadingHelper

    private var navigation: Navigation? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var playStoreReviewController: PlayStoreReviewController

    @Inject
    lateinit var presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies

    private lateinit var presentation: HybridUiPresentation

    @Inject
    lateinit var pricingHelper: PricingHelper

    @Inject
    lateinit var promotionsInteractor: EventPromotionsInteractor

    @Inject
    lateinit var promptClient: PromptClient

    @Inject
    lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var rxSchedulerFactory2: RxSchedulerFactory2

    @Inject
    lateinit var sevenpackClient: SevenpackClient

    @Inject
    lateinit var trackingHandler: TrackingHandler

    @Inject
    lateinit var unavailableListingsController: UnavailableListingsController

    private val configuration by lazy {
        // Read lazily on first access. It throws IllegalStateException if the fragment has no
        // arguments bundle, and IllegalArgumentException if the bundle lacks the configuration.
        requireNotNull(requireArguments().getParcelable<Configuration>(ARG_CONFIGURATION)) {
            "Missing required configuration"
        }
    }

    private val hybridPillController = HybridPillController()

    private val accessCodeHelperListener = AccessCodeHelperListener(this)

    /**
     * Tracks quantity changes against the current event. Closing the selector only hides the
     * dialog.
     */
    private val quantityListener = object : ComposeQuantitySelectController.Listener {
        override fun onFinishedStateChange() {
            hideQuantityDialog()
        }

        override fun onQuantityFilterChanged(quantity: Long) {
            registerDisposable {
                // take(1) on a BehaviorRelay delivers the latest event, or waits for the first one
                // if none has been emitted. The subscription then completes after one value.
                eventRelay.take(1).subscribe { event ->
                    filtersAnalytics.trackQuantityChanged(event, quantity)
                }
            }
        }
    }

    private val uiDisposables = CompositeDisposable()

    /**
     * Has no default, so subscribers receive nothing until the first event is accepted.
     * Afterwards, new subscribers get the latest event replayed.
     */
    private val eventRelay = BehaviorRelay.create<Event>()

    private val listingsRelay = BehaviorRelay.create<List<Listing>>()

    private val mapAnimatedIn = BehaviorRelay.create<Unit>()

    private val mapViewHeight = BehaviorRelay.create<Int>()

    private val noListingsRelay = BehaviorRelay.create<Boolean>()

    private val eventPromotionsViewModelRelay = BehaviorRelay.create<List<EventPromotionViewModel>>()

    /**
     * Starts as None, so subscribers see "nothing selected" immediately instead of waiting for a
     * first emission.
     */
    private val selectedMarkerListingPrivateRelay =
        BehaviorRelay.createDefault<Option<HybridSelectedMarkerListings>>(None)

    private val selectedMarkerListingRelay = BehaviorRelay.create<List<Listing>>()

    private val trackingSource = BehaviorRelay.create<Boolean>()

    /**
     * Starts as None, so no listing is highlighted until one is pushed.
     */
    private val highlightedListingRelay = BehaviorRelay.createDefault<Option<Listing>>(None)

    private val lastPriceRelay = BehaviorRelay.create<CurrentMinMaxPrice>()

    /**
     * Lazy because requireContext throws before the fragment is attached. The first access must
     * happen after attachment.
     */
    private val dp24 by lazy { dpToPx(24, requireContext()).toFloat() }

    private val verticalListingListListener = object : HybridVerticalListingListView.Listener {
        override fun onChangeSortClicked() {
            showSortMethodDialog()
        }

        override fun onClearFiltersClicked() {
            listingFiltersController.reset()
        }

        @SuppressLint("CheckResult")
        override fun onEventExpiredClicked() {
            registerDisposable {
                // Reloads from the service rather than reusing listings already held, since the
                // shown ones are treated as expired.
                eventRelay.take(1).subscribe { event ->
                    mapDataController.fetchNewListingsForEvent(event, forceReloadFromService = true)
                }
            }
        }

        override fun onEventPromotionClicked(it: EventPromotionViewModel) {
            infoWindowHandler.openEventInfoWindow()
        }

        override fun onListingClicked(listing: Listing) {
            registerDisposable {
                eventRelay.take(1).subscribe { event ->
                    eventAnalytics.trackListingClicked(event, listing)
                }
            }
            // The click is handled right away, while the tracking above waits for an event.
            // Without an event yet, the click still proceeds and tracking fires once the first
            // event arrives.
            handleListingClick(listing)
        }

        override fun onSwapsCalloutLearnMoreClicked(policy: ReturnPolicy.Eligible) {
            SwapsExplainerFragment.show(
                childFragmentManager,
                SwapsExplainerFragment.Config(policy.detailDisplayTitle, policy.detailDisplayBody)
            )
        }
    }

    /**
     * Only settled-state changes matter here. Slide progress is ignored.
     */
    private val listingsListHeaderOffsetBottomSheetCallback = object : HybridEventVerticalListingsBehavior.BottomSheetCallback {
        override fun onStateChanged(
            layout: FrameLayout,
            newState: HybridEventVerticalListingsBehavior.PositionalState
        ) {
            // Every settled state except the second and last one disables the half-expanded stop
            when (newState.ordinal) {
                // Branches go by ordinal, not by name, so reordering PositionalState changes which
                // states disable the half-expanded stop. An ordinal above 4 reaches the else
                // branch and throws.
                2 -> listingListBottomSheetBehavior.setAllowHalfExpandedState(false)
                3 -> listingListBottomSheetBehavior.setAllowHalfExpandedState(false)
                0 -> listingListBottomSheetBehavior.setAllowHalfExpandedState(false)
                1, 4 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Left empty on purpose: sheet offset changes need no handling.
        override fun onSlide(layout: FrameLayout) {}
    }

    /**
     * Records where a sort change came from and its type and order for analytics. Closing the
     * selector only hides the dialog.
     */
    private val sortMethodChangedListener = object : ComposeSortMethodController.Listener {
        override fun onFinishedStateChange() {
            hideSortMethodDialog()
        }

        override fun onSortMethodChanged(sortMethod: ListingSortMethod) {
            // The cast throws ClassCastException if fragmentState holds any other type. The
            // filters screen takes priority over sheet position. Any sheet state other than
            // COLLAPSED counts as the vertical list.
            val origin = if ((fragmentState as FragmentState).isShowingFilters) {
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            } else if (listingListBottomSheetBehavior.state != HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED) {
                TsmEnumEventListingsUiOrigin.VERTICAL_LIST
            } else {
                TsmEnumEventListingsUiOrigin.HORIZONTAL_LIST
            }

            // This is exhaustive over ListingSortMethod, so adding a sort method fails to compile
            // until it is mapped here. Deal score and best seat are tracked descending; price is
            // tracked ascending.
            val (sortType, sortOrder) = when (sortMethod) {
                ListingSortMethod.SORT_BY_DEAL_SCORE ->
                    TsmEnumEventListingsSortType.DQ to TsmEnumEventListingsSortOrder.DESC
                ListingSortMethod.SORT_BY_BEST_SEAT ->
                    TsmEnumEventListingsSortType.BEST_SEAT to TsmEnumEventListingsSortOrder.DESC
                ListingSortMethod.SORT_BY_PRICE ->
                    TsmEnumEventListingsSortType.PRICE to TsmEnumEventListingsSortOrder.ASC
            }

            registerDisposable {
                eventRelay.take(1).subscribe { event ->
                    eventAnalytics.trackSortChanged(event, sortType, sortOrder, origin)
                }
            }
        }
    }

    /**
     * Every field has a default, so FragmentState() gives the initial state, including a price
     * range with both bounds null.
     */
    @Parcelize
    data class FragmentState(
        val isShowingFilters: Boolean = false,
        val isShowingQuantity: Boolean = false,
        val isShowingPackages: Boolean = false,
        val isShowingSortMethod: Boolean = false,
        val hasStartedAction: Boolean = false,
        val lastAccessCode: String? = null,
        val hasAccessCodeError: Boolean = false,
        val showAccessCodeSnackbar: Boolean = false,
        val lastClickedListingId: String? = null,
        val promotions: EventPromotions? = null,
        val lastPriceRange: CurrentMinMaxPrice = CurrentMinMaxPrice(null, null),
        val lastListingsShowMethod: TsmEnumEventListingsShowMethod? = null,
    ) : Parcelable

    interface Host {
        fun buildFragmentInjector(
            listener: HybridMapboxUiEventFragmentAccessCodeHelperListener,
        ): HybridMapboxEventFragmentComponent
    }

    interface Injector {
        fun inject(fragment: HybridMapboxUiEventFragment)
    }

    sealed class Configuration(
        open val params: Params,
        open val rawUri: Uri?,
    ) : Parcelable {

        @Parcelize
        data class ByEventId(
            val eventId: Long,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        @Parcelize
        data class ByEvent(
            val event: Event,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        @Parcelize
        data class ByPerformerSlugAndDatte(
            val performerSlug: String,
            val date: Date,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        @Parcelize
        data class ByPerformerSlug(
            val performerSlug: String,
            override val params: Params,
            override val rawUri: Uri?,
        ) : Configuration(params, rawUri)

        /**
         * A link that could not be turned into an event; it carries empty params.
         */
        sealed class Error(
            override val rawUri: Uri?,
        ) : Configuration(Params(), rawUri) {
            @Parcelize
            data class DeeplinkFailure(
                override val rawUri: Uri? = null,
            ) : Error(rawUri)
        }

        /**
         * Every field has a default, so Params() is a valid empty set with no marketing values and
         * no listing selection.
         */
        @Parcelize
        data class Params(
            val rawLinkUri: Uri? = null,
            val marketingParams: MarketingParams = MarketingParams(),
            val accessCode: String? = null,
            val previewToken: String? = null,
            val listingIdSelection: ListingIdSelection = ListingIdSelection.None,
        ) : Parcelable {

            @Parcelize
            data class MarketingParams(
                val aid: String? = null,
                val rid: String? = null,
                val pid: String? = null,
            ) : Parcelable

            /**
             * A configuration holds at most one listing selection, either highlighted or checked
             * out.
             */
            sealed class ListingIdSelection : Parcelable {
                @Parcelize
                data class Highlight(val listingId: String) : ListingIdSelection()

                @Parcelize
                data class CheckOut(val listingId: String) : ListingIdSelection()

                @Parcelize
                object None : ListingIdSelection()
            }
        }
    }

    class Navigation @Inject constructor(
        navigator: ActivitySafeNavigator,
        generalAdmissionEvent: AppGeneralAdmissionEventNavigable,
        eventInfo: AppEventInfoNavigable,
        val webUri: WebUriNavigable,
        val phoneCallPrompt: PhoneCallPromptNavigable,
        val endEventScreen: EndEventScreen,
    ) {
        /**
         * The constructor takes the app-specific navigables, but these properties expose only the
         * contract interfaces, so callers cannot reach the app-only members.
         */
        val navigator: Navigator = navigator
        val generalAdmissionEvent: GeneralAdmissionEventNavigable = generalAdmissionEvent
        val eventInfo: EventInfoNavigable = eventInfo

        /**
         * Equality covers all six properties. Any property added here must also be added to hashCode
         * and toString to keep the three consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Navigation) return false
            if (navigator != other.navigator) return false
            if (generalAdmissionEvent != other.generalAdmissionEvent) return false
            if (eventInfo != other.eventInfo) return false
            if (webUri != other.webUri) return false
            if (phoneCallPrompt != other.phoneCallPrompt) return false
            if (endEventScreen != other.endEventScreen) return false
            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination in the same order as equals. Int overflow simply
            // wraps, so large hashes are fine.
            var result = navigator.hashCode()
            result = result * 31 + generalAdmissionEvent.hashCode()
            result = result * 31 + eventInfo.hashCode()
            result = result * 31 + webUri.hashCode()
            result = result * 31 + phoneCallPrompt.hashCode()
            result = result * 31 + endEventScreen.hashCode()
            return result
        }

        override fun toString(): String =
            "Navigation(navigator=" + navigator + ", generalAdmissionEvent=" + generalAdmissionEvent +
                ", eventInfo=" + eventInfo + ", webUri=" + webUri + ", phoneCallPrompt=" + phoneCallPrompt +
                ", endEventScreen=" + endEventScreen + ")"

        interface EndEventScreen {
            /**
             * As an operator, an instance can be called directly as endEventScreen().
             */
            operator fun invoke()
        }
    }
}
