/*
 * Shows one event's listings on a Mapbox venue map, with a draggable listings sheet, a pill
 * toolbar and bottom sheets for filters, quantity, packages, sort and access codes, and starts
 * checkout for a tapped listing. The event reaches eventRelay in setupDisposables. Listings
 * responses from mapDataController are narrowed to that event and, together with the map's
 * viewport listings, flow through listingsRelay into HybridUiPresentation, whose renderRelay
 * drives the views. Which sheets are open, the last clicked listing and the last access code live
 * in the immutable FragmentState, which is replaced through fragmentState copies. injectSelf must
 * run before onCreateCustomView, which reads presentation; each sheet controller gets its
 * dependencies in onCreateCustomView before onStart subscribes it, and onStop clears it.
 * Subscriptions made with registerDisposable end together in onDestroyView, just before the
 * binding is released.
 */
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
import com.galrotro.android.map.MapDebugController
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.ui.util.EventInfoWindowHandler
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersControllerConsumer
import arrow.core.Tuple5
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
import com.galrotro.android.ui.MultiStateViewLoadingHelper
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
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumCheckoutListingsDisplayOrientation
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
import com.galrotro.tracking.data.bridging.toggle
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import android.util.TypedValue
import androidx.core.view.isVisible
import arrow.core.toOption
import com.galrotro.android.contract.InstanceProvider
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import android.content.Intent
import arrow.core.Some
import com.galrotro.android.event.ui.hybrid.listing.filters.SortMethodBottomSheetComposables
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptAccept
import com.galrotro.java.tracker.TsmUserPromptDismiss
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.hybrid.listing.HybridListingFiltersViewListener
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.android.ui.views.listing.hybrid.toolbar.ToolbarListener
import com.galrotro.event.view.R
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventCollectionUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import android.view.LayoutInflater
import androidx.core.view.ViewCompat
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposePackageSelectController
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.maps.model.listing.PrimaryLink
import com.uber.autodispose.autoDispose
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import com.galrotro.maps.mapbox.hybrid.HybridMapView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.galrotro.android.utilities.DateHelper
import com.galrotro.domain.common.model.event.isExpired
import io.reactivex.internal.operators.observable.ObservableFromPublisher
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import com.galrotro.android.api.listings.model.ApiRemediation
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.api.model.request.RequestState
import com.galrotro.maps.helper.hybrid.HybridListingHelper
import com.galrotro.maps.mapbox.ZoomMode
import com.galrotro.maps.mapbox.hybrid.HybridMappedListings
import com.galrotro.android.tracking.TrackingHandlerImpl
import com.galrotro.android.ui.fragments.FragmentUtils

/**
 * The base class keeps a state value in fragmentState and builds the component through
 * generateFragmentComponent. Here fragmentState is read with casts to FragmentState and written
 * only with whole copies, so every flag change replaces the state value instead of mutating it.
 */
class HybridMapboxUiEventFragment :
    BaseGalroTroFragment<HybridMapboxUiEventFragment.FragmentState, HybridMapboxUiEventFragment.Injector>(),
    PresalesContract.Listener {

    companion object {

        const val TAG = "HybridMapboxUiEventFragment"

        /**
         * Bundle key for the parcelable Configuration that the lazy configuration property reads.
         */
        private const val ARG_CONFIGURATION = "configuration"

        /**
         * Request code of the ADA warning prompt shown before checkout, and the result it returns
         * when the user goes on to checkout.
         */
        const val REQUEST_CODE_PRESALES = 4215
        /**
         * onActivityResult treats only this result for the presales request as acceptance; every
         * other result code for that request counts as a dismissal.
         */
        const val RESULT_CODE_PRESALES_CHECKOUT = 5632
    }

    /**
     * Assigned in onCreateCustomView and set back to null in onDestroyView. Code that dereferences
     * it with !! must run only while the view exists, or it throws NullPointerException.
     */
    var _binding: FragmentMapboxEventHybridBinding? = null

    /**
     * Non-null view of _binding, used by onAfterCreateView, onCreateCustomView and onStop. Reading
     * it after onDestroyView throws NullPointerException.
     */
    private val binding get() = _binding!!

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

    /**
     * Starts checkout for a clicked listing and stores whether the ADA warning was accepted, as
     * reported by onActivityResult.
     */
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
    lateinit var eventPriceController: EventPriceController

    /**
     * Logs the quantity filter change and, through initialize, starts filter analytics on first
     * creation or revival. listingFiltersAnalytics, of the same type, goes to the packages sheet
     * instead.
     */
    @Inject
    lateinit var filtersAnalytics: LegacyListingFiltersAnalytics

    /**
     * Built in onAfterCreateView from the binding and the list behavior, so it exists only after
     * the view has been created.
     */
    internal lateinit var hybridUiManager: HybridUiManager

    @Inject
    lateinit var infoWindowHandler: EventInfoWindowHandler

    @Inject
    lateinit var listingFiltersAnalytics: LegacyListingFiltersAnalytics

    @Inject
    lateinit var listingFiltersController: HybridListingFiltersController

    /**
     * Taken from the listings parent's CoordinatorLayout params in onAfterCreateView. Reading it
     * before that throws UninitializedPropertyAccessException, and the sort listener, pill clicks
     * and checkout all read it.
     */
    lateinit var listingListBottomSheetBehavior: HybridEventVerticalListingsBehavior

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

    /**
     * Created in onAfterCreateView around the content MultiStateView. The event-loading error
     * delegate uses it to switch state.
     */
    internal lateinit var multiStateViewHelper: MultiStateViewLoadingHelper

    /**
     * Assigned from outside this class; requireNavigation throws IllegalArgumentException while it
     * is still null.
     */
    var navigation: Navigation? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var playStoreReviewController: PlayStoreReviewController

    @Inject
    lateinit var presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies

    /**
     * Assigned in injectSelf once the injected controllers exist. onCreateCustomView and
     * onDestroyView read it, so injection has to come first.
     */
    internal lateinit var presentation: HybridUiPresentation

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

    /**
     * setupDisposables casts this to TrackingHandlerImpl to reach its errors relay, so another
     * implementation would make that call throw ClassCastException.
     */
    @Inject
    lateinit var trackingHandler: TrackingHandler

    @Inject
    lateinit var unavailableListingsController: UnavailableListingsController

    /**
     * Resolved on first read and then cached. requireArguments throws IllegalStateException when
     * the fragment has no arguments, and requireNotNull throws IllegalArgumentException with the
     * message below when the bundle lacks the configuration.
     */
    internal val configuration by lazy {
        requireNotNull(requireArguments().getParcelable<Configuration>(ARG_CONFIGURATION)) {
            "Missing required configuration"
        }
    }

    /**
     * Its dependencies are set in onCreateCustomView, its streams are subscribed at the end of
     * onStart and its disposables are cleared in onStop, so the pill subscriptions live only
     * between start and stop.
     */
    private val hybridPillController = HybridPillController()

    /**
     * Handed to the Host when the fragment component is built, in generateFragmentComponent.
     */
    private val accessCodeHelperListener = HybridMapboxUiEventFragmentAccessCodeHelperListener(this)

    /**
     * Quantity sheet callbacks. A finished state change hides the sheet. A quantity change is
     * logged against the latest event: eventRelay replays, so take(1) logs at once when an event
     * is already set and otherwise waits for the first one.
     */
    private val quantityListener = object : ComposeQuantitySelectController.Listener {
        override fun onFinishedStateChange() {
            hideQuantityDialog()
        }

        override fun onQuantityFilterChanged(quantity: Long) {
            registerDisposable {
                eventRelay.take(1).subscribe { event ->
                    filtersAnalytics.log(event, TsmEnumEventListingsFilterType.QUANTITY) { apply { this.quantity = quantity } }
                }
            }
        }
    }

    /**
     * Holds every subscription created through registerDisposable. onResume removes one of them,
     * and removal from a CompositeDisposable also disposes it; onDestroyView clears them all.
     */
    private val uiDisposables = CompositeDisposable()

    /**
     * The eventRelay subscription made by the last onResume. Removing it first keeps a single such
     * subscription across repeated resumes.
     */
    private var resumeEventDisposable: Disposable? = null

    /**
     * Replays the latest event to new subscribers, so the many take(1) reads in this class act at
     * once after setupDisposables has accepted an event, and wait until then otherwise.
     */
    val eventRelay = BehaviorRelay.create<Event>()

    /**
     * Latest listings for the current event. It is filled both from the listings response filtered
     * by event id and from setListings, which the viewport stream and onResume call; whichever
     * writes last wins.
     */
    private val listingsRelay = BehaviorRelay.create<List<Listing>>()

    private val mapAnimatedIn = BehaviorRelay.create<Unit>()

    private val mapViewHeight = BehaviorRelay.create<Int>()

    /**
     * Whether the loaded listings response is empty; the stream in setupDisposables decides when
     * it is written.
     */
    private val noListingsRelay = BehaviorRelay.create<Boolean>()

    /**
     * View models of the fetched promotions. The presentation sees an empty list until the fetch
     * in setupDisposables succeeds.
     */
    private val eventPromotionsViewModelRelay = BehaviorRelay.create<List<EventPromotionViewModel>>()

    /**
     * The map's current marker selection as an Option; None means no marker is selected. It is
     * written from the map's selectedMarkerListings stream and starts as None.
     */
    private val selectedMarkerListingPrivateRelay =
        BehaviorRelay.createDefault<Option<HybridSelectedMarkerListings>>(None)

    private val selectedMarkerListingRelay = BehaviorRelay.create<List<Listing>>()

    /**
     * Whether the current event is tracked, from trackingHandler.isTracked. It is passed to the
     * presentation as the event tracking source.
     */
    internal val trackingSource = BehaviorRelay.create<Boolean>()

    /**
     * Listing to highlight on the map; it is cleared to None when the marker listings are closed.
     * Only a highlight whose id is still present in listingsRelay reaches the map.
     */
    private val highlightedListingRelay = BehaviorRelay.createDefault<Option<Listing>>(None)

    /**
     * Shared with the pill controller. Each price it publishes is forwarded to the filters
     * controller as the new price range.
     */
    private val lastPriceRelay = BehaviorRelay.create<CurrentMinMaxPrice>()

    /**
     * Lazy because the conversion needs a context, which exists only once the fragment is
     * attached. It is used for the map's feature insets on all four sides.
     */
    private val dp24 by lazy { dpToPx(24, requireContext()).toFloat() }

    /**
     * Shared by the full list and the selected-marker list, and reassigned to the full list in
     * onActivityResult.
     */
    private val verticalListingListListener = object : HybridVerticalListingListView.Listener {
        override fun onChangeSortClicked() {
            showSortMethodDialog()
        }

        override fun onClearFiltersClicked() {
            listingFiltersController.reset()
        }

        @SuppressLint("CheckResult")
        override fun onEventExpiredClicked() {
            // Waits for an event to exist, then refreshes listings; the emitted event itself is
            // not used.
            registerDisposable {
                eventRelay.take(1).subscribe {
                    mapDataController.refreshListings()
                }
            }
        }

        override fun onEventPromotionClicked(it: EventPromotionViewModel) {
            infoWindowHandler.openEventInfoWindow()
        }

        // The analytics call waits for the event, but handleListingClick runs at once, so checkout
        // handling starts whether or not an event has been set yet.
        override fun onListingClicked(listing: Listing) {
            registerDisposable {
                eventRelay.take(1).subscribe { event ->
                    eventAnalytics.onListingClicked(event, listing, pricingHelper)
                }
            }
            handleListingClick(listing)
        }

        // Opens the swaps explainer in the child fragment manager with the policy's title, body
        // and FAQ page.
        override fun onSwapsCalloutLearnMoreClicked(policy: ReturnPolicy.Eligible) {
            SwapsExplainerFragment.show(
                childFragmentManager,
                SwapsExplainerFragment.Config(policy.detailDisplayTitle, policy.detailDisplayBody, policy.faqPageUrl)
            )
        }
    }

    private val listingsListHeaderOffsetBottomSheetCallback = object : HybridEventVerticalListingsBehavior.BottomSheetCallback() {
        override fun onStateChanged(
            layout: FrameLayout,
            newState: HybridEventVerticalListingsBehavior.PositionalState
        ) {
            // Every settled state except the second and last one disables the half-expanded stop
            when (newState.ordinal) {
                2 -> listingListBottomSheetBehavior.allowHalfExpandedState = false
                3 -> listingListBottomSheetBehavior.allowHalfExpandedState = false
                0 -> listingListBottomSheetBehavior.allowHalfExpandedState = false
                // Ordinals 1 and 4 leave the flag unchanged, and any higher ordinal reaches the
                // throwing branch.
                1, 4 -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
        }

        override fun onSlide(layout: FrameLayout) {}
    }

    /**
     * Sort sheet callbacks. Finishing a state change hides the sheet, and each new sort method is
     * logged together with where the user chose it.
     */
    private val sortMethodChangedListener = object : ComposeSortMethodController.Listener {
        override fun onFinishedStateChange() {
            hideSortMethodDialog()
        }

        override fun onSortMethodChanged(sortMethod: ListingSortMethod) {
            // The first matching condition wins: an open filters sheet, then any list position
            // other than collapsed, then the collapsed horizontal list. For example, with filters
            // closed and the list half expanded, the origin is VERTICAL_LIST.
            val origin = if ((fragmentState as FragmentState).isShowingFilters) {
                TsmEnumEventListingsUiOrigin.FILTER_SORT_MODAL
            } else if (listingListBottomSheetBehavior.state != HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED) {
                TsmEnumEventListingsUiOrigin.VERTICAL_LIST
            } else {
                TsmEnumEventListingsUiOrigin.HORIZONTAL_LIST
            }

            // The when is exhaustive over ListingSortMethod, so a new method will not compile
            // until it gets a branch. Price sorts ascending; deal score and best seat sort
            // descending.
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
                    eventAnalytics.onListingsSorted(event, sortType, sortOrder, origin)
                }
            }
        }
    }

    override fun createInitialState(): FragmentState = FragmentState()

    /**
     * Builds this fragment's injector from the first Host found. The visited classes only feed the
     * error message: for this fragment inside a fragment P, in an activity without a Host, the
     * message ends "visited HybridMapboxUiEventFragment, P". The activity is asked last and is
     * never added to that list.
     */
    override fun generateFragmentComponent(provider: Any?): Injector {
        // Looks for a Host on this fragment, then on each parent fragment, then on the activity
        val visited = ArrayList<Class<*>>()
        visited.add(HybridMapboxUiEventFragment::class.java)
        var host: Any? = (this as? InstanceProvider)?.provideInstance(Host::class.java)
        if (host == null) {
            var parent = parentFragment
            while (true) {
                if (parent == null) {
                    host = (activity as? InstanceProvider)?.provideInstance(Host::class.java)
                    break
                }
                visited.add(parent.javaClass)
                val parentHost: Any? = (parent as? InstanceProvider)?.provideInstance(Host::class.java)
                if (parentHost != null) {
                    host = parentHost
                    break
                }
                parent = parent.parentFragment
            }
        }
        // If no Host is found anywhere, requireNotNull throws IllegalArgumentException listing the
        // fragment classes that were checked.
        requireNotNull(host) {
            "Required instance was not found; visited " + visited.joinToString(", ") { it.simpleName }
        }
        // The component is returned as the Injector, so the component type must implement
        // Injector. The access code listener is passed in when the component is built.
        return (host as Host).buildFragmentInjector(accessCodeHelperListener)
    }

    /**
     * The map selection and the highlight are always cleared. The return value tells whether the
     * selected-marker list was visible and has just been swapped back for the full list.
     */
    @SuppressLint("AutoDispose", "CheckResult")
    public fun closeSelectedMarkerListings(): Boolean {
        // Clears the selected markers and the tooltip on the map.
        _binding!!.galrotroMap.clearSelectedMarkerListings()

        highlightedListingRelay.accept(None)

        val selectedListingsView = _binding!!.verticalSelectedMarkerListingsListView
        val listingsView = _binding!!.verticalListingsListView

        if (selectedListingsView.isVisible) {
            listingsView.isVisible = true
            selectedListingsView.isVisible = false
            return true
        }

        return false
    }

    /**
     * Each visible list is scrolled first, and the sheet is then collapsed. Map interactions call
     * this while the fragment is resumed.
     */
    public fun collapseListingsList() {
        if (_binding!!.verticalListingsListView.isVisible) {
            _binding!!.verticalListingsListView.scrollToPosition()
        }

        if (_binding!!.verticalSelectedMarkerListingsListView.isVisible) {
            _binding!!.verticalSelectedMarkerListingsListView.scrollToPosition()
        }

        listingListBottomSheetBehavior.state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
    }

    /**
     * The listing id is saved first so that onActivityResult can find the same listing again after
     * the ADA prompt. Venue config and map geometry are read now, while the sort, the list
     * orientation and the last access code are read when currentSort emits.
     */
    public fun handleListingClick(listing: Listing) {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // The clicked listing id is stored before checkout starts.
        fragmentState = hybridState.copy(
            lastClickedListingId = listing.id
        )

        val venueConfig = _binding!!.galrotroMap.venueConfig
        val mapGeometry = _binding!!.galrotroMap.mapGeometry
        registerDisposable {
            listingFiltersController
                .currentSort()
                .take(1)
                .subscribe { sort ->
                    val displayOrientation = when (listingListBottomSheetBehavior.state) {
                        // A collapsed sheet shows the horizontal list, so checkout is tagged
                        // HORIZONTAL; every other sheet position is tagged VERTICAL.
                        HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED -> TsmEnumCheckoutListingsDisplayOrientation.HORIZONTAL
                        else -> TsmEnumCheckoutListingsDisplayOrientation.VERTICAL
                    }
                    checkoutController.startCheckout(
                        this,
                        null,
                        listing,
                        venueConfig,
                        mapGeometry,
                        (requireNotNull(fragmentState) as FragmentState).lastAccessCode,
                        displayOrientation,
                        sort.toCheckoutSortType(),
                    )
                }
        }
    }

    /**
     * Analytics are sent only when the state says the packages sheet is showing. The sheet's props
     * are set hidden either way, and the isShowingPackages flag itself changes only through the
     * onHidden callback given to the controller.
     */
    public fun hidePackagesDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        // Both trackers need an event in eventRelay. The collapse event goes out only when a pill
        // with package-type data exists, and it uses the first such pill.
        if (hybridState.isShowingPackages) {
            registerDisposable {
                Observable
                    .combineLatest(
                        eventRelay,
                        hybridPillController
                            .pillViewModelRelay
                            .take(1)
                            .map { pillViewModels -> pillViewModels.filter { it.pill.data is PillData.PackageType } }
                            .map { pillViewModels -> pillViewModels.firstOrNull()?.pill.toOption() },
                        BiFunction { event, currentPill -> event to currentPill }
                    )
                    .take(1)
                    .subscribe { (event, currentPill) ->
                        currentPill.orNull()?.let {
                            eventAnalytics.onCollectionCollapsed(event, it, false)
                        }
                    }
            }

            registerDisposable {
                Observable
                    .combineLatest(
                        eventRelay,
                        listingFiltersController.packages(),
                        BiFunction { event, packageFilters -> event to packageFilters }
                    )
                    .take(1)
                    .subscribe { (event, packageFilters) ->
                        eventAnalytics.trackPackageMultiSelect(event, packageFilters, false)
                    }
            }
        }

        // with makes the packages controller the receiver, so props here is that controller's
        // props.
        with(_binding!!.bottomSheetController.packagesController) {
            props = props.copy(
                isVisible = false
            )
        }
    }

    /**
     * Same pattern as hidePackagesDialog, with the first quantity-prompt pill and the
     * isShowingQuantity flag.
     */
    public fun hideQuantityDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        if (hybridState.isShowingQuantity) {
            registerDisposable {
                Observable
                    .combineLatest(
                        eventRelay,
                        hybridPillController
                            .pillViewModelRelay
                            .take(1)
                            .map { pillViewModels -> pillViewModels.filter { it.pill.data is PillData.QuantityPrompt } }
                            .map { pillViewModels -> pillViewModels.firstOrNull()?.pill.toOption() },
                        BiFunction { event, dataPill -> event to dataPill }
                    )
                    .take(1)
                    .subscribe { (event, dataPill) ->
                        dataPill.orNull()?.let {
                            eventAnalytics.onCollectionCollapsed(event, it, false)
                        }
                    }
            }
        }

        with(_binding!!.bottomSheetController.quantityController) {
            props = props.copy(
                isVisible = false
            )
        }
    }

    /**
     * The error snackbar appears only when a last access code is set and both the snackbar flag
     * and the error flag are true. The provider's code is then cleared. The message is formatted
     * with the last access code.
     */
    fun processAccessCodeResponse() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        if (hybridState.lastAccessCode.isNotNullOrEmpty() && hybridState.showAccessCodeSnackbar &&
            hybridState.hasAccessCodeError
        ) {
            ViewUtils.makeErrorSnackbar(
                _binding!!.layoutCoordinator,
                getString(2131951657, hybridState.lastAccessCode),
                0
            ).show()
            accessCodeProvider.clearAccessCode()
        }
    }

    /**
     * Only asks the sheet to show. isShowingPackages turns true through the onShown callback given
     * to the packages controller.
     */
    private fun showPackagesDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        if (!hybridState.isShowingPackages) {
            with(_binding!!.bottomSheetController.packagesController) {
                props = props.copy(
                    isVisible = true
                )
            }
        }
    }

    /**
     * Same guard for the sort sheet, whose flag is updated by the onShown callback given to its
     * controller.
     */
    private fun showSortMethodDialog() {
        val hybridState = requireNotNull(fragmentState) as FragmentState
        if (!hybridState.isShowingSortMethod) {
            with(_binding!!.bottomSheetController.sortMethodController) {
                props = props.copy(
                    isVisible = true
                )
            }
        }
    }

    /**
     * Hides the sort sheet without checking state or sending analytics, unlike the quantity and
     * packages sheets.
     */
    fun hideSortMethodDialog() {
        _binding!!.bottomSheetController.sortMethodController.props = _binding!!.bottomSheetController.sortMethodController.props
            .copy(isVisible = false)
    }

    /**
     * Runs the component's injection first, because the presentation below takes the injected
     * controllers.
     */
    override fun injectSelf(fragmentComponent: Injector) {
        fragmentComponent.inject(this)

        // The listings stream emits only after listingsRelay has a value. With listings [A, B] and
        // no marker it yields ([A, B], null); after a marker with [B] is selected it yields ([A,
        // B], [B]).
        presentation = HybridUiPresentation(
            event = eventRelay,
            listingsPublisher = ObservableFromPublisher(
                Flowable.combineLatest(
                    listingsRelay.toFlowable(BackpressureStrategy.LATEST),
                    selectedMarkerListingPrivateRelay.toFlowable(BackpressureStrategy.LATEST).startWith(None),
                    BiFunction<List<Listing>, Option<HybridSelectedMarkerListings>, HybridUiPresentation.ListingsViewLists> { listings, selectedListingFromMap ->
                        // With no marker selected, the marker listings are null.
                        HybridUiPresentation.ListingsViewLists(
                            listings,
                            selectedListingFromMap.orNull()?.listings,
                        )
                    },
                )
            ),
            eventPromotionViewModels = eventPromotionsViewModelRelay.startWith(emptyList<EventPromotionViewModel>()),
            eventTrackingSource = trackingSource,
            listingFiltersController = listingFiltersController,
            mapDataController = mapDataController,
            accessCodeProvider = accessCodeProvider,
            workScheduler = rxSchedulerFactory2.computation(),
            pricingHelper = pricingHelper,
            sevenpackClient = sevenpackClient,
            listingSortOptions = listingSortOptions,
        )

        registerDisposable {
            lifecycleBoundEvent().subscribe()
        }
    }

    /**
     * Only the latest event is kept under backpressure.
     */
    fun lifecycleBoundEvent(): Flowable<Event> {
        return eventExtraHandler
            .event()
            .toFlowable()
            .onBackpressureLatest()
            .map { it }
    }

    /**
     * Handles the result of the presales ADA prompt; any other request code only restores the list
     * listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // On acceptance, the accept event is tracked and the acknowledgement stored before the
        // saved listing is looked up. On any other result, the dismissal is tracked and the
        // acknowledgement is set to false.
        if (requestCode == REQUEST_CODE_PRESALES) {
            if (resultCode == RESULT_CODE_PRESALES_CHECKOUT) {
                analytics.track(
                    TsmUserPromptAccept(
                        TsmEnumUserPromptPromptType.ADA,
                    ).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    },
                )
                checkoutController.setAdaWarningAcked(true)

                // listingsRelay replays its latest list. The last clicked listing, the one whose
                // checkout waited on the warning, is checked out, and take(1) then ends the stream.
                // If it is not listed, the subscription waits for later lists until the lifecycle
                // disposes it.
                listingsRelay
                    .flatMap { listings ->
                        Observable.fromIterable(listings)
                    }
                    .filter { it.id == (requireNotNull(fragmentState) as FragmentState).lastClickedListingId }
                    .take(1)
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
                    .subscribe { listing ->
                        handleListingClick(listing)
                    }
            } else {
                _binding!!.verticalListingsListView.listener = verticalListingListListener
                analytics.track(
                    TsmUserPromptDismiss(
                        TsmEnumUserPromptPromptType.ADA,
                    ).apply {
                        ui_origin = TsmEnumUserPromptUiOrigin.EVENT
                    },
                )
                checkoutController.setAdaWarningAcked(false)
            }
        } else {
            // always restore the click listener back
            _binding!!.verticalListingsListView.listener = verticalListingListListener
        }
    }

  /**
   * Runs after the view is inflated and sets up, in order: map padding and insets, toolbar and
   * pill actions, the loading-state view, the list sheet behavior, the list and sheet listeners,
   * the map view and the event consumer.
   */
  override fun onAfterCreateView(
    creationState: BaseGalroTroFragment.FragmentCreationState,
    savedInstanceState: Bundle?,
  ) {
    // Map padding follows the toolbar. A toolbar whose bottom lands at 180 px gives the map a top
    // padding of 180, and the map's own left and right edges become its horizontal padding.
    binding.hybridUiToolbar.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
      binding.galrotroMap.setTopPadding(bottom)
    }

    binding.galrotroMap.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
      binding.galrotroMap.setHorizontalPaddingEnv(left = left, right = right)
    }

    // Keeps map features 24 dp away from every edge of the map view.
    binding.galrotroMap.mapFeatureInsets = RectF(dp24, dp24, dp24, dp24)

    binding.hybridUiToolbar.listener = object : ToolbarListener {
      override fun onBackPressed() {
        onNavigationClick()
      }

      // Shows the quantity sheet unless the state already marks it showing; the flag flips through
      // the quantity controller's onShown callback.
      override fun onQuantityPressed() {
        val state = requireNotNull(fragmentState) as FragmentState
        if (!state.isShowingQuantity) {
          val quantityController = binding.bottomSheetController.quantityController
          quantityController.props = quantityController.props.copy(isVisible = true)
        }
      }

      override fun onPackagesPressed() {
        showPackagesDialog()
      }

      // The check happens at press time, but the filters open only once an event exists. The state
      // is then marked showing, so a later press does nothing.
      override fun onFiltersPressed() {
        if (!(fragmentState as FragmentState).isShowingFilters) eventRelay.take(1).subscribe {
          hybridUiManager.dismissBottomSheet()
          hybridUiManager.showFilters()
          fragmentState = (fragmentState as FragmentState).copy(isShowingFilters = true)
        }
      }

      override fun onEventInfoPressed() {
        infoWindowHandler.openEventInfoWindow()
      }

      // A pill in the NORMAL state is selected by this click; any other state means deselecting.
      // Each branch tracks the change and updates the matching filter through the pill
      // controller's dependencies.
      override fun onPillClicked(viewModel: PillViewModel) {
        val normal = PillViewModel.State.NORMAL
        val pill = viewModel.pill
        when (val data = pill.data) {
          is PillData.QuantityPrompt -> {
            hybridPillController.trackCollectionExpanded(pill)
            hybridPillController.dependencies.hybridUiToolbar.listener?.onQuantityPressed()
          }

          is PillData.PriceAdjustment -> hybridPillController.updatePriceFilter(viewModel)

          is PillData.ExpectedValueAdjustment -> {
            // Selecting sets the range from the pill's min and max; deselecting clears both ends
            // to null.
            if (viewModel.state == normal) {
              hybridPillController.trackCollectionSelected(pill)
              hybridPillController.updateExpectedValueFilter()
              hybridPillController.dependencies.listingFiltersController.setExpectedValues(
                CurrentMinMaxExpectedValue(BigDecimal(data.min), BigDecimal(data.max))
              )
            } else {
              hybridPillController.trackCollectionDeselected(pill)
              hybridPillController.dependencies.listingFiltersController
                .setExpectedValues(CurrentMinMaxExpectedValue(null, null))
            }
          }

          is PillData.WithFeesOption -> {
            // Selecting switches prices to AIP, deselecting switches back to BASE.
            val option = if (viewModel.state == normal) {
              hybridPillController.trackCollectionSelected(pill)
              PricingOption.AIP
            } else {
              hybridPillController.trackCollectionDeselected(pill)
              PricingOption.BASE
            }
            hybridPillController.dependencies.listingFiltersController.setPricingOption(option, true)
          }

          is PillData.Collection -> {
            // Works on a copy of the last published collections, or an empty set. With last {A},
            // selecting B sends {A, B}; deselecting A afterwards sends {B}. LinkedHashSet keeps
            // the order in which items were added.
            val collections = (hybridPillController.lastCollectionsRelay.value ?: emptySet()).toMutableSet()
            if (viewModel.state == normal) {
              hybridPillController.trackCollectionSelected(viewModel.pill)
              collections.add(data)
            } else {
              hybridPillController.trackCollectionDeselected(viewModel.pill)
              collections.remove(data)
            }
            hybridPillController.dependencies.listingFiltersController.setCollections(LinkedHashSet(collections))
          }

          is PillData.PackageType.Vip -> hybridPillController.togglePackageTypeFilters(viewModel)

          is PillData.PackageType.Prime -> {
            hybridPillController.trackPrimeToggled(viewModel.state == normal)
            hybridPillController.dependencies.listingFiltersController.setPrime(viewModel.state == normal)
          }

          is PillData.PackageType.Bundle -> hybridPillController.togglePackageTypeFilters(viewModel)

          is PillData.PackageType.VipAndPrime -> hybridPillController.togglePackageTypeFilters(viewModel)

          is PillData.ShowOrHideResale -> {
            val isSelecting = viewModel.state == normal
            // Resale is shown when the selection matches the event's primary-only default
            val choice = if (data.defaultPrimaryOnly == isSelecting) {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
            } else {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
            }
            hybridPillController.trackResaleToggled(choice)
            // Example: with defaultPrimaryOnly true, selecting tracks PRIMARY_AND_OFFICIAL_RESALE
            // and sets primary-only to false; deselecting tracks PRIMARY_ONLY and restores true.
            val primaryOnly = if (viewModel.state == normal) !data.defaultPrimaryOnly else data.defaultPrimaryOnly
            hybridPillController.dependencies.listingFiltersController.setPrimaryOnly(primaryOnly)
          }

          is PillData.Accessibility -> {
            val isSelecting = viewModel.state == normal
            // The current seat types are read once and updated with the accessibility choice.
            hybridPillController.dependencies.listingFiltersController.seatTypes().take(1).subscribe { seatTypes ->
              hybridPillController.updateAccessibleSeatTypes(seatTypes, isSelecting)
            }
          }

          is PillData.AccessCode -> {
            hybridPillController.dependencies.hybridUiToolbar.listener?.onAccessCodePressed()
          }

          // These pill kinds have no click action here.
          PillData.FiltersAndAccessibility, PillData.Perks, is PillData.Sections, is PillData.Unmapped -> Unit
        }

        // After any pill click, a half-expanded list drops to collapsed; other positions stay as
        // they are.
        if (listingListBottomSheetBehavior.state == HybridEventVerticalListingsBehavior.PositionalState.HALF_EXPANDED) {
          listingListBottomSheetBehavior.state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
        }
      }

      override fun onAccessCodePressed() {
        showAccessCodeBottomSheet(TsmEnumEventAccessCodeModalUiOrigin.EVENT_COLLECTIONS_BAR)
      }
    }

    // The toolbar starts with no pills.
    binding.hybridUiToolbar.pillViewModels = emptyList()

    multiStateViewHelper = MultiStateViewLoadingHelper(binding.content)
    // The view for this state is created on demand as an SgComposeView and is filled with the
    // event bottom sheet each time it is about to show.
    binding.content.registerStateViewProvider(4, object : MultiStateView.StateViewProvider<View> {
      override fun onCreateStateView(context: Context, parent: ViewGroup?, state: Int): View {
        return SgComposeView(context)
      }

      // The content is set with the latest event, or when the first event arrives if none is set
      // yet.
      override fun onBeforeViewShown(state: Int, view: View?) {
        view as SgComposeView

        eventRelay.take(1).subscribe { event ->
          view.setContent {
            DesignSystemTheme(GalroTroTheme) {
              ProfessionalEventBottomSheet(
                event = event,
                parentFragment = this@HybridMapboxUiEventFragment,
              )
            }
          }
        }
      }
    })

    // Both lookups throw IllegalArgumentException when the layout no longer puts listingListParent
    // in a CoordinatorLayout with this behavior.
    val layoutParams = binding.listingListParent.layoutParams as? CoordinatorLayout.LayoutParams
      ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    val behavior = layoutParams.behavior as? HybridEventVerticalListingsBehavior
      ?: throw IllegalArgumentException("The view is not associated with HybridEventVerticalListingsBehavior")
    // The peek height comes from resources, the offset callback is added, and the sheet starts
    // collapsed.
    listingListBottomSheetBehavior = behavior.apply {
      setPeekHeight(resources.getDimensionPixelSize(R.dimen.hybrid_map_listings_list_peek_height))
      addBottomSheetCallback(listingsListHeaderOffsetBottomSheetCallback)
      state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
    }

    // The manager's collapse and expand callbacks only log analytics with the latest event.
    hybridUiManager = HybridUiManager(
      binding = binding,
      verticalListingBehavior = listingListBottomSheetBehavior,
      listener = object : HybridUiManager.HybridBottomSheetListener {
        override fun onListingsBottomSheetCollapsed() {
          registerDisposable { eventRelay.take(1).subscribe { event -> eventAnalytics.onListingsBottomSheetCollapsed(event) } }
        }

        override fun onListingsBottomSheetExpanded() {
          registerDisposable { eventRelay.take(1).subscribe { event -> eventAnalytics.onListingsBottomSheetExpanded(event) } }
        }
      }
    )

    binding.verticalListingsListView.listener = verticalListingListListener
    binding.verticalSelectedMarkerListingsListView.listener = verticalListingListListener
    // Closing the marker list from its own view runs the same path as closeSelectedMarkerListings.
    binding.verticalSelectedMarkerListingsListView.onCloseSelectedMarkerListings =
      object : HybridVerticalListingListView.OnCloseSelectedMarkerListings {
        override fun invoke() {
          closeSelectedMarkerListings()
        }
      }
    binding.bottomSheetController.packagesController.listener = object : HybridPackageSelectViewListener {
      override fun closeFilter() {
        hidePackagesDialog()
      }
    }
    binding.bottomSheetController.filtersController.listener = object : HybridListingFiltersViewListener {
      override fun changeSortMethod() {
        showSortMethodDialog()
      }

      override fun openAccessCode() {
        showAccessCodeBottomSheet(TsmEnumEventAccessCodeModalUiOrigin.EVENT_FILTERS_MENU)
      }

      // Order: track the packages pill as expanded, select the VIP price types, track the package
      // selection, then show the sheet.
      override fun openPackageDialog() {
        registerDisposable { openPackageDialogAction() }
        listingFiltersController.updatePackagesWithPriceTypes(
          setOf(ListingsPackage.PackagePriceType.Vip, ListingsPackage.PackagePriceType.VipNonSgo)
        )
        registerDisposable { openPackageDialogSelection() }
        showPackagesDialog()
      }
    }

    // The map view gets each lifecycle callback from the matching fragment method: create here,
    // and start, resume, pause, stop, low memory, save state and destroy in those overrides.
    val galrotroMap = binding.galrotroMap
    galrotroMap.logDebug("onCreate()")
    galrotroMap.binding.mapView.onCreate(savedInstanceState)
    galrotroMap.binding.mapView.getMapAsync(galrotroMap::onMapReady)
    galrotroMap.binding.mapView.addOnDidFailLoadingMapListener(galrotroMap.onDidFailLoadingMapListener)
    galrotroMap.binding.mapView.addOnDidFinishRenderingFrameListener(galrotroMap.onDidFinishRenderingFrameListener)

    // Filter analytics only track changes made after the initial values
    val analyticsStarted =
      if (creationState == BaseGalroTroFragment.FragmentCreationState.INITIAL ||
        creationState == BaseGalroTroFragment.FragmentCreationState.REVIVAL) {
        // Each stream skips its first combined value, which holds the starting values, so only
        // later changes are tracked.
        filtersAnalytics.initialize()
        true
      } else {
        false
      }

    // Every event from the handler reaches the pill consumer on the main thread, and the consumer
    // also gets whether filter analytics were just started. AutoDispose ends the subscription
    // through the fragment lifecycle.
    eventExtraHandler
      .event()
      .toObservable()
      .observeOn(rxSchedulerFactory2.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
      .subscribe(HybridPillEventConsumer(2, this, analyticsStarted))

    if (creationState == BaseGalroTroFragment.FragmentCreationState.RESTORATION) {
      val state = requireNotNull(fragmentState) as FragmentState
      if (state.isShowingFilters) {
        val restoredState = state.copy(isShowingFilters = false)
        fragmentState = restoredState
        if (!restoredState.isShowingFilters) eventRelay.take(1).subscribe {
          hybridUiManager.dismissBottomSheet()
          hybridUiManager.showFilters()
          fragmentState = (fragmentState as FragmentState).copy(isShowingFilters = true)
        }
      }
    }
  }

  /**
   * Opens the access code sheet for the event with the remediation of the current listings
   * response.
   */
  private fun openAccessCodeBottomSheet(event: Event, origin: TsmEnumEventAccessCodeModalUiOrigin) {
    registerDisposable {
      // Uses one listings response. Its remediation may be null, and showAccessCodeBottomSheet
      // then sets the sheet up without one.
      mapDataController.listings()
        .take(1)
        .subscribe { listingsResponse ->
          showAccessCodeBottomSheet(event, listingsResponse.availability.remediation, origin)
        }
    }
  }

  /**
   * Tracks the packages pill as expanded from the filters menu; nothing is sent when there is no
   * packages pill.
   */
  private fun openPackageDialogAction(): Disposable =
    Observable
      .combineLatest(
        eventRelay,
        hybridPillController
          .pillViewModelRelay
          .take(1)
          .map { pillViewModels -> pillViewModels.filter { it.pill.data is PillData.PackageType } }
          .map { pillViewModels -> pillViewModels.firstOrNull()?.pill.toOption() },
        BiFunction { event, currentPill -> event to currentPill }
      )
      .take(1)
      .subscribe { (event, currentPill) ->
        currentPill.orNull()?.let {
          eventAnalytics.onCollectionExpanded(event, it, TsmEnumEventCollectionUiOrigin.EVENT_FILTERS_MENU)
        }
      }

  /**
   * Same tracking as when the packages sheet closes, but it reports whether the filters sheet is
   * showing at the time the values arrive, where hidePackagesDialog reports false.
   */
  private fun openPackageDialogSelection(): Disposable =
    Observable
      .combineLatest(
        eventRelay,
        listingFiltersController.packages(),
        BiFunction { event, packageFilters -> event to packageFilters }
      )
      .take(1)
      .subscribe { (event, packageFilters) ->
        eventAnalytics.trackPackageMultiSelect(
          event,
          packageFilters,
          (requireNotNull(fragmentState) as FragmentState).isShowingFilters
        )
      }

  /**
   * Chain: the latest event, then one listings response, then the sheet with that response's
   * remediation.
   */
  private fun showAccessCodeBottomSheet(origin: TsmEnumEventAccessCodeModalUiOrigin) {
    registerDisposable {
      eventRelay.take(1).subscribe { event -> openAccessCodeBottomSheet(event, origin) }
    }
  }

    /**
     * Builds the view and hands the controllers their dependencies. It must run after injectSelf,
     * because presentation is read here.
     */
    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated from the fragment's own layoutInflater; the passed inflater and container are
        // not used.
        _binding = FragmentMapboxEventHybridBinding.inflate(layoutInflater)

        // The subscription is registered with the view's disposables, so it ends when this view
        // is destroyed. Rendering is moved to the main scheduler because render touches views.
        registerDisposable {
            presentation.renderRelay
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(EventPropsRenderReference(this)::invoke)
        }
        // The presentation can zoom and clear the marker only through these references, which
        // onDestroyView sets back to null.
        presentation.mapActionZoomOut = binding.galrotroMap::zoomOut
        // Clearing the selected marker clears the map's selected markers.
        presentation.mapActionClearSelectedMarker = binding.galrotroMap::clearSelectedMarkerListings

        binding.bottomSheetController.filtersController.dependencies = composeListingFiltersControllerDependencies
        // Replaces the pill controller's dependencies with ones bound to this newly inflated
        // toolbar.
        hybridPillController.dependencies = HybridPillController.Dependencies(
            listingFiltersController = listingFiltersController,
            packagesController = listingsPackagesController,
            hybridUiToolbar = binding.hybridUiToolbar,
            lastPriceRelay = lastPriceRelay,
            eventAnalytics = eventAnalytics,
            eventRelay = eventRelay,
            resources = resources,
            accessCodeProvider = accessCodeProvider
        )

        // Each binding is freshly inflated, so these checks pass once per view; setting
        // dependencies twice on the same view throws IllegalStateException.
        check(binding.bottomSheetController.quantityController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        // These onShown and onHidden callbacks are the only places where the quantity, package and
        // sort flags change, and the show and hide methods above read those flags.
        binding.bottomSheetController.quantityController.dependencies = ComposeQuantitySelectController.Dependencies(
            filtersController = listingFiltersController,
            onShown = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingQuantity = true)
            },
            onHidden = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingQuantity = false)
            }
        )
        binding.bottomSheetController.quantityController.listener = quantityListener

        check(binding.bottomSheetController.packagesController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        binding.bottomSheetController.packagesController.dependencies = ComposePackageSelectController.Dependencies(
            filtersController = listingFiltersController,
            packagesController = listingsPackagesController,
            listingFiltersAnalytics = listingFiltersAnalytics,
            event = eventRelay,
            eventAnalytics = eventAnalytics,
            onShown = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingPackages = true)
            },
            onHidden = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingPackages = false)
            }
        )

        check(binding.bottomSheetController.sortMethodController.dependencies == null) {
            "Dependencies must only be set once on this view"
        }
        binding.bottomSheetController.sortMethodController.dependencies = ComposeSortMethodController.Dependencies(
            filtersController = listingFiltersController,
            mapDataController = mapDataController,
            listingSortOptions = listingSortOptions,
            onShown = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingSortMethod = true)
            },
            onHidden = {
                fragmentState = (fragmentState as FragmentState).copy(isShowingSortMethod = false)
            }
        )
        binding.bottomSheetController.sortMethodController.listener = sortMethodChangedListener

        // The map logs through this fragment's logger.
        binding.galrotroMap.setLogger(logger)

        // Setup the map with all it's necessary controllers/converters
        binding.galrotroMap.mapDataController = mapDataController
        binding.galrotroMap.bucketMapper = listingToBucketMapper
        binding.galrotroMap.pricingHelper = pricingHelper
        binding.galrotroMap.mapModelConverter = mapModelConverter
        binding.galrotroMap.eventRelay = eventRelay

        // Subscribes to map data here only when the map is already attached to a window at this
        // point.
        if (ViewCompat.isAttachedToWindow(binding.galrotroMap)) {
            binding.galrotroMap.subscribeToMapData()
        }

        // 1000L is passed as the debounce interval; each accepted tap resets the camera through
        // the map's relay.
        binding.fabZoomReset.setDebounceOnClickListener(1000L) {
            binding.galrotroMap.resetCameraRelay.accept(Unit)
        }

        binding.bottomSheetController.accessCodeController.dependencies = presaleAccessCodeDependencies

        return binding.root
    }

    override fun onCreate() {
        playStoreReviewController.setOnValidScreen()
    }

    /**
     * Opens the event page in a browser, with openWebUri passed as the callback for when it cannot
     * be opened.
     */
    override fun onClickToBrowser(event: Event?) {
        val eventUri = Uri.parse(event?.url)
        requireNavigation().webUri.navigateToWebUri(requireActivity(), eventUri, ::openWebUri)
    }

    /**
     * Shows a tracking error message, as the event screen does.
     */
    private fun showError(message: String) {
        FragmentUtils.showError(this, message, 4000)
    }

    /**
     * Called when the event page cannot be opened in a browser.
     */
    private fun openWebUri(uri: Uri, e: Throwable?) {
        ViewUtils.makeErrorSnackbar(
            _binding!!.layoutCoordinator,
            getString(R.string.event_error_unable_to_open_schedule_uri),
            0
        ).show()
    }

    /**
     * The order matters. Map listeners are removed while the map object still exists, then the map
     * view is destroyed, the presentation drops its map references, and the UI subscriptions are
     * disposed before _binding becomes null, because many of them dereference _binding with !!.
     */
    override fun onDestroyView() {
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onDestroy()")
        // Detach the map listeners before the map view is destroyed
        galrotroMap.mapboxMap.value?.map?.let { map ->
            galrotroMap.cameraMoveListener?.let { map.removeOnCameraMoveListener(it) }
            map.removeOnMapClickListener(galrotroMap.mapClickListener)
            map.setOnInfoWindowClickListener(null)
        }
        galrotroMap.binding.mapView.removeOnDidFailLoadingMapListener(galrotroMap.onDidFailLoadingMapListener)
        galrotroMap.binding.mapView.removeOnDidFinishRenderingFrameListener(galrotroMap.onDidFinishRenderingFrameListener)
        galrotroMap.binding.mapView.setOnTouchListener(null)
        // Map data subscriptions end and runtime styling is marked unavailable before the map view
        // is destroyed.
        galrotroMap.mapDataDisposable.clear()
        galrotroMap.runtimeStylingAvailable.accept(false)
        galrotroMap.binding.mapView.onDestroy()
        galrotroMap.destroyed = true
        presentation.mapActionZoomOut = null
        presentation.mapActionClearSelectedMarker = null
        uiDisposables.clear()

        _binding = null
        super.onDestroyView()
    }

    /**
     * Unlike the other lifecycle methods, this returns without doing anything when the view is
     * gone.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        val galrotroMap = _binding?.galrotroMap ?: return
        galrotroMap.logDebug("onLowMemory()")
        galrotroMap.binding.mapView.onLowMemory()
    }

    override fun onNonAllowedDismissal() {
        requireNavigation().endEventScreen()
    }

    override fun onPause() {
        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onPause()")
        galrotroMap.binding.mapView.onPause()
        super.onPause()
    }

    /**
     * Drops listings marked unavailable in the meantime. With [A, B, C] in the relay and
     * unavailable ids {B}, the list becomes [A, C]. Nothing happens before the relay has a value.
     */
    override fun onResume() {
        super.onResume()

        // Drop listings that have become unavailable
        val context = listingsRelay.value
        if (context != null) {
            setListings(
                context.filter {
                    !unavailableListingsController.getUnavailableListingIds().contains(it.id)
                }
            )
        }

        val galrotroMap = _binding!!.galrotroMap
        galrotroMap.logDebug("onResume()")
        galrotroMap.binding.mapView.onResume()

        // The new subscription runs setEvent at once with the replayed event, so each resume reads
        // the tracking state again.
        resumeEventDisposable?.let { uiDisposables.remove(it) }
        resumeEventDisposable = registerDisposable {
            eventRelay.subscribe(::setEvent)
        }
    }

    /**
     * The view may already be gone; then only the base state is saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        _binding?.galrotroMap?.let { galrotroMap ->
            galrotroMap.logDebug("onSaveInstanceState()")
            galrotroMap.binding.mapView.onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Everything subscribed or set here is undone in onStop, so it is rebuilt on every start.
     */
    override fun onStart() {
        super.onStart()

        val binding = _binding!!
        binding.galrotroMap.logDebug("onStart()")
        binding.galrotroMap.binding.mapView.onStart()

        // Events from the handler go to setEvent until the lifecycle scope ends.
        lifecycleBoundEvent()
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe { event ->
                setEvent(event)
            }

        // listen for info window clicks
        infoWindowHandler.setOpenWindowDelegate(object : EventInfoWindowHandler.OpenInfoWindowDelegate {
            // Event info opens with the promotions kept in FragmentState. The delegate is removed
            // in onStop.
            override fun openInfoWindow(event: Event, fromSelectingMarker: Boolean, primaryLink: PrimaryLink) {
                requireNavigation().eventInfo.navigateToEventInfo(event, fromSelectingMarker, primaryLink, (requireNotNull(fragmentState) as FragmentState).promotions)
            }
        })

        // On a loading failure, the content view switches state, and tapping retry requests the
        // event and refreshes the listings again.
        eventExtraHandler.setErrorStateDelegate(object : EventExtraHandler.ErrorStateDelegate {
            override fun onEventLoadingFailed(throwable: Throwable) {
                multiStateViewHelper.showState(2)
                _binding!!.content.setOnTapToRetryClickListener {
                    eventExtraHandler.requestEvent()
                    mapDataController.refreshListings()
                }
            }
        })

        listingsPackagesController.bindOwner(this)

        // The fade-in runs only while the map is not fully opaque.
        if (_binding!!.galrotroMap.alpha != 1f) {
            // The timer keeps the map hidden for at least 200 ms. For example, a render at 300 ms
            // and listings at 1 s fade the map in at 1 s. If listings never arrive, the timeout
            // error is turned into completion and the fade starts at 5 s.
            val timer = Completable.timer(200, TimeUnit.MILLISECONDS)
            val mapIsRendered = _binding!!.galrotroMap.renderedMap
                .map { }
                .take(1)
                .ignoreElements()
            val firstViewportListingsEmit = _binding!!.galrotroMap.viewportListings
                .take(1)
                .ignoreElements()

            // wait for all 3 requirements to be done, or timeout after 5 seconds
            Completable.merge(
                listOf(
                    timer,
                    mapIsRendered,
                    firstViewportListingsEmit
                )
            )
                .timeout(5, TimeUnit.SECONDS)
                .onErrorComplete()
                .observeOn(rxSchedulerFactory2.main())
                .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
                .subscribe {
                    _binding!!.galrotroMap.animate().alpha(1f).start()
                }
        }

        // Each stream feeds the filters sheet through a consumer tagged with a number and is bound
        // to the controller, whose compositeDisposable is cleared in onStop.
        val filtersController = _binding!!.bottomSheetController.filtersController.apply {
            dependencies.filtersController.numTickets()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 0)).bind()

            dependencies.priceGraphController.modelUpdates
                .subscribe(ComposeListingFiltersControllerConsumer(this, 6)).bind()

            dependencies.priceGraphController.valuesUpdates
                .subscribe(ComposeListingFiltersControllerConsumer(this, 7)).bind()

            // The sections are rebuilt only after all five sources have emitted at least once,
            // including a package notification.
            Observable.combineLatest(
                responses,
                eventRelay,
                dependencies.filtersController.currentSort(),
                dependencies.accessCodeProvider.accessCode().map { dependencies.accessCodeProvider.currentAccessCode().toOption() },
                dependencies.listingsPackagesController.newPackageNotifications
            ) { filters, event, sort, accessCode, newPackage ->
                Tuple5(filters, event, sort, accessCode, newPackage)
            }.subscribe(ComposeListingFiltersControllerConsumer(this, 8)).bind()

            dependencies.filtersController.packages()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 9)).bind()
            dependencies.filtersController.pricingOption()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 10)).bind()
            dependencies.filtersController.isPrimaryOnly()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 11)).bind()

            // The sort button text is reapplied whenever either the responses or the current sort changes.
            Observable.combineLatest(
                responses,
                dependencies.filtersController.currentSort(),
            ) { filters, sort -> filters to sort }
                .subscribe(ComposeListingFiltersControllerConsumer(this, 12)).bind()

            dependencies.filtersController.promoCodeEligibleOnly()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 1)).bind()

            dependencies.filtersController.seatTypes()
                .subscribe(ComposeListingFiltersControllerConsumer(this, 2)).bind()

            // withLatestFrom emits only when the filtered list changes, and only after
            // isCustomized and the event have each produced a value. Changes to those two alone do
            // not update the label.
            dependencies.filtersController.filteredListings().map { filteredList ->
                // don't allow the listing count to be 0, when the filtered listings count is actually 0, show 1
                max(1, filteredList.size)
            }
                .withLatestFrom(
                    dependencies.filtersController.isCustomized(), eventRelay
                ) { numFiltered, isCustomized, event -> Triple(numFiltered, isCustomized, event) }
                .map { (numFiltered, isCustomized, event) ->
                    // An open event with no filters applied keeps the generic label.
                    if (event.isOpenEvent && !isCustomized) {
                        context.getString(R.string.listings_filters_view_listings)
                    } else {
                        context.resources.getQuantityString(R.plurals.listings_filters_view_num_listings, numFiltered, numFiltered)
                    }
                }
                .subscribe(ComposeListingFiltersControllerConsumer(this, 3)).bind()

            // combineLatest emits only after both the seekbar and the graph have emitted once.
            // LATEST keeps only the newest value, and the 500 ms debounce tracks only the range
            // where dragging stops. For example, a drag that ends at 80–200 is tracked once,
            // not on every step.
            Flowable.combineLatest(
                priceSeekbarChangeRelay.toFlowable(BackpressureStrategy.LATEST),
                dependencies.priceGraphController.valuesUpdates.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
            ) { choice, updates -> choice to updates }
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(ComposeListingFiltersControllerConsumer(this, 4)).bind()

            dependencies.accessCodeProvider.accessCode().map { dependencies.accessCodeProvider.currentAccessCode().toOption() }
                .subscribe(ComposeListingFiltersControllerConsumer(this, 5)).bind()
        }

        // The quantity sheet mirrors the current ticket count, converted to Int.
        val quantityController = _binding!!.bottomSheetController.quantityController.apply {
            compositeDisposable.add(
                requireDependencies().filtersController.numTickets().subscribe { numTickets ->
                    props = props.copy(selectedQuantity = numTickets.toInt())
                }
            )
        }

        val packagesController = _binding!!.bottomSheetController.packagesController.apply {
            // Throws IllegalStateException naming the controller class when the dependencies were
            // not set in onCreateCustomView.
            val dependencies = checkNotNull(dependencies) {
                "Dependencies were not set on ${ComposePackageSelectController::class.java.name}"
            }

            // Empty package lists leave the title unchanged.
            compositeDisposable.add(
                dependencies.filtersController.packages()
                    .filter { it.isNotEmpty() }
                    .subscribe { packages ->
                        ComposePackageSelectController.updatePackagesTitle(this, dependencies, packages)
                    }
            )

            // A toggle uses the latest packages and event. Example: packages {P1 selected, P2
            // unselected} and a toggle of true leave both selected; a toggle of false deselects
            // both.
            compositeDisposable.add(
                allPackagesToggledRelay
                    .withLatestFrom(
                        dependencies.filtersController.packages(),
                        dependencies.event
                    ) { toggleEvent, packages, event -> Triple(toggleEvent, packages, event) }
                    .subscribe { (toggleEvent, packages, event) ->
                        dependencies.eventAnalytics.onAllPackagesToggled(event, toggleEvent)
                        dependencies.filtersController.updatePackages(packages.map { it.copy(selected = toggleEvent) }.toSet())
                    }
            )
        }

        // The sort sheet mirrors the current sort method.
        val sortMethodController = _binding!!.bottomSheetController.sortMethodController.apply {
            compositeDisposable.add(
                requireDependencies().filtersController.currentSort()
                    .subscribe { sortMethod ->
                        props = props.copy(listingSortMethod = sortMethod)
                    }
            )
        }

        // The access code sheet follows validation errors, the applied code, analytics of code
        // changes and new package notifications. All four subscriptions end in onStop.
        val accessCodeController = _binding!!.bottomSheetController.accessCodeController.apply {
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.validateAccessCodeErrors()
                    .subscribe(ComposeAccessCodeControllerConsumer(this, ComposeAccessCodeControllerConsumer.KIND_ACCESS_CODE_ERROR))
            )

            // Repeated identical codes are ignored. Each distinct code reaches the sheet one
            // second later.
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.accessCode()
                    .distinctUntilChanged()
                    .delay(1, TimeUnit.SECONDS)
                    .map { dependencies!!.accessCodeProvider.currentAccessCode().toOption() }
                    .subscribe(ComposeAccessCodeControllerConsumer(this, ComposeAccessCodeControllerConsumer.KIND_APPLIED_CODE))
            )

            // when the access code provided changes, track the applied code
            compositeDisposable.add(
                dependencies!!.accessCodeProvider.accessCode()
                    .distinctUntilChanged()
                    .skip(1) // skip the first one
                    // distinctUntilChanged plus skip(1) means only a real change after the first
                    // code is tracked. Re-emitting the same code is not.
                    .map { dependencies!!.accessCodeProvider.currentAccessCode().toOption() }
                    .subscribe(ComposeAccessCodeControllerConsumer(this, ComposeAccessCodeControllerConsumer.KIND_APPLIED_CODE_ANALYTICS))
            )

            compositeDisposable.add(
                dependencies!!.packagesController.newPackageNotifications
                    .subscribe(ComposeAccessCodeControllerConsumer(this, 3))
            )
        }

        // subscribe the pill controller to its streams
        hybridPillController.subscribe()

    }

    /**
     * Reverses onStart: the delegates are removed and the sheet controllers' subscriptions are
     * cleared, so the next onStart subscribes again without duplicates. It reads binding, so the
     * view must still exist here.
     */
    override fun onStop() {
        infoWindowHandler.setOpenWindowDelegate(null)

        eventExtraHandler.setErrorStateDelegate(null)

        binding.bottomSheetController.filtersController.compositeDisposable.clear()
        binding.bottomSheetController.quantityController.compositeDisposable.clear()
        binding.bottomSheetController.packagesController.compositeDisposable.clear()
        binding.bottomSheetController.sortMethodController.compositeDisposable.clear()


        hybridPillController.disposables.clear()

        val galrotroMap: HybridMapView = binding.galrotroMap
        galrotroMap.logDebug("onStop()")
        galrotroMap.binding.mapView.onStop()

        // Reset the access code state and drop its subscriptions
        val accessCodeController = binding.bottomSheetController.accessCodeController
        // Only the pending submission flag changes; copy keeps the other access code props as they were.
        accessCodeController.props = accessCodeController.props.copy(shouldShowAccessCodeConfirmation = false)
        // The access code sheet's confirmation flag resets to false and its subscriptions end.
        accessCodeController.compositeDisposable.clear()

        super.onStop()

        // After the base stop, events are forwarded to the activity when it is a HybridHost;
        // otherwise each event is dropped.
        lifecycleBoundEvent()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(Consumer { event -> (activity as? HybridHost)?.receiveMapEvent(event) })
    }

    /**
     * Runs the factory at once, keeps the result for disposal in onDestroyView and returns it so
     * that callers can remove it earlier, as onResume does.
     */
    fun registerDisposable(function: () -> Disposable): Disposable =
        function().also { uiDisposables.add(it) }

    /**
     * Navigation must be assigned before the browser, event info or dismissal paths run.
     */
    fun requireNavigation(): Navigation =
        navigation
            ?: throw IllegalArgumentException("Navigation requested when navigation wasn't set up")

    // DEBUG
    private fun showFpsCounter(enabled: Boolean) {
        // Driven by the debug controller's FPS stream, subscribed in setupDisposables.
        val galrotroMap = _binding!!.galrotroMap
        if (enabled) {
            galrotroMap.showFps()
        } else {
            galrotroMap.hideFps()
        }
    }

    // DEBUG
    private fun simulateMapLoadFailure(enabled: Boolean) {
        _binding!!.galrotroMap.simulateMapLoadFailure(enabled)
    }

    /**
     * Pushes the highlight, or None, from the stream in setupDisposables to the map.
     */
    private fun showHighlightedListing(listing: Option<Listing>) {
        _binding!!.galrotroMap.highlightedListing.accept(listing)
    }

    /**
     * Tracks the listing the helper picks from a marker selection. Section or zone zoom counts as
     * a section view and any other zoom as a row view; nothing is tracked when the selection has
     * no listings or the helper picks none.
     */
    private fun trackSelectedMarkerListings(selection: Triple<HybridSelectedMarkerListings, *, Event>) {
        val (listings, _, event) = selection
        val eventListings = listings.listings
        if (eventListings.isNotNullOrEmpty()) {
            val listingToBeShown = HybridListingHelper.determineSelectedListing(eventListings!!)
            if (listingToBeShown != null) {
                if (listings.zoom == ZoomMode.SECTION || listings.zoom == ZoomMode.ZONE) {
                    eventAnalytics.onSectionShown(event, listingToBeShown)
                } else {
                    eventAnalytics.onRowShown(event, listingToBeShown)
                }
            }
        }
    }

    /**
     * Runs at most once per setup, with the first filtered and viewport lists. Example: downloaded
     * {A, B, C} and mapped {A, B} log nothing; mapped {A, D} logs expected count 3 and actual
     * count 2.
     */
    private fun trackFirstListingsLoad(firstLoad: Triple<Collection<Listing>, HybridMappedListings, Event>) {
        val (originalListings, mappedListings, event) = firstLoad
        // the map may show only a subset of the downloaded listings, so just check that the mapped set is a subset
        val originalListingSet = originalListings.toHashSet()
        val mappedListingSet = mappedListings.listings.toHashSet()
        if (!originalListingSet.containsAll(mappedListingSet)) {
            logger.e(
                "MapboxListingsMismatch",
                "For event '${event.component2()}': expected count ${originalListingSet.size}, actual count ${mappedListingSet.size}"
            )
        }
    }

    /**
     * Tracks or untracks the rendered event, from its no-listings state.
     */
    internal fun onTrackingToggled(props: HybridUiPresentation.EventProps) {
        // Props of any other kind return without toggling.
        val event = (props as? HybridUiPresentation.EventProps.UpcomingEvent.ListingsOrMapNonFailed)?.event ?: return
        trackingHandler.toggle(event, null, null)
    }

    /**
     * Resets the filters controller, the same action as the list's clear-filters button.
     */
    internal fun onClearActiveAndAllPreviouslySelectedFilters() {
        listingFiltersController.reset()
    }

    /**
     * Keeps the fetched promotions in the fragment state, for the event info window.
     */
    private fun emitEventPromotionCoxcomb(promotions: EventPromotions) {
        fragmentState = (requireNotNull(fragmentState) as FragmentState).copy(promotions = promotions)
    }

    /**
     * Reads once whether the event is tracked, for the tracking source of the listings.
     */
    private fun setEvent(event: Event) {
        // Each call adds one more subscription to the UI disposables, and they are released in
        // onDestroyView.
        registerDisposable(ResumeTrackingSubscription(this, event))
    }

    /**
     * Called by onResume and by the viewport stream. The count is logged before the relay passes
     * the list on to its subscribers.
     */
    fun setListings(list: List<Listing>) {
        logger.d(TAG, "Updating listingsRelay with new listings list, count: ${list.size}")
        listingsRelay.accept(list)
    }

    /**
     * Shows the event in the toolbar and registers the subscriptions that keep the map, listings,
     * filters, promotions, access codes and analytics in sync with it.
     */
    @SuppressLint("AutoDispose")
    fun setupDisposables(event: Event, isEventStale: Boolean, hasLoadedPromotions: Boolean) {
        // A full data refresh happens only for a stale event whose promotions are not loaded yet.
        if (!hasLoadedPromotions && isEventStale) {
            mapDataController.refreshAllData()
        }

        val hybridUiToolbar = _binding!!.hybridUiToolbar
        // A null or empty short title falls back to the full title.
        hybridUiToolbar.title = event.shortTitle?.takeIf { it.isNotEmpty() } ?: event.title
        hybridUiToolbar.subtitle =
            DateHelper.getEventDayDateTimeUnpretty(
                requireContext(),
                event.dateTimeLocal,
                event.isDateAndTimeTbd,
                event.isDateTbd,
                event.isTimeTbd
            )

        // Deep-link access codes are handled only for an event that is stale and not expired.
        if (!event.isExpired() && isEventStale) {
            eventActivityDeeplinkAccessCodeHelper.handleDeeplinkAccessCode(event.id)
        }

        listingsPackagesController.setEvent(event)

        // CheckOut and Highlight both give a listing id; None gives null and skips the lookup
        // below.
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

        // The event is accepted after the packages controller has it and before the subscriptions
        // below, so those that combine with eventRelay start from this event.
        eventRelay.accept(event)

        // Looks only at the first listings list, whenever it arrives, and takes the first listing
        // with the id; if that list lacks it, the Maybe completes empty.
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

            // For CheckOut, a second subscription repeats the lookup and starts checkout with the
            // listing it finds.
            if (configuration.params.listingIdSelection is Configuration.Params.ListingIdSelection.CheckOut) {
                registerDisposable {
                    singleListing.subscribe { listing -> handleListingClick(listing) }
                }
            }
        }

        // Every listings response refreshes the filter pills from the API.
        registerDisposable {
            mapDataController.listings()
                .subscribe { listingFiltersController.updatePillsFromApi(it.pills) }
        }

        // Each response is handed to the filters controller with the latest event's id.
        registerDisposable {
            mapDataController.listings()
                .withLatestFrom(eventRelay) { listings, event -> listings to event }
                .subscribe { (listings, event) ->
                    listingFiltersController.setListings(event.id, listings)
                }
        }

        // Runs off the main thread. Empty viewport lists are skipped until the first non-empty
        // one, and then each distinct list is sorted with the current sort. Example: filtered [A,
        // B, C] is shown first; when the map reports [C, A] under a price sort with A cheaper, [A,
        // C] replaces it, and later filtered changes no longer reach the list.
        registerDisposable {
            _binding!!
                .galrotroMap
                .viewportListings
                .observeOn(rxSchedulerFactory2.computation())
                .toFlowable(BackpressureStrategy.LATEST)
                .skipWhile { it.listings.isEmpty() }
                .map { mappedListings -> mappedListings.listings }
                .distinctUntilChanged()
                .map { listings -> listings.sortedWith(listingFiltersController.sort()) }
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
                .subscribe(::setListings)
        }

        // Each empty response logs a no-listings event, so repeated empty responses log
        // repeatedly.
        registerDisposable {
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
            // Emits false on subscribe, then a value only when the map config request and the
            // listing request are both COMPLETE. Example: a response that arrives while the config
            // request is still loading emits nothing; once the config completes, the new
            // combination emits whether that response was empty.
            Flowable.combineLatest(
                mapDataController.listings().toFlowable(BackpressureStrategy.LATEST),
                eventExtraHandler.event().toFlowable().onBackpressureLatest(),
                mapDataController.mapConfigRequestState().toFlowable(BackpressureStrategy.LATEST),
                { listings, event, mapConfigState -> Triple(listings, event, mapConfigState) }
            )
                .observeOn(rxSchedulerFactory2.computation())
                .doOnSubscribe { noListingsRelay.accept(false) }
                .filter { (_, _, mapConfigState) -> mapConfigState == RequestState.COMPLETE }
                .filter { mapDataController.listingRequestState().value == RequestState.COMPLETE }
                .map { (listings, _, _) -> listings.listings.isEmpty() }
                .subscribe(noListingsRelay::accept)
        }

        // Each selection becomes an Option, with null becoming None. Errors go to the crash
        // reporter.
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

        // Every accepted event logs a shown event.
        registerDisposable {
            eventRelay
                .subscribe(eventAnalytics::onEventShown)
        }

        // Only Some selections pass. Because of combineLatest, a new listings response or a new
        // event tracks the last selection again.
        registerDisposable {
            Observable.combineLatest(
                selectedMarkerListingPrivateRelay
                    .filter { it is Some }
                    .map { (it as Some<HybridSelectedMarkerListings>).t },
                mapDataController.listings(),
                eventExtraHandler.event().toObservable(),
                { selectedMarkerListings, listings, event -> Triple(selectedMarkerListings, listings, event) }
            )
                .subscribe(::trackSelectedMarkerListings, crashReporter::failsafe)
        }

        // Each source takes one value, so the first-load check runs at most once per setup.
        registerDisposable {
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

        // Logs a pin view with the configured source for every new combination of event and
        // non-empty listings response.
        registerDisposable {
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
            // The fetched promotions are stored in the state first, then converted to view models
            // for the presentation.
            registerDisposable {
                promotionsInteractor
                    .fetchPromotions(event)
                    .doOnSuccess {
                        emitEventPromotionCoxcomb(it)
                    }
                    .map { EventPromotionViewModel.fromPromotions(requireContext(), it) }
                    .subscribe(eventPromotionsViewModelRelay)
            }
        }

        registerDisposable {
            accessCodeProvider
                .accessCode()
                .withLatestFrom(eventRelay) { accessCode, event -> accessCode to event }
                .subscribe { (accessCode, event) ->
                    // An applied code is tracked with the provider's current code, a removed one
                    // with none.
                    when (accessCode) {
                        is Some -> eventAnalytics.trackAccessCodeApplied(
                            event = event,
                            appliedCode = accessCodeProvider.currentAccessCode()
                        )
                        is None -> eventAnalytics.trackAccessCodeApplied(
                            event = event,
                            appliedCode = null
                        )
                    }
                }
        }

        // Only failures, the Some payloads, are tracked, together with the last access code from
        // the state.
        registerDisposable {
            accessCodeProvider
                .validateAccessCodeErrors()
                .filter { it is Some }
                .withLatestFrom(eventRelay) { payload, event -> payload to event }
                .subscribe { (_, event) ->
                    eventAnalytics.onAccessCodeValidationFailed(
                        event = event,
                        code = (fragmentState as FragmentState).lastAccessCode
                    )
                }
        }

        // Only errors whose id matches the current event show a message, and it is shown on the
        // main thread.
        registerDisposable {
            (trackingHandler as TrackingHandlerImpl)
                .errorsRelay
                .withLatestFrom(eventRelay) { errorPayload, eventPayload -> errorPayload to eventPayload }
                .filter { (errorPayload, eventPayload) -> errorPayload.id == eventPayload.id }
                .map { (errorPayload, _) -> errorPayload }
                .map { it.getGeneralTrackingErrorMessage(requireContext()) }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(::showError)
        }

        // Each event's tracked state feeds trackingSource on the main thread.
        registerDisposable {
            eventRelay
                .flatMap {
                    trackingHandler.isTracked(it.id, EntityType.EVENT)
                }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe(trackingSource)
        }

        // Map interactions collapse the lists only while the fragment is resumed.
        registerDisposable {
            _binding!!.galrotroMap.interactions
                .filter { isResumed }
                .observeOn(rxSchedulerFactory2.main())
                .subscribe {
                    collapseListingsList()
                }
        }

        // Logs the first zoom once per setup, after the event and the venue config are known.
        registerDisposable {
            Observable.combineLatest(
                eventRelay,
                mapDataController.venueConfig(),
                _binding!!.galrotroMap.interactions
                    .filter { it == HybridMapView.InteractionType.SCALE },
                { event, venueConfig, interaction -> Triple(event, venueConfig, interaction) }
            )
                .take(1)
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { (event, venueConfig, _) ->
                    eventAnalytics.onMapZoomedFirst(event, venueConfig)
                }
        }

        // Same as the zoom tracking above, for the first pan.
        registerDisposable {
            Observable.combineLatest(
                eventRelay,
                mapDataController.venueConfig(),
                _binding!!.galrotroMap.interactions
                    .filter { it == HybridMapView.InteractionType.MOVE },
                { event, venueConfig, interaction -> Triple(event, venueConfig, interaction) }
            )
                .take(1)
                .observeOn(rxSchedulerFactory2.main())
                .subscribe { (event, venueConfig, _) ->
                    eventAnalytics.onMapPannedFirst(event, venueConfig)
                }
        }

        // Pairs the highlight with the latest listings; nothing emits until listingsRelay has a
        // value.
        registerDisposable {
            @Suppress("UNCHECKED_CAST")
            val highlightedListingWithListings = Observable.combineLatest(listOf(highlightedListingRelay, listingsRelay)) { array ->
                array[0] as Option<Listing> to array[1] as List<Listing>
            }
            // A highlight survives only while its id is in the listings. Highlighting L5 with
            // listings that lack L5 sends None to the map.
            highlightedListingWithListings
                .map { (highlightedListing, listings) ->
                    highlightedListing.filter { highlighted -> listings.any { it.id == highlighted.id } }
                }
                .subscribe {
                    showHighlightedListing(it)
                }
        }

        // Filters reach the packages controller only while the response has listings.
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

        // Every price published, including by the pill controller, becomes the filters' price
        // range.
        registerDisposable {
            lastPriceRelay
                .subscribe {
                    listingFiltersController.updatePriceRange(currentMinMaxPrice = it)
                }
        }

        // Keeps only listings of the current event. A response with listings for events 10 and 11,
        // with event 10 current, yields only event 10's listings.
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

        // Each ERROR state of the listings request logs an error for the event.
        registerDisposable {
            Observable.combineLatest(
                eventRelay,
                mapDataController.listingRequestState(),
                { event, requestState -> event to requestState }
            )
                .subscribe { (event, requestState) ->
                    if (requestState == RequestState.ERROR) {
                        eventAnalytics.onListingsError(event)
                    }
                }
        }

        // The price controller is initialized for every accepted event.
        registerDisposable {
            eventRelay.subscribe { event -> eventPriceController.init(event) }
        }
    }

    /**
     * Sets up the access code sheet, then shows either the applied code's confirmation or the
     * presale list.
     */
    fun showAccessCodeBottomSheet(
        event: Event,
        remediation: ApiRemediation?,
        origin: TsmEnumEventAccessCodeModalUiOrigin,
    ) {
        // Initialize the access code controller with relevant info
        if (remediation != null && remediation.title.isNotNullOrBlank()) {
            // A remediation is passed only when it exists and its title is not blank; otherwise
            // the sheet is set up with null.
            _binding!!.bottomSheetController.accessCodeController.init(
                event = event,
                remediation = remediation,
            )
        } else {
            _binding!!.bottomSheetController.accessCodeController.init(
                event = event,
                remediation = null,
            )
        }
        _binding!!.bottomSheetController.accessCodeController.apply {
            // An access code is already applied
            if (props.appliedCode != null) {
                // With a code already applied, the modal is not shown and nothing is tracked;
                // the applied code's confirmation is shown instead.
                props = props.copy(
                    isAccessCodeConfirmationVisible = true,
                )
            } else {
                // No access code applied yet: track the modal view and show the modal
                dependencies!!.eventAnalytics.trackAccessCodeModalShown(
                    requireNotNull(props.event),
                    origin,
                    props.presales.isNotNullOrEmpty(),
                )
                // The presale list shows only when no code is applied. The tracking call above
                // reports whether presales exist.
                props = props.copy(
                    isPresaleListVisible = true,
                )
            }
        }
    }

    // This fragment tracks no screen view
    fun trackScreenView() {}

    /**
     * Every change goes through copy and fragmentState. It is Parcelable so it can be written to a
     * Bundle.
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
        val isShowingEmptyState: Boolean = false,
        val isShowingError: Boolean = false,
        val isLoadingComplete: Boolean = false,
        val removeEventView: Boolean = false,
    ) : Parcelable

    /**
     * Supplies the fragment component. generateFragmentComponent looks for it through
     * InstanceProvider on the fragment, its parents and the activity.
     */
    interface Host {
        fun buildFragmentInjector(
            listener: HybridMapboxUiEventFragmentAccessCodeHelperListener,
        ): HybridMapboxEventFragmentComponent
    }

    /**
     * Implemented by the component returned from the Host. injectSelf calls inject before building
     * the presentation.
     */
    interface Injector {
        fun inject(fragment: HybridMapboxUiEventFragment)
    }

    /**
     * Ways to name the event to show, each carrying the shared Params and the raw link URI.
     */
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
         * Every field has a default, so Params() is an empty parameter set, as Error uses.
         * listingIdSelection is read in setupDisposables, and source in the pin view analytics.
         */
        @Parcelize
        data class Params(
            val rawLinkUri: Uri? = null,
            val marketingParams: MarketingParams = MarketingParams(),
            val accessCode: String? = null,
            val previewToken: String? = null,
            val listingIdSelection: ListingIdSelection = ListingIdSelection.None,
            val source: String? = null,
        ) : Parcelable {

            @Parcelize
            data class MarketingParams(
                val aid: String? = null,
                val rid: String? = null,
                val pid: String? = null,
            ) : Parcelable

            /**
             * How a listing id from the link is used. Only CheckOut also starts checkout, in
             * setupDisposables.
             */
            sealed class ListingIdSelection : Parcelable {
                @Parcelize
                data class Highlight(val listingId: String) : ListingIdSelection()

                @Parcelize
                data class CheckOut(val listingId: String) : ListingIdSelection()

                /**
                 * The default when no listing is named.
                 */
                @Parcelize
                object None : ListingIdSelection()
            }
        }
    }

    /**
     * Injected navigation targets. navigator, generalAdmissionEvent and eventInfo are exposed
     * through their contract types.
     */
    class Navigation @Inject constructor(
        navigator: ActivitySafeNavigator,
        generalAdmissionEvent: AppGeneralAdmissionEventNavigable,
        eventInfo: AppEventInfoNavigable,
        val webUri: WebUriNavigable,
        val phoneCallPrompt: PhoneCallPromptNavigable,
        val endEventScreen: EndEventScreen,
    ) {
        val navigator: Navigator = navigator
        val generalAdmissionEvent: GeneralAdmissionEventNavigable = generalAdmissionEvent
        val eventInfo: EventInfoNavigable = eventInfo

        /**
         * Equal only when all six values are equal. hashCode combines the same six values, so
         * equal objects hash alike.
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
            // Each step multiplies the running hash by 31 and adds the next value's hash, in the
            // same order that equals compares them.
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

        /**
         * Invoked through requireNavigation when a dismissal is not allowed.
         */
        interface EndEventScreen {
            operator fun invoke()
        }
    }
}
