package com.galrotro.android.event.ui.hybrid

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.EventInfoWindowHandler
import com.galrotro.android.event.ui.hybrid.listing.HybridListingFiltersViewListener
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.utilities.MultiStateViewLoadingHelper
import com.galrotro.android.ui.views.listing.hybrid.toolbar.ToolbarListener
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.withLatestFrom
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Fragment that shows an event's hybrid map together with its listings.
 */
class HybridMapboxUiEventFragment : BaseGalroTroFragment(), PresalesContract.Listener {

  @Inject
  lateinit var listingFiltersController: HybridListingFiltersController

  /**
   * Holds the view binding. It is non-null only while the view exists, and reading binding at any
   * other time throws a NullPointerException.
   */
  private var _binding: FragmentMapboxEventHybridBinding? = null
  val binding: FragmentMapboxEventHybridBinding
    get() = _binding!!

  @Inject lateinit var infoWindowHandler: EventInfoWindowHandler
  @Inject lateinit var filtersAnalytics: LegacyListingFiltersAnalytics

  private lateinit var listingListBottomSheetBehavior: HybridEventVerticalListingsBehavior

  private val hybridPillController = HybridPillController()

  private lateinit var multiStateViewHelper: MultiStateViewLoadingHelper

  private val eventRelay = BehaviorRelay.create<Event>()

  private lateinit var hybridUiManager: HybridUiManager

  override fun onAfterCreateView(
    creationState: BaseGalroTroFragment.FragmentCreationState,
    savedInstanceState: Bundle?,
  ) {
    // The toolbar's bottom edge becomes the map's top padding, so map content starts below the
    // toolbar. This runs again on every toolbar layout.
    binding.hybridUiToolbar.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
      binding.galrotroMap.setTopPadding(bottom)
    }

    // The map's own left and right bounds are passed back to it as horizontal padding after each
    // layout pass.
    binding.galrotroMap.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
      binding.galrotroMap.setHorizontalPaddingEnv(left = left, right = right)
    }

    binding.galrotroMap.setMapFeatureInsets(
        RectF(getDp24(), getDp24(), getDp24(), getDp24())
    )

    binding.hybridUiToolbar.setListener(object : ToolbarListener {
      override fun onBackPressed() {
        onNavigationClick()
      }

      override fun onQuantityPressed() {
        val state = requireNotNull(fragmentState) as FragmentState
        if (!state.isShowingQuantity) {
          val quantityController = binding.bottomSheetController.quantityController
          quantityController.props = quantityController.props.copy(isShowing = true)
        }
      }

      override fun onPackagesPressed() {
        showPackagesDialog()
      }

      override fun onFiltersPressed() {
        // eventRelay.take(1) defers opening until an event exists. The BehaviorRelay replays its
        // latest value, so this runs at once if the event is already loaded. The flag check stops
        // filters being opened twice.
        if (!(fragmentState as FragmentState).isShowingFilters) eventRelay.take(1).subscribe {
          hybridUiManager.dismissBottomSheet()
          hybridUiManager.showFilters()
          fragmentState = (fragmentState as FragmentState).copy(isShowingFilters = true)
        }
      }

      override fun onEventInfoPressed() {
        infoWindowHandler.openEventInfoWindow()
      }

      override fun onPillClicked(viewModel: PillViewModel) {
        val normal = PillViewModel.State.NORMAL
        val pill = viewModel.pill
        when (val data = pill.data) {
          is PillData.QuantityPrompt -> {
            hybridPillController.trackCollectionExpanded(pill)
            hybridPillController.dependencies.hybridUiToolbar.getListener()?.onQuantityPressed()
          }

          is PillData.PriceAdjustment -> hybridPillController.updatePriceFilter(viewModel)

          is PillData.ExpectedValueAdjustment -> {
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
            // Copies the last collections, treating no value as an empty set, so adding or
            // removing does not touch the set held by the relay.
            val collections = (hybridPillController.lastCollectionsRelay.value ?: emptySet()).toMutableSet()
            if (viewModel.state == normal) {
              hybridPillController.trackCollectionSelected(viewModel.pill)
              collections.add(data)
            } else {
              hybridPillController.trackCollectionDeselected(viewModel.pill)
              collections.remove(data)
            }
            hybridPillController.dependencies.listingFiltersController.setCollections(collections)
          }

          is PillData.PackageType.Vip -> hybridPillController.togglePackageTypeFilters(viewModel)

          is PillData.PackageType.Prime -> {
            hybridPillController.trackPrimeToggled(viewModel.state == normal)
            hybridPillController.dependencies.listingFiltersController.setPrime(viewModel.state == normal)
          }

          is PillData.PackageType.Bundle -> hybridPillController.togglePackageTypeFilters(viewModel)

          is PillData.ShowOrHideResale -> {
            val isSelecting = viewModel.state == normal
            // Resale is shown when the selection matches the event's primary-only default
            val choice = if (data.defaultPrimaryOnly == isSelecting) {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
            } else {
              TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
            }
            hybridPillController.trackResaleToggled(choice)
            // Selecting flips the event's default and deselecting restores it. For example, with
            // default true, selecting gives primaryOnly = false and deselecting gives true.
            val primaryOnly = if (viewModel.state == normal) !data.defaultPrimaryOnly else data.defaultPrimaryOnly
            hybridPillController.dependencies.listingFiltersController.setPrimaryOnly(primaryOnly)
          }

          is PillData.Accessibility -> {
            val isSelecting = viewModel.state == normal
            // Reads the current seat types once, then updates them for this toggle.
            hybridPillController.dependencies.listingFiltersController.seatTypes().take(1).subscribe { seatTypes ->
              hybridPillController.updateAccessibleSeatTypes(seatTypes, isSelecting)
            }
          }

          is PillData.AccessCode -> {
            hybridPillController.dependencies.hybridUiToolbar.getListener()?.onAccessCodePressed()
          }

          PillData.FiltersAndAccessibility, is PillData.Unmapped -> Unit
        }

        // Any handled pill click collapses a half-expanded listings sheet. Other sheet states are
        // left unchanged.
        if (listingListBottomSheetBehavior.state == HybridEventVerticalListingsBehavior.PositionalState.HALF_EXPANDED) {
          listingListBottomSheetBehavior.state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
        }
      }

      override fun onAccessCodePressed() {
        showAccessCodeBottomSheet(TsmEnumEventAccessCodeModalUiOrigin.EVENT_COLLECTIONS_BAR)
      }
    })

    binding.hybridUiToolbar.setPillViewModels(emptyList())

    multiStateViewHelper = MultiStateViewLoadingHelper(binding.content)
    // Views for state 4 are SgComposeView instances. Their content is set only once an event has
    // been emitted.
    binding.content.registerStateViewProvider(4, object : MultiStateView.StateViewProvider {
      override fun onCreateStateView(context: Context, parent: ViewGroup?, state: Int): View {
        return SgComposeView(context)
      }

      override fun onBeforeViewShown(state: Int, view: View?) {
        // The cast relies on onCreateStateView above always returning an SgComposeView.
        view as SgComposeView

        eventRelay.take(1).subscribe { event ->
          view.setContent {
            GalrotroTheme {
              ProfessionalEventBottomSheet(
                event = event,
                parentFragment = this@HybridMapboxUiEventFragment,
              )
            }
          }
        }
      }
    })

    // The listings parent must sit in a CoordinatorLayout with a
    // HybridEventVerticalListingsBehavior. Otherwise view setup fails here with
    // IllegalArgumentException.
    val layoutParams = binding.listingListParent.layoutParams as? CoordinatorLayout.LayoutParams
      ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    val behavior = layoutParams.behavior as? HybridEventVerticalListingsBehavior
      ?: throw IllegalArgumentException("The view is not associated with HybridEventVerticalListingsBehavior")
    listingListBottomSheetBehavior = behavior.apply {
      setPeekHeight(resources.getDimensionPixelSize(R.dimen.hybrid_map_listings_list_peek_height))
      addBottomSheetCallback(listingsListHeaderOffsetBottomSheetCallback)
      // The sheet always starts collapsed, at the peek height set above.
      state = HybridEventVerticalListingsBehavior.PositionalState.COLLAPSED
    }

    hybridUiManager = HybridUiManager(
      binding = binding,
      listingsBottomSheetBehavior = listingListBottomSheetBehavior,
      listener = object : HybridUiManager.HybridBottomSheetListener {
        override fun onListingsBottomSheetCollapsed() {
          registerDisposable { trackListingsBottomSheetCollapsed() }
        }

        override fun onListingsBottomSheetExpanded() {
          registerDisposable { trackListingsBottomSheetExpanded() }
        }
      }
    )

    binding.verticalListingsListView.setListener(verticalListingListListener)
    binding.verticalSelectedMarkerListingsListView.setListener(verticalListingListListener)
    binding.verticalSelectedMarkerListingsListView.setOnCloseSelectedMarkerListings {
      closeSelectedMarkerListings()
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

      override fun openPackageDialog() {
        // Order matters here. The open action is tracked, then packages are limited to the VIP
        // price types, then the selection is tracked, and only then is the dialog shown.
        registerDisposable { openPackageDialogAction() }
        listingFiltersController.updatePackagesWithPriceTypes(
          setOf(ListingsPackage.PackagePriceType.Vip, ListingsPackage.PackagePriceType.VipNonSgo)
        )
        registerDisposable { openPackageDialogSelection() }
        showPackagesDialog()
      }
    }

    val galrotroMap = binding.galrotroMap
    galrotroMap.logDebug("onCreate()")
    // The MapView gets savedInstanceState before the map is requested and before its listeners are
    // attached.
    galrotroMap.binding.mapView.onCreate(savedInstanceState)
    galrotroMap.binding.mapView.getMapAsync(galrotroMap::onMapReady)
    galrotroMap.binding.mapView.addOnDidFailLoadingMapListener(galrotroMap.onDidFailLoadingMapListener)
    galrotroMap.binding.mapView.addOnDidFinishRenderingFrameListener(galrotroMap.onDidFinishRenderingFrameListener)

    // Filter analytics only track changes made after the initial values
    val analyticsStarted =
      if (creationState == BaseGalroTroFragment.FragmentCreationState.FIRST_TIME ||
        creationState == BaseGalroTroFragment.FragmentCreationState.SAVED_INSTANCE_RECREATED) {
        // combineLatest emits once both the event and the sort have a value. skip(1) drops that
        // first pair, which holds the starting values, so only later changes are tracked. The
        // streams below follow the same pattern.
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.currentSort().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, sort) -> filtersAnalytics.trackSortMethodChanged(event, sort) }
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.eTickets().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, eTickets) -> filtersAnalytics.trackETicketsChanged(event, eTickets) }
        // Only price changes drive this stream, and event changes alone do not. Prices emitted
        // before any event are dropped, and skip(1) then drops the first paired value.
        filtersAnalytics.listingFiltersController.prices()
          .toFlowable(BackpressureStrategy.LATEST)
          .withLatestFrom(filtersAnalytics.event)
          .skip(1)
          .subscribe { (prices, event) -> filtersAnalytics.trackPricesChanged(event, prices) }
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.numTickets().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, numTickets) -> filtersAnalytics.trackNumTicketsChanged(event, numTickets) }
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.pricingOption().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, pricingOption) -> filtersAnalytics.trackPricingOptionChanged(event, pricingOption) }
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.promoCodeEligibleOnly().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, promoCodeEligibleOnly) ->
            filtersAnalytics.trackPromoCodeEligibleOnlyChanged(event, promoCodeEligibleOnly)
          }
        filtersAnalytics.event
          .combineLatest(filtersAnalytics.listingFiltersController.isPrimaryOnly().toFlowable(BackpressureStrategy.LATEST))
          .skip(1)
          .subscribe { (event, primaryOnly) -> filtersAnalytics.trackPrimaryOnlyChanged(event, primaryOnly) }
        true
      } else {
        false
      }

    // The event is observed on the main thread, and the subscription is disposed with the fragment
    // lifecycle.
    getEventExtraHandler()
      .event()
      .toObservable()
      .observeOn(rxSchedulerFactory2.main())
      .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
      .subscribe { event -> onEventLoaded(event, analyticsStarted) }

    // On restoration, isShowingFilters is cleared first so the guard below lets the filters
    // reopen. It is set back to true once the event is available.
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

  private fun showAccessCodeBottomSheet(origin: TsmEnumEventAccessCodeModalUiOrigin) {
    registerDisposable {
      // The access code sheet opens with the first available event. The subscription is handed to
      // registerDisposable.
      eventRelay.take(1).subscribe { event -> openAccessCodeBottomSheet(event, origin) }
    }
  }

  companion object

}
