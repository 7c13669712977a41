/*
 * Hosts an event screen with a map and a listings sheet, keeping its UI state in Compose mutable
 * state that composables read and that listener callbacks replace. Collaborators are resolved
 * lazily through two delegate families, arch2Scope and legacyScope, and the event configuration is
 * built on first use from a factory that receives the page view identifier and the fragment
 * itself. The listener objects turn user actions into analytics calls, map flags and copied props.
 * A listing click reads the latest paging data once from listingsRelay and forwards a snapshot of
 * the pill bar, section and ranking. Package toggling records a tracking event and then pushes the
 * recomputed package selections to the packages controller.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import com.galrotro.android.dagger.view.fragment.featureDependencies
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.view.extensions.uniquePageViewIdentifier
import com.galrotro.event.presentation.props.ListingsSheetAnchor
import com.galrotro.java.tracker.TsmEventPackageToggle
import io.reactivex.disposables.CompositeDisposable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableSet

/**
 * The provider is used only to back arch2ScopedDependencies. The fragment implements both HybridDI
 * type parameters, so every collaborator below comes from one of its two scopes.
 */
class MapboxUiEventFragment(
  provider: FeatureDependencyGraphProvider,
) : BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
  HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
  PresalesContract.Listener,
  RumScreen {

  /**
   * This is the dependency graph that every arch2Scope delegate in this class reads from.
   */
  override val arch2ScopedDependencies by featureDependencies(provider)

  /**
   * The parking tracker is created on first access and wraps this same gesture state instance, so
   * both share one gesture record.
   */
  private val mapGestureState = EventMapGestureState()
  val parkingMapGestureTracker by lazy { EventMapParkingGestureTracker(mapGestureState) }

  /**
   * The listing-list listener writes isDrawingViewportMovementAllowed on this object directly.
   */
  val mapState = GalroTroMapStateImpl()

  /**
   * Because this is lazy, the factory runs only on first access, for example through analytics.
   * The fragment is passed three times, in each of the positions the factory's create takes after
   * the identifier.
   */
  private val configuration: EventConfiguration by lazy {
    get<EventConfiguration.Factory>()
      .create(
        this@MapboxUiEventFragment.pageViewIdentifier,
        this@MapboxUiEventFragment,
        this@MapboxUiEventFragment,
        this@MapboxUiEventFragment,
      )
  }

  /**
   * The configuration reads this identifier, so the configuration and the events tagged by it
   * share one value per fragment instance.
   */
  override val pageViewIdentifier by uniquePageViewIdentifier()

  /**
   * Reading analytics first forces configuration to be created, so analytics depends on the
   * factory and the identifier being available.
   */
  private val analytics: EventAnalytics by arch2Scope { configuration.analytics }
  /**
   * Resolved lazily with get(). toggleAllPackages uses its actionTracker.
   */
  private val eventAnalytics: EventAnalyticsImpl by lazy { get() }
  private val crashReporter: CrashReporter by arch2Scope { crashReporter }
  private val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter by arch2Scope { eventListingsPagingDataLegacyAdapter }
  private val navigator: Navigator by arch2Scope { navigator }
  private val mainDispatcher: MainDispatcher by arch2Scope { mainDispatcher }
  private val computationDispatcher: ComputationDispatcher by arch2Scope { computationDispatcher }
  private val markersDispatcher: MarkersDispatcher by arch2Scope { markersDispatcher }
  private val priceDisplayHelper: PriceDisplayHelper by arch2Scope { priceDisplayHelper }
  private val getExperimentAssignment: GetExperimentAssignment by arch2Scope { getExperimentAssignment }
  private val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic by arch2Scope { determineMarketIntelBadgesLogic }

  /**
   * The delegates from here down resolve from the legacy graph, while the ones above use the arch2
   * graph. Mixing them up would look a dependency up in the wrong graph.
   */
  private val accessCodeProvider: EventAccessCodeProvider by legacyScope { eventAccessCodeProvider }
  private val checkoutController: CheckoutController by legacyScope { checkoutController }
  private val composeListingFiltersControllerDependencies: MapboxUiListingFiltersControllerDependencies by legacyScope { mapboxUiListingFiltersControllerDependencies }
  private val configurationMapper: EventDetailsConfigurationMapper by legacyScope { eventDetailsConfigurationMapper }
  private val customTabsController: EventCustomTabsController by legacyScope { eventCustomTabsController }
  private val eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper by legacyScope { eventActivityDeeplinkAccessCodeHelper }
  private val eventExtraHandler: EventExtraHandler by legacyScope { eventExtraHandler }
  private val infoWindowHandler: InfoWindowHandler by legacyScope { infoWindowHandler }
  private val iso8601Formatter: Iso8601Formatter by legacyScope { iso8601Formatter }
  private val listingFiltersAnalytics: ListingFiltersAnalytics by legacyScope { listingFiltersAnalytics }
  private val listingFiltersController: ListingFiltersController by legacyScope { listingFiltersController }
  private val visibleListingCounts: VisibleListingCounts by legacyScope { visibleListingCounts }
  private val listingSortOptions: ListingSortOptions by legacyScope { listingSortOptions }
  private val listingsPackagesController: ListingsPackagesController by legacyScope { listingsPackagesController }
  private val mapDataController: MapDataController by legacyScope { mapDataController }
  private val mapDataDebugController: MapDataDebugController by legacyScope { mapDataDebugController }
  private val navigation: Navigation by legacyScope { navigation }
  private val presaleAccessCodeDependencies: PresaleAccessCodeDependencies by legacyScope { presaleAccessCodeDependencies }
  private val priceGraphController: PriceGraphController by legacyScope { priceGraphController }
  private val promotionsInteractor: PromotionsInteractor by legacyScope { promotionsInteractor }
  private val rxSchedulerFactory2: RxSchedulerFactory by legacyScope { rxSchedulerFactory }
  private val trackingHandler: TrackingHandler by legacyScope { trackingHandler }
  private val unavailableListingsRepository: UnavailableListingsRepository by legacyScope { unavailableListingsRepository }
  private val getListingDisplayPriceForEvent: GetListingDisplayPriceForEvent by legacyScope { getListingDisplayPriceForEvent }
  private val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic by legacyScope { getDefaultPricingOptionLogic }
  private val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled by legacyScope { isVerifiedByGalroTroEnabled }
  private val currencyHolder: CurrencyHolder by legacyScope { currencyHolder }

  private val eventPillController = EventPillController()
  /**
   * Because this is Compose state, composables that read it recompose when it is assigned.
   */
  private var event: Event? by mutableStateOf(null)

  /**
   * This stays null until it is assigned. Listener updates use ?.copy, so they change nothing
   * while it is null.
   */
  private var eventScreenProps by mutableStateOf<EventScreenProps?>(null)
  private var listingsSheetAnchor by mutableStateOf(ListingsSheetAnchor.COLLAPSED)
  private var pillBarProps by mutableStateOf<EventPillBarProps>(EventPillBarProps.Loading)
  private var onShowFeeItemizationClicked by mutableStateOf<List<FeeItemization>?>(null)
  /**
   * The full list and the selected-marker list start in separate loading variants, so each can
   * show its own loading state.
   */
  private var listingsListProps by mutableStateOf<EventListingsList.Props>(EventListingsList.Props.Loading.AllListingsLoading)
  private var selectedMarkerListingListProps by mutableStateOf<EventListingsList.Props>(EventListingsList.Props.Loading.SelectedMarkerListingsLoading)
  private var listingPriceBreakdownProps by mutableStateOf<ListingPriceBreakdownProps?>(null)

  /**
   * Each sheet has its own Compose flag, so more than one can be set at the same time. Nothing
   * here makes them exclusive.
   */
  private var isShowingPriceFilterBottomSheet by mutableStateOf(false)
  private var isShowingPerksFilterBottomSheet by mutableStateOf(false)
  private var isShowingSectionsFilterBottomSheet by mutableStateOf(false)
  private var isShowingQuantitySelectionBottomSheet by mutableStateOf(false)
  private var isShowingSortMethodBottomSheet by mutableStateOf(false)
  private var isShowingVerifiedByGalroTroBottomSheet by mutableStateOf(false)
  private var isShowingEventInfoLearnMoreBottomSheet by mutableStateOf(false)
  private var packagesBottomSheetType: PackagesBottomSheetType? by mutableStateOf(null)
  private var accessCodeBottomSheetUiOrigin: AccessCodeBottomSheetUiOrigin? by mutableStateOf(null)

  private var shouldShowPresaleListOrAccessCodeModal by mutableStateOf(false)

  private var remediationProps by mutableStateOf<EventScreenRemediationProps?>(null)
  /**
   * Snackbars can come from two places: this field, or snackbarProps inside eventScreenProps. The
   * fanclub callbacks write here, and the presales callback writes into eventScreenProps.
   */
  private var eventFailedToLoadRetry by mutableStateOf<EventScreenErrorRetry?>(null)
  private var showSnackbar by mutableStateOf<EventScreenSnackbarProps?>(null)

  private var adaWarningListing by mutableStateOf<ListingId?>(null)

  /**
   * Declared after isShowingVerifiedByGalroTroBottomSheet because the initializer reads that state
   * once, while the object is being built. Later changes to the flag do not reach isSelected
   * unless these props are replaced.
   */
  private var verifiedByGalroTroTrustSignalProps by mutableStateOf<EventListingsList.VerifiedByGalroTroTrustSignalProps?>(
    EventListingsList.VerifiedByGalroTroTrustSignalProps(
      isPressed = false,
      isSelected = isShowingVerifiedByGalroTroBottomSheet,
      onClick = ::onVerifiedByGalroTroTrustSignalClick
    )
  )

  /**
   * Every callback in this listener clears showInlinePromoHeader. Only onFanclubSignUpSuccess and
   * onFanclubAccountLinkError change showSnackbar.
   */
  private val accessCodeHelperListener = object : AccessCodeHelperProvider.Listener {

    override fun onAccessCodeToastDurationStarted() {
      // When the access code toast starts, the picker props are removed. Other fields of
      // eventScreenProps keep their values.
      eventScreenProps = eventScreenProps?.copy(
        pickerProps = null,
        showInlinePromoHeader = false,
      )
    }

    // A sign-up collapses the sheet to its anchor and clears the access code entry picker. The
    // snackbar's click opens a custom tab with listId as both arguments. Its dismiss clears only
    // snackbarProps, read fresh from eventScreenProps at that moment.
    override fun onPresalesListSignUpSuccess(listId: String) {
      eventScreenProps = eventScreenProps?.copy(
        sheetState = EventScreenProps.SheetState.COLLAPSED_TO_ANCHOR,
        snackbarProps = EventScreenSnackbarProps.PresalesListSignupSuccess(
          onClick = { navigation.openCustomTab(listId, listId) },
          onViewableChange = eventExtraHandler::onPresalesListJoinSnackbarViewableChange,
          onDismiss = { eventScreenProps = eventScreenProps?.copy(snackbarProps = null) },
        ),
        showInlinePromoHeader = false,
        accessCodeEntryPickerProps = null,
      )
    }

    // This snackbar is set on showSnackbar, so it appears even while eventScreenProps is still
    // null. Its dismiss resets showSnackbar to null.
    override fun onFanclubSignUpSuccess(fanclub: Fanclub) {
      showSnackbar = EventScreenSnackbarProps.FanclubSignupSuccess(
        fanclub = fanclub,
        onClick = { navigation.openFanclubPage(fanclub.id, fanclub.uri) },
        onViewableChange = eventExtraHandler::onFanclubJoinSnackbarViewableChange,
        onDismiss = { showSnackbar = null }
      )

      eventScreenProps = eventScreenProps?.copy(
        showInlinePromoHeader = false
      )
    }

    // A fixed error snackbar is shown here. No dismiss lambda is attached in this code.
    override fun onFanclubAccountLinkError() {
      showSnackbar = EventScreenSnackbarProps.FanclubLinkingError

      eventScreenProps = eventScreenProps?.copy(
        showInlinePromoHeader = false
      )
    }
  }

  private val priceFilterListener = object : PriceFilterListener {
    // Clearing the price filter is reported through onIncludeFeesToggla with false. No price range
    // event is sent.
    override fun onPriceFilterCleared() {
      analytics.onIncludeFeesToggla(false)
    }

    // The min, max and completeness values are read from the filter controller when the callback
    // runs, so they reflect the controller's state at that moment.
    override fun onPriceFilterSet() {
      analytics.onPriceRangeApplied(
        minPrice = listingFiltersController.filterPriceMinGet.get(),
        maxPrice = listingFiltersController.filterPriceMaxGet.get(),
        hasCompletePriceRange = listingFiltersController.filterHasCompletePriceRange.get(),
      )
    }

    override fun onIncludeFee(isChecked: Boolean) {
      analytics.onIncludeFeesToggla(isEnabled = isChecked)
    }

    override fun onPricedExcludingFeesSelected() {
      analytics.onPricePreferenceChanged(PricePreference.EXCLUDING_FEES)
    }

    override fun onPricedIncludingFeesSelected() {
      analytics.onPricePreferenceChanged(PricePreference.INCLUDING_FEES)
    }
  }

  private val quantityListener = object : QuantityListener {
    override fun onDone(quantity: Int) {
      analytics.onQuantityApplied(quantity)
    }
  }

  val uiDisposables: CompositeDisposable = CompositeDisposable()

  /**
   * A BehaviorRelay replays its latest value to new subscribers. This lets firstElement in the
   * click handler get the current data at once, or wait for the first emission if none has arrived
   * yet.
   */
  internal val listingsRelay: BehaviorRelay<EventListingsPagingData> = BehaviorRelay.create()
  private val eventPromotionsViewModelRelay = BehaviorRelay.create<EventPromotionsViewModel?>()
  private val trackingSource = BehaviorRelay.create<TrackingHandler.TrackingSource>()
  private val lastPriceRelay = BehaviorRelay.create<Price>()

  internal val verticalListingsListListener = object : EventListingsList.Listener {
    // Switching to drawing a location filter allows the map viewport to move. Switching to
    // selecting a point disallows it.
    override fun onChangeLocationFilterDrawingClick() {
      analytics.onChangeLocationFilterClicked()

      mapState.isDrawingViewportMovementAllowed = true
    }

    override fun onChangeLocationFilterSelectingPointClick() {
      analytics.onChangeLocationFilterClicked()

      mapState.isDrawingViewportMovementAllowed = false
    }

    override fun onListingClicked(listingId: ListingId) {
      // The click is ignored unless a fragment tagged TAG_LISTINGS_SCREEN exists in
      // childFragmentManager.
      val listing = childFragmentManager.findFragmentByTagCompat(TAG_LISTINGS_SCREEN) ?: return

      // The one-shot subscription is added to uiDisposables, so it can be disposed together with
      // the other UI subscriptions.
      uiDisposables.add(
        listingsRelay.firstElement().subscribe { data ->
          val pillsAtTime = pillBarProps

          // The click is dropped unless the pill bar is Loaded and its sections pill has text. The
          // text "All" becomes null, so a click with "All" shown passes no section.
          var sectionIdShownAtTime: String? =
            (pillsAtTime as? EventPillBarProps.Loaded)?.sectionsPillProps?.sectionText
              ?: return@subscribe
          if (sectionIdShownAtTime == "All") sectionIdShownAtTime = null

          // An id that is missing from the current paging data drops the click silently.
          val clickedListing = data.findListing(listingId)
            ?: return@subscribe
          // The keys are recorded in the relay's current order, giving the ranking that was on
          // screen when the data was read.
          val listingsRankedAtTime = data.listings.map { it.key }
          // The listing counts as embedded only when the tagged fragment currently has a view.
          val isEmbeddedInListingsFragment = listing.view != null

          // Named arguments pick the five-parameter onListingClicked, not this listener's
          // one-argument override.
          onListingClicked(
            listingId = clickedListing.id.value,
            pillsAtTime = pillsAtTime,
            sectionIdShownAtTime = sectionIdShownAtTime,
            listingsRankedAtTime = listingsRankedAtTime,
            isEmbeddedInListingsFragment = isEmbeddedInListingsFragment,
          )
        }
      )
    }

  }

  /**
   * The toggle is tracked first, then every non-Prime package is set to selected. For example,
   * with [Prime unselected, Standard unselected] and selected true, the result is [Prime
   * unselected, Standard selected]. The casts need the injected controllers to be the Impl
   * classes, and they throw otherwise.
   */
  private fun toggleAllPackages(
    event: Event,
    packagesBottomSheetProps: MutableState<ImmutableList<PackagesBottomSheetComposables.PackageProps>>,
    selected: Boolean,
  ) {
    // The tracking event sends the event id with the fixed strings shown. The state is "on" when
    // selected and "off" otherwise.
    eventAnalytics.actionTracker.track(
      TsmEventPackageToggle(
        event.id,
        "vip",
        if (selected) "on" else "off",
        "VIP Seats",
      )
    )

    // Prime packages keep their current selection
    val newPackages = packagesBottomSheetProps.value
      .map(PackagesBottomSheetComposables.PackageProps::packageViewModel)
      .map { packageViewModel ->
        if (packageViewModel.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime) packageViewModel else packageViewModel.copy(isSelected = selected)
      }
    ((listingFiltersController as ListingFiltersControllerImpl).listingsPackagesController as ListingsPackagesControllerImpl)
      .processPackageUpdates(newPackages.toImmutableSet())
  }

  /**
   * The result is true only if at least one listing has a mapKey and the event's taxonomy allows
   * viewport filtering. An empty list gives false. Listings without map keys give false even when
   * filtering is enabled.
   */
  private fun isViewportApplied(event: Event, listings: List<Listing>): Boolean =
    listings.any { it.mapKey != null } && event.taxonomyType.viewportFilteringEnabled
}
