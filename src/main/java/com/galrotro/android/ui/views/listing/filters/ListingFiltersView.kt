/*
 * Builds a listing-filters panel with a sort selector, a ticket-quantity picker, a price graph and
 * a list of filter switches, and keeps it in sync with a ListingFiltersController. Nothing is
 * wired until dependencies are assigned; the setter then calls subscribe(), which joins the
 * controllers' streams with the relays fed by setEvent and setListingResponseMeta. Switch lists
 * gather in a ViewModel held by viewModelRelay, and each emission rebuilds the Epoxy models shown
 * in the recycler. A toggled switch goes back to the controller first, then to analytics for
 * package switches, and last into the ViewModel, which redraws the list. All subscriptions are
 * collected in one CompositeDisposable.
 */
package com.galrotro.android.ui.views.listing.filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.adapters.TicketQuantityAdapter
import com.galrotro.android.analytics.ListingFiltersAnalytics
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.databinding.ViewListingFiltersBinding
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.listing.ListingSortOptions
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.recyclerview.epoxy.SpaceEpoxyModel_
import com.galrotro.domain.common.model.event.Event
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.java.tracker.TsmEventPackageToggle
import com.galrotro.listing.AccessCodeProvider
import com.galrotro.maps.ListingFiltersController
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.ListingsPackagesController
import com.galrotro.maps.model.listing.ListingsResponseMeta
import com.galrotro.maps.model.listing.PackageMeta
import com.galrotro.maps.model.listing.SeatTypeMeta
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.Observables

class ListingFiltersView(
  context: Context,
  attrs: AttributeSet?
) : ConstraintLayout(
  context, attrs
), ListingFilterSwitchView.Listener {

  /**
   * Callbacks to the host. onMoreClicked forwards here, so the host must be set before any switch
   * can report a click.
   */
  interface Listener {
    fun closeAndOpenAccessCode()
    fun closeFilters()
    fun openPackageDialog(viewModel: ListingFilterSwitchView.ViewModel)
  }

  /**
   * Chosen by the host through updateState, which turns it into the packagesOnly flag and the
   * quantity and access-code visibility flags.
   */
  enum class State {
    ALL, PACKAGES_ONLY, HIDE_QUANTITY
  }

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, for example
   * when onMoreClicked fires first.
   */
  lateinit var listener: Listener

  var dependencies: Dependencies? = null
    set(value) {
      // A second non-null assignment throws IllegalStateException. Assigning null leaves the field
      // null, subscribe() then returns at once, and a later assignment is still allowed.
      check(field == null) { "Dependencies must only be set once on this view" }

      field = value

      subscribe()
    }

  // Binding
  private val epoxyController = SgSimpleEpoxyController(context)
  /**
   * Created during construction. bindViews reads epoxyController.adapter, so epoxyController has
   * to be declared above this property to be initialised first.
   */
  internal val binding: ViewListingFiltersBinding = this.bindViews()
  internal var quantityAdapter: TicketQuantityAdapter? = null

  // Subscriptions
  internal val compositeDisposable = CompositeDisposable()

  // Relays
  private val responseMeta = BehaviorRelay.create<ListingsResponseMeta>()
  /**
   * Holds the latest switch lists. BehaviorRelay replays the last value to new subscribers, so the
   * model builder and the firstElement setup in subscribe() both see a value set earlier.
   */
  internal val viewModelRelay = BehaviorRelay.create<ViewModel>()
  /**
   * Also a BehaviorRelay, so an event set before dependencies still reaches the visibility stream.
   * switchStateChanged reads its current value to get the event id for analytics.
   */
  private val event = BehaviorRelay.create<Event>()

  /**
   * Three switch groups plus the packages-only flag. The defaults are empty lists, so a ViewModel
   * built only from the flag renders no switches.
   */
  data class ViewModel(
    val defaultSwitches: List<ListingFilterSwitchView.ViewModel> = emptyList(),
    val accessibilitySwitches: List<ListingFilterSwitchView.ViewModel> = emptyList(),
    val packageSwitches: List<ListingFilterSwitchView.ViewModel> = emptyList(),
    val packagesOnly: Boolean = false
  )

  override fun onMoreClicked(viewModel: ListingFilterSwitchView.ViewModel) {
    listener.openPackageDialog(viewModel)
  }

  fun setEvent(event: Event) {
    this.event.accept(event)
  }

  fun setListingResponseMeta(responseMeta: ListingsResponseMeta) {
    this.responseMeta.accept(responseMeta)
  }

  /**
   * Supplied once through the dependencies setter. listingSortOptions is carried along but not
   * read in this class.
   */
  data class Dependencies(
    val filtersController: ListingFiltersController,
    val accessCodeProvider: AccessCodeProvider,
    val rxSched: RxSchedulerFactory2,
    val priceGraphController: PriceGraphController,
    val listingsPackagesController: ListingsPackagesController,
    val resourcesHelper: ResourcesHelper,
    val listingFiltersAnalytics: ListingFiltersAnalytics,
    @Suppress("UNUSED")
    val listingSortOptions: ListingSortOptions
  )

  /**
   * Tags each switch so switchStateChanged can choose a controller call and updateViewModel can
   * choose a list. Package switches go to packageSwitches, Accessibility to accessibilitySwitches,
   * and the rest, including ObstructedView, to defaultSwitches.
   */
  sealed class SwitchType(
    open val title: String
  ) {
    data class ETicket(override val title: String) : SwitchType(title)
    data class Aip(override val title: String) : SwitchType(title)
    data class PromoCodes(override val title: String) : SwitchType(title)
    data class Package(
      val meta: PackageMeta,
      override val title: String
    ) : SwitchType(title)

    /**
     * Both seat-type switches carry a SeatTypeMeta, which switchStateChanged copies with the new
     * checked state and sends to updateSeatType.
     */
    sealed class SeatType(
      override val title: String
    ) : SwitchType(title) {
      abstract val meta: SeatTypeMeta

      data class Accessibility(
        override val meta: SeatTypeMeta,
        override val title: String
      ) : SeatType(title)

      data class ObstructedView(
        override val meta: SeatTypeMeta,
        override val title: String
      ) : SeatType(title)
    }
  }

  fun subscribe() {
    // With no dependencies set there is nothing to subscribe to, so nothing happens.
    val dependencies = dependencies ?: return

    // SORT SELECTOR
    val currentSort = dependencies.filtersController.currentSort()
      .map(CurrentSortMapper)
    // Wait until the listing response has come back before updating view state
    val disposable = Observables.combineLatest(currentSort, responseMeta)
      // then map to init sort selector view
      .map(
        SortMethodMapper(
          dependencies
        )
      )
      .subscribe(
        SortSelectionConsumer(
          this,
          dependencies
        )
      )
    compositeDisposable.add(disposable)

    // SORT OPTIONS UI
    binding.spinner.listener = SortItemClickListener(dependencies)

    // FILTERS UI
    val filtersController = dependencies.filtersController
    // Both quantity text arrays go to TicketQuantityAdapter: the unselected one first, the normal
    // one second.
    val quantityArray = resources.getTextArray(R.array.number_of_tickets)
    val disabledQuantityArray =
      resources.getTextArray(R.array.unselected_number_of_tickets)
    quantityAdapter = TicketQuantityAdapter(context, disabledQuantityArray, quantityArray)
    binding.quantityList.setAdapter(quantityAdapter)

    // QUANTITY PICKER
    val numTicketsDisposable = filtersController.numTickets().subscribe(
      NumTicketPickerConsumer<Int>(
        this,
        filtersController
      )
    )
    compositeDisposable.add(numTicketsDisposable)

    // PRICE GRAPH
    val priceGraphController = dependencies.priceGraphController
    val mapController = dependencies.filtersController
    val rxSched = dependencies.rxSched

    // observeOn(main) makes the price view receive histogram updates on the main thread, whatever
    // thread the graph controller emits on.
    val updateDisposable = priceGraphController.modelUpdates
      .observeOn(rxSched.main())
      .subscribe(
        HistogramDataFunction(binding.listingFiltersPriceView)
      )
    compositeDisposable.add(updateDisposable)

    val valueDisposable = priceGraphController.valuesUpdates
      .observeOn(rxSched.main())
      .subscribe(
        CurrentValuesDataFunction(binding.listingFiltersPriceView)
      )
    compositeDisposable.add(valueDisposable)

    binding.listingFiltersPriceView.listener =
      PriceGraphFiltersListener(
        priceGraphController,
        mapController
      )

    // Rebuilds the default switch list on every response meta. With promo codes enabled and an
    // obstructed-view seat type present, it yields four switches in insertion order: e-ticket,
    // all-in pricing, promo codes, obstructed view. With neither, only the first two are produced.
    val firstViewModelSubscription = responseMeta
      .map { meta ->
        val context = context
        // mutableSetOf keeps insertion order, so the switches appear in the order they are added.
        // Equal data-class values collapse into one entry.
        val defaultTypes = mutableSetOf<SwitchType>()

        // E-ticket and all-in pricing switches are always shown
        defaultTypes.addAll(
          listOf(
            SwitchType.ETicket(context.getString(R.string.settings_etickets)),
            SwitchType.Aip(context.getString(R.string.settings_aip))
          )
        )

        // Show the limit to promo codes switch if promo codes are enabled
        if (meta.response.promoCodesEnabled) {
          val title = context.getString(R.string.settings_discount_code)
          defaultTypes += SwitchType.PromoCodes(title)
        }

        // Show the exclude obstructed view switch if the response has an obstructed view seat type
        val obstructedSeatType = meta.seatTypes.obstructedView
        if (obstructedSeatType != null) {
          val title = context.getString(R.string.sg_filters_exclude_obstructed_view)
          defaultTypes += SwitchType.SeatType.ObstructedView(obstructedSeatType, title)
        }

        // Every default switch is built with false as its first argument and an empty third
        // argument. The real on/off state arrives later from the per-switch subscriptions set up
        // on the first view model.
        return@map defaultTypes.map { type ->
          ListingFilterSwitchView.ViewModel(false, type.title, "", type)
        }
      }
      .subscribe(ListingFiltersViewConsumer(type = 0, view = this))
    compositeDisposable.add(firstViewModelSubscription)

    val disposableA11YTypes = mapController.seatTypes()
      .map(SeatTypeViewModelMapper)
      .subscribe(ListingFiltersViewConsumer(type = 1, view = this))
    compositeDisposable.add(disposableA11YTypes)

    val disposablePackages = mapController
      .packages()
      .map(PackageViewModelMapper)
      .subscribe(ListingFiltersViewConsumer(type = 2, view = this))
    compositeDisposable.add(disposablePackages)

    // Builds the epoxy models from the view model: default switches,
    // accessibility block and packages block.
    val disposableModels =
      viewModelRelay.map { vm ->
        val context = context
        val mutate = mutableListOf<EpoxyModel<*>>()
        // The converter appends switch models to mutate. Its second argument is true only for the
        // package block.
        val setSwitches = ListingFiltersEpoxyTransformerConvert1(mutate, this)
        val packagesOnly = vm.packagesOnly
        if (!packagesOnly) {
          // Always show the default switches outside of packages only mode
          setSwitches(vm.defaultSwitches, false)
        }
        if (!packagesOnly) {
          ListingFilterHeaderViewModel_()
            .title(context.getString(R.string.sg_filters_accessibility_header))
            .showKeyline(true)
            .id("accessibility_header_view")
            .apply(mutate::add)
          if (vm.accessibilitySwitches.isNotEmpty()) {
            setSwitches(vm.accessibilitySwitches, false)
          } else {
            ListingFilterNoAccessibleListingsViewModel_()
              .id("no_ada_listings")
              .apply(mutate::add)
          }
          SpaceEpoxyModel_()
            .heightDp(8)
            .id("ada_switches_bottom_space")
            .apply(mutate::add)
        }
        if (vm.packageSwitches.isNotEmpty()) {
          ListingFilterHeaderViewModel_()
            .title(context.getString(R.string.sg_filters_header_premium_tickets))
            .showKeyline(!packagesOnly)
            .id("filter_header_view")
            .apply(mutate::add)
          setSwitches(vm.packageSwitches, true)
          SpaceEpoxyModel_()
            .heightDp(8)
            .id("package_switches_bottom_space")
            .apply(mutate::add)
        }
        mutate
      }
        .subscribe(ControllerModelsSetter(epoxyController))
    compositeDisposable.add(disposableModels)

    // once the first view model is available, set up the individual
    // switch subscriptions
    val vmInitSubs = viewModelRelay.firstElement().subscribe({ vm: ViewModel ->
      val controller = dependencies.filtersController
      // PRICING OPTION
      val disposablePricingOption = controller.pricingOption()
        .map(AipOptionMatcher)
        .subscribe(AipSwitchConsumer(this))
      compositeDisposable.add(disposablePricingOption)
      val disposeAccessCode = dependencies.accessCodeProvider
        .accessCode()
        .map(AccessCodeLabelFunction(this))
        .subscribe(AccessCodeTextConsumer(this))
      compositeDisposable.add(disposeAccessCode)

      // E-Tickets
      val disposableETickets = controller.eTickets()
        .subscribe(ETicketsSwitchConsumer(this))
      compositeDisposable.add(disposableETickets)

      // Promo Codes
      val disposablePromoCodes = controller.promoCodeEligibleOnly()
        .subscribe(PromoCodesSwitchConsumer(this))
      compositeDisposable.add(disposablePromoCodes)

      // Exclude Obstructed Seat Types
      val disposableObstructedView = controller.seatTypes()
        .map(ObstructedViewEnabledMapper)
        .subscribe(ObstructedViewSwitchConsumer(this))
      compositeDisposable.add(disposableObstructedView)

      // Visibility of switches should depend on event + single-bundle mode only.
      val disposableVisibility =
        Observables.combineLatest(this.event, dependencies.listingsPackagesController.singleBundleMode)
          .subscribe(VisibilityConsumer(this))
      compositeDisposable.add(disposableVisibility)
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    compositeDisposable.add(vmInitSubs)

    // PACKAGES
    // loading spinner
    val disposableRefreshing = dependencies.listingsPackagesController
      .refreshing
      // start false as the default state
      .startWith(false)
      .subscribe({ value: Boolean ->
        binding.progress.visibility = if (value) VISIBLE else GONE
        // INVISIBLE, not GONE, keeps the recycler's space in the layout while loading, so the
        // panel does not collapse.
        binding.filtersRecycler.visibility = if (value) INVISIBLE else VISIBLE
      })
    compositeDisposable.add(disposableRefreshing)
  }

  private fun bindViews(): ViewListingFiltersBinding {
    // Inflates with this as root, so the layout is attached to this ConstraintLayout, and
    // ViewListingFiltersBinding.bind then finds its children on this view.
    LayoutInflater.from(context).inflate(R.layout.view_listing_filters, this)
    val viewListingFilters = ViewListingFiltersBinding.bind(this)

    // One click-listener class serves three buttons and is told apart by type: 1 for reset, 2 for
    // done, 0 for the access-code wrapper.
    viewListingFilters.buttonReset.setOnClickListener(
      ListingFiltersViewClickListener(
        type = 1,
        view = this,
        context = context
      )
    )
    viewListingFilters.buttonDone.setOnClickListener(
      ListingFiltersViewClickListener(
        type = 2,
        view = this,
        context = context
      )
    )
    // With no item animator, the full model rebuild after each toggle redraws rows without change
    // animations.
    viewListingFilters.filtersRecycler.itemAnimator = null
    viewListingFilters.filtersRecycler.layoutManager = LinearLayoutManager(context)
    viewListingFilters.filtersRecycler.adapter = epoxyController.adapter
    viewListingFilters.accessWrap.setOnClickListener(
      ListingFiltersViewClickListener(
        type = 0,
        view = this,
        context = context
      )
    )

    return viewListingFilters
  }

  override fun switchStateChanged(updatedModel: ListingFilterSwitchView.ViewModel) {
    // Throws NullPointerException if a switch changes before dependencies are set.
    val dependencies = this.dependencies!!

    // 1. Send event to controller (State)
    val filtersController = dependencies.filtersController
    val isChecked = updatedModel.isChecked
    when (updatedModel.switchType) {
        is SwitchType.ETicket -> filtersController.setEtickets(isChecked)
        is SwitchType.PromoCodes -> filtersController.setPromoCodeEligibleOnly(isChecked)
        is SwitchType.Aip -> filtersController.setPricingOption(if (isChecked) PricingOption.AIP else PricingOption.BASE)
      is SwitchType.Package -> {
        val switchType = updatedModel.switchType
        // The copied PackageMeta carries the new checked state as enabled, and the controller
        // receives the copy.
        val meta = switchType.meta.copy(enabled = isChecked)
        filtersController.updatePackage(meta)
      }
      is SwitchType.SeatType -> {
        val meta = updatedModel.switchType.meta.makeCopy(isChecked)
        filtersController.updateSeatType(meta)
      }
    }

    // 2. Send events (metrics)
    val listingFiltersAnalytics = dependencies.listingFiltersAnalytics

    // Analytics is skipped when no event has been set yet. Only Package switches are tracked;
    // every other type falls through to the empty branch.
    val id = event.value?.id
    if (id != null) {
      when (updatedModel.switchType) {
        is SwitchType.Package -> {
          // package price type by ordinal
          val name =
            when (updatedModel.switchType.meta.packagePriceType.ordinal) {
              0 -> "vip"
              1 -> "vip_non_sgo"
              2 -> "bundle"
              3 -> "prime"
              else -> throw NoWhenBranchMatchedException()
            }
          val toggle = if (updatedModel.isChecked) "on" else "off"
          val switchForAnalytics = updatedModel.title
          val event = TsmEventPackageToggle(id, name, toggle, switchForAnalytics)
          listingFiltersAnalytics.analytics.track(event)
        }
        else -> {}
      }
    }

    // 3. Update View State
    updateViewModel(updatedModel)
  }

  fun updateState(
    filterViewState: State,
    newPeekHeight: (Int, Boolean) -> Unit,
    onReady: () -> Unit
  ) {
    // Scrolls to the top before the content changes.
    binding.listingFiltersScroll.fullScroll(FOCUS_UP)
    binding.listingFiltersScroll.scrollTo(0, 0)
    // PACKAGES_ONLY gives packagesOnly true and hides both quantity and access code. ALL shows
    // quantity and hides access code. HIDE_QUANTITY sets both quantityVisible and
    // accessCodeVisible to true.
    val packagesOnly = filterViewState == State.PACKAGES_ONLY
    val quantityVisible = filterViewState != State.PACKAGES_ONLY
    val accessCodeVisible = filterViewState == State.HIDE_QUANTITY
    // Passes both a fresh ViewModel and a PackagesOnlyCopy for the same flag. A fresh ViewModel
    // has empty switch lists, while the copy function is given only the packagesOnly flag.
    viewModelRelay.setOrUpdateValue(
      ViewModel(
        packagesOnly = packagesOnly
      ), PackagesOnlyCopy(packagesOnly))
    // post queues the runnable on the view's message queue, so visibility, peek height and onReady
    // are handled after the current work on the main thread.
    post(
      ListingFiltersStateRunnable(
        this,
        quantityVisible,
        accessCodeVisible,
        newPeekHeight,
        onReady
      )
    )
  }

  fun updateViewModel(updatedModel: ListingFilterSwitchView.ViewModel) {
    // Toggles that arrive before any ViewModel exists are dropped here, after the controller and
    // analytics have already been told.
    val value = viewModelRelay.value ?: return
    val switchType = updatedModel.switchType
    // Chooses the list by switch type. ObstructedView falls to defaultSwitches because subscribe()
    // places it there. The matching item, as decided by SameTitleFilter, is replaced with
    // updatedModel.
    val newVal = (
        if (switchType is SwitchType.Package)
          value.packageSwitches
        else if (switchType is SwitchType.SeatType.Accessibility)
          value.accessibilitySwitches
        else
          value.defaultSwitches
      ).copyWithUpdatedItem(
      item = updatedModel,
      matches = SameTitleFilter(updatedModel = updatedModel)
    )
    // Must use the same type split as the list choice above, or the updated list would be written
    // into the wrong group.
    val vm: ViewModel = when (updatedModel.switchType) {
      is SwitchType.Package -> value.copy(packageSwitches = newVal)
      is SwitchType.SeatType.Accessibility -> value.copy(accessibilitySwitches = newVal)
      else -> value.copy(defaultSwitches = newVal)
    }
    // This emission triggers the model rebuild in subscribe(), which redraws the recycler with the
    // new switch state.
    viewModelRelay.accept(vm)
  }
}
