/*
 * Renders a listings filter panel, sends the user's filter choices to a filters controller and
 * shows that controller's state back in the panel. The panel holds a sort dropdown, a ticket
 * quantity list, a price graph, a seller type dropdown and a list of switches built by an epoxy
 * controller. Assigning dependencies once runs subscribe(), which puts every Rx subscription into
 * one CompositeDisposable; detaching clears it and reattaching subscribes again. Response meta and
 * the event come in through setters into behavior relays, so subscriptions made later still get
 * the latest value. Switch lists live in viewModelRelay, which seat type and package streams,
 * updateState and switch toggles all update, and each new value rebuilds the list.
 */
package com.galrotro.android.event.ui.filters

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.epoxy.SgSimpleEpoxyController
import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.ui.hybrid.listing.ListingFiltersPriceView
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersViewState
import com.galrotro.android.event.ui.legacy.ListingFiltersViewListener
import com.galrotro.android.event.view.TicketQuantityAdapter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.rx.util.setOrUpdateValue
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ListingSellerTypeDropdown
import com.galrotro.android.ui.view.ListingSellerTypeDropdown.DropDownData
import com.galrotro.android.ui.view.ListingSellerTypeDropdown.SellerType
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewListingFiltersBinding
import com.galrotro.java.tracker.TsmEventPackageToggle
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridSeatTypeMeta
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.LegacyListingsPackagesController
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacySeatTypeMeta
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

class GAListingFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LegacyListingFilterSwitchView.Listener {
    /**
     * Builds the switch rows; its adapter is installed on the recycler view in init.
     */
    private val epoxyController = SgSimpleEpoxyController(context)

    /**
     * Stays null until subscribe() creates it, so updateQuantity does nothing before then.
     */
    var quantityAdapter: TicketQuantityAdapter? = null
    /**
     * Must be assigned before the done button or a package row's more action is used, or access
     * throws.
     */
    lateinit var listener: ListingFiltersViewListener

    var dependencies: Dependencies? = null
        set(value) {
            // A second assignment throws IllegalStateException, even with an equal value, so
            // subscriptions are never wired twice through this setter.
            check(field == null) { "Dependencies must only be set once on this view" }
            field = value
            // If dependencies are set before attach, this fills the disposable, so
            // onAttachedToWindow sees a non-empty container and does not subscribe again.
            subscribe()
        }

    /**
     * Inflates the layout with this view as parent.
     */
    private val binding = ViewListingFiltersBinding.inflate(layoutInflater(), this)

    /**
     * Holds every subscription passed to bind(); onAttachedToWindow treats a size of zero as not
     * yet subscribed.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Replays the latest response to each new subscriber; the count text, seller type dropdown and
     * sort options all read it.
     */
    private val responseMeta = BehaviorRelay.create<ListingsResponse>()
    /**
     * Holds the accessibility, package and default switch lists plus the packages-only flag; each
     * emission re-renders all rows.
     */
    private val viewModelRelay = BehaviorRelay.create<LegacyFiltersViewModel>()
    /**
     * Read only for its id when a package toggle is tracked.
     */
    private val event = BehaviorRelay.create<Event>()

    data class Dependencies @Inject constructor(
        val filtersController: HybridListingFiltersController,
        val accessCodeProvider: AccessCodeProvider,
        val rxSched: RxSchedulerFactory2,
        val priceGraphController: PriceGraphController,
        val listingsPackagesController: LegacyListingsPackagesController,
        val resourcesHelper: ResourcesHelper,
        val listingFiltersAnalytics: GaListingFiltersAnalytics,
        val listingSortOptions: ListingSortOptions,
    )

    init {
        // The visible toggle just forwards the click to the spinner so it opens.
        binding.sortDropdownToggle.setOnClickListener { binding.sortSpinner.performClick() }
        binding.doneButton.setOnClickListener { listener.onDoneClicked() }
        binding.clearFilterButton.setOnClickListener {
            // Does nothing when dependencies have not been set.
            dependencies?.filtersController?.clear()
        }

        // With no item animator, rows replaced by setModels change without animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = epoxyController.adapter
    }

    fun subscribe() {
        // Without dependencies nothing is subscribed and the disposable stays empty, so a later
        // attach tries again.
        val dependencies = dependencies ?: return

        // Bind sort spinner
        initSortSelector(dependencies)

        // Bind quantity spinner
        val filtersController = dependencies.filtersController
        val values = resources.getTextArray(R.array.number_of_tickets)
        val displays = resources.getTextArray(R.array.selected_number_of_tickets)
        // Takes two arrays, the selected-state labels and the plain values.
        val adapter = TicketQuantityAdapter(context, displays, values)
        quantityAdapter = adapter
        binding.quantityList.setAdapter(adapter)

        // A null count becomes 0; each emission sets the selection again and reinstalls the
        // selection callback.
        bind(filtersController.numTickets().subscribe {
            updateQuantity(filtersController, it?.toInt() ?: 0)
        })

        // Bind price graph
        val priceGraphController = dependencies.priceGraphController
        // observeOn moves graph updates to the main thread before they reach the view.
        bind(priceGraphController.getModelUpdates()
            .observeOn(dependencies.rxSched.main())
            .subscribe(binding.listingFiltersPriceView::setHistogramData))

        bind(priceGraphController.getValuesUpdates()
            .observeOn(dependencies.rxSched.main())
            .subscribe(binding.listingFiltersPriceView::setCurrentValuesData))

        binding.listingFiltersPriceView.setListener(object : ListingFiltersPriceView.Listener {
            override fun onHasSubmitted() {
                // Sent when the user finishes adjusting the price range.
                filtersController.submitTicketPrices()
            }

            override fun onRangeChanged(range: ClosedRange<Float>, fromUser: Boolean) {
                // Forwards every range change; fromUser tells user drags apart from programmatic
                // updates.
                filtersController.updateFilterPriceRange(range, fromUser)
            }
        })

        // Bind listings count text
        val detailsDisposable = responseMeta
            .map { resources.getQuantityString(R.plurals.listing_filters_listings_count, it.total, it.total) }
            .subscribe { text ->
                binding.listingsWithTicketCountTextView.setText(
                    text
                )
            }

        // The response total is both the plural count and the format argument, so a total of 1
        // picks the singular form.
        bind(detailsDisposable)

        // Bind seller type spinner
        val sellerTypeDisposable = responseMeta
            .map { it.isPrimaryOnlyFilterEnabled }
            .subscribe { isPrimaryOnlyFilterEnabled ->
                initSellerTypeSelector(dependencies, isPrimaryOnlyFilterEnabled)
            }

        // Each new response runs initSellerTypeSelector again, which reinstalls the listener and
        // adds another one-shot subscription to the disposable.
        bind(sellerTypeDisposable)

        // Only the accessibility list is replaced; the copy keeps the package and default switches
        // already in the relay.
        val seatTypeDisposable = dependencies.filtersController.seatTypes()
            .map { seatTypes -> seatTypes.map { it.toSwitchViewModel() } }
            .subscribe { models ->
                viewModelRelay.setOrUpdateValue(
                    LegacyFiltersViewModel(accessibilitySwitches = models)
                ) { viewModel ->
                    viewModel.copy(accessibilitySwitches = models)
                }
            }

        bind(seatTypeDisposable)

        // Package models need the context to build their labels; other lists in the relay are kept
        // by the copy.
        val packagesDisposable = dependencies.filtersController.packages()
            .map { packages -> packages.map { it.toSwitchViewModel(context) } }
            .subscribe { models ->
                viewModelRelay.setOrUpdateValue(
                    LegacyFiltersViewModel(packageSwitches = models)
                ) { viewModel ->
                    viewModel.copy(packageSwitches = models)
                }
            }

        bind(packagesDisposable)

        // Passes this view as the switch listener, so row callbacks come back to
        // switchStateChanged and onMoreClicked.
        val seatOptions = viewModelRelay
            .map { it.toEpoxyModels(this) }
            .subscribe(epoxyController::setModels)

        bind(seatOptions)

        // The first view model emitted after each subscribe triggers one package refresh.
        viewModelRelay.firstElement().subscribe {
            dependencies.listingsPackagesController.refresh()
        }.let(::bind)

        // startWith(false) hides the loading spinner until the controller reports a state.
        dependencies.listingsPackagesController.refreshing
            .startWith(false)
            .subscribe {
                binding.packagesLoadingSpinner.isVisible = it
            }
            .let(::bind)
    }

    private fun initSortSelector(dependencies: Dependencies) {
        val currentSort = dependencies.filtersController.currentSort().map { it.type }
        // combineLatest emits only once both a sort and a response have arrived, so the dropdown
        // stays unset until setListingResponseMeta is called.
        val sortDisposable = Observables.combineLatest(currentSort, responseMeta)
            .map { (sort, meta) -> dependencies.listingSortOptions.sortDropDownData(sort, meta) }
            .subscribe { setSortSelection(dependencies, it) }

        bind(sortDisposable)

        binding.sortSpinner.listener = object : GalroTroListingSortDropdown.Listener {
            override fun onSelected(data: GalroTroListingSortDropdown.DropDownData) {
                // Sends the sort as its enum ordinal, so the controller's reading depends on the
                // order of the enum constants.
                dependencies.filtersController.updateSort(data.type.ordinal)
            }
        }
    }

    private fun setSortSelection(
        dependencies: Dependencies,
        sortData: List<GalroTroListingSortDropdown.DropDownData>
    ) {
        // Read once per call, so a change to these flags shows on the next sort or response
        // emission.
        val sortOptions = dependencies.listingSortOptions
        val bestSeatEnabled = sortOptions.isBestSeatSortEnabled
        val dealScoreEnabled = sortOptions.isDealScoreSortEnabled
        val priceEnabled = sortOptions.isPriceSortEnabled
        val enabledSortData = ArrayList<GalroTroListingSortDropdown.DropDownData>()

        // Best seat, deal score and price options are only added when their sort is enabled; others always are
        fun addAllIfEnabled(vararg datas: GalroTroListingSortDropdown.DropDownData) {
            for (data in datas) {
                // Disabled best seat, deal score or price entries map to null and are dropped;
                // every other type passes through.
                val enabledData = when (data) {
                    is GalroTroListingSortDropdown.DropDownData.BestSeat -> if (bestSeatEnabled) data else null
                    is GalroTroListingSortDropdown.DropDownData.DealScore -> if (dealScoreEnabled) data else null
                    is GalroTroListingSortDropdown.DropDownData.Price -> if (priceEnabled) data else null
                    else -> data
                }
                if (enabledData != null) {
                    enabledSortData.add(enabledData)
                }
            }
        }

        // Spreads the list into the vararg so each entry is filtered in order.
        addAllIfEnabled(*sortData.toTypedArray())
        binding.sortSpinner.setData(enabledSortData)

        // The sort spinner is only shown when there is more than one option to pick
        post {
            // Runs after this call on the message queue and reads back what the spinner holds; for
            // example, BestSeat and Price with best seat disabled leave one option, so the spinner
            // and its keyline are hidden.
            val hasChoices = binding.sortSpinner.data.size > 1
            binding.sortSpinner.isVisible = hasChoices
            binding.spinnerKeyline.isVisible = hasChoices
        }
    }

    private fun updateQuantity(filtersController: HybridListingFiltersController, quantity: Int) {
        // Sets the highlighted quantity and routes the next user pick to the controller.
        quantityAdapter?.apply {
            selectedQuantity = quantity
            onQuantitySelected = { filtersController.setNumTickets(it) }
        }
    }

    private fun initSellerTypeSelector(dependencies: Dependencies, isPrimaryOnlyFilterEnabled: Boolean) {
        // The seller type dropdown is shown only when the response enables the primary-only
        // filter.
        binding.sellerTypeSpinner.isVisible = isPrimaryOnlyFilterEnabled

        binding.sellerTypeSpinner.listener = object : ListingSellerTypeDropdown.Listener {
            override fun onSellerTypeSelected(data: ListingSellerTypeDropdown.DropDownData) {
                // BOX_OFFICE sets primary-only true; the other seller type sets it false.
                dependencies.filtersController.setPrimaryOnly(
                    data.type == ListingSellerTypeDropdown.SellerType.BOX_OFFICE
                )
            }
        }

        // firstElement takes just the current value, so later controller changes do not update the
        // dropdown after this.
        bind(dependencies.filtersController.isPrimaryOnly().firstElement().subscribe { setIsPrimaryOnly(it) })
    }

    private fun setIsPrimaryOnly(isPrimaryOnly: Boolean) {
        // Always two entries with exactly one selected, matching the flag.
        binding.sellerTypeSpinner.setData(
            listOf(
                DropDownData(SellerType.BOX_OFFICE, isSelected = isPrimaryOnly),
                DropDownData(SellerType.BOX_OFFICE_AND_SECONDARY, isSelected = !isPrimaryOnly),
            )
        )
    }

    fun bind(disposable: Disposable) {
        // Public so callers can tie their own subscriptions to this view's attach lifetime.
        compositeDisposable.add(disposable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again only when the container is empty, as it is after a detach.
        if (compositeDisposable.size() == 0) subscribe()
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the subscriptions but keeps the container usable, which the resubscribe
        // on attach depends on.
        compositeDisposable.clear()
        super.onDetachedFromWindow()
    }

    fun setEvent(event: Event) {
        // Only the latest event is kept and read when a package switch is tracked.
        this.event.accept(event)
    }

    fun setListingResponseMeta(responseMeta: ListingsResponse) {
        // Emitting here updates the count text, the seller type dropdown and the sort options.
        this.responseMeta.accept(responseMeta)
    }

    override fun onMoreClicked(viewModel: LegacyListingFilterSwitchView.ViewModel) {
        // Forwards the row's model so the listener can open the package details.
        listener.openPackageDialog(viewModel)
    }

    override fun switchStateChanged(model: LegacyListingFilterSwitchView.ViewModel) {
        val switchType = model.switchType
        // Each switch type maps to one controller call with the new checked state.
        dependencies!!.filtersController.apply {
            when (switchType) {
                is LegacyListingFiltersSwitchType.ETicket -> setEtickets(model.isChecked)
                is LegacyListingFiltersSwitchType.SeatType -> {
                    // Copies the seat type meta with enabled set to the checked state before
                    // converting it.
                    val meta = switchType.meta.makeCopy(model.isChecked)
                    updateSeatType(
                        when (meta) {
                            is LegacySeatTypeMeta.Accessible -> HybridSeatTypeMeta.Accessible(
                                meta.label,
                                meta.enabled,
                                meta.adaSubtype ?: ""
                            )
                            is LegacySeatTypeMeta.ObstructedView -> HybridSeatTypeMeta.ObstructedView(
                                meta.label,
                                meta.enabled
                            )
                        }
                    )
                }
                is LegacyListingFiltersSwitchType.Package -> {
                    // The package meta is copied with enabled matching the switch.
                    val meta = switchType.meta.copy(enabled = model.isChecked)
                    // Maps each legacy price type to the matching listings package price type.
                    val packagePriceType = when (meta.packagePriceType) {
                        LegacyListing.LegacyPackagePriceType.VIP -> ListingsPackage.PackagePriceType.Vip
                        LegacyListing.LegacyPackagePriceType.VIP_NON_SGO -> ListingsPackage.PackagePriceType.VipNonSgo
                        LegacyListing.LegacyPackagePriceType.BUNDLE -> ListingsPackage.PackagePriceType.Bundle
                        LegacyListing.LegacyPackagePriceType.PRIME -> ListingsPackage.PackagePriceType.Prime
                    }
                    updatePackage(PackageViewModel(
                        packageType = ListingsPackage(meta.priceTypeLabel, meta.priceTypeDescription, packagePriceType),
                        isSelected = meta.enabled
                    ))
                }
                is LegacyListingFiltersSwitchType.PromoCodes -> setPromoCodeEligibleOnly(model.isChecked)
                is LegacyListingFiltersSwitchType.AllInPricing -> setPricingOption(
                    if (model.isChecked) {
                        // Checked means all-in pricing; unchecked means base pricing.
                        PricingOption.AIP
                    } else {
                        PricingOption.BASE
                    },
                    true
                )

                is LegacyListingFiltersSwitchType.PrimaryOnly -> setPrimaryOnly(model.isChecked)
            }
        }

        // Tracks only package toggles and only when an event with an id is set; the type name is
        // lowercased, so VIP is sent as "vip", with "on" or "off".
        dependencies!!.listingFiltersAnalytics.apply {
            if (switchType is LegacyListingFiltersSwitchType.Package) {
                event.value?.id?.let { eventId ->
                    actionTracker.track(
                        TsmEventPackageToggle(
                            eventId,
                            switchType.meta.packagePriceType.name.lowercase(),
                            if (model.isChecked) "on" else "off",
                            model.title
                        )
                    )

                }
            }
        }

        // Writes the toggled switch back into the relay so the rebuilt rows keep its new state.
        updateViewModel(model)
    }

    fun updateState(
        filterViewState: LegacyListingFiltersViewState,
        callback: (height: Int, showFilters: Boolean) -> Unit,
        onComplete: () -> Unit,
    ) {
        // Both calls return the scroll view to the top before the panel changes content.
        binding.listingFiltersScroll.fullScroll(FOCUS_UP)
        binding.listingFiltersScroll.scrollTo(0, 0)

        // PACKAGES_ONLY hides the filters; HIDE_QUANTITY hides only the quantity list; any other
        // state shows both.
        val packagesOnly = filterViewState == LegacyListingFiltersViewState.PACKAGES_ONLY
        val showFilters = !packagesOnly
        val hideQuantity = filterViewState == LegacyListingFiltersViewState.HIDE_QUANTITY

        // The packages-only flag is stored in the view model; the switch lists already there are
        // kept.
        viewModelRelay.setOrUpdateValue(
            LegacyFiltersViewModel(determinePackagesByLabelSwitches = packagesOnly)
        ) { viewModel ->
            viewModel.copy(determinePackagesByLabelSwitches = packagesOnly)
        }

        // Visibility changes, then the callback with the scroll view's height, then onComplete,
        // all run in that order inside one posted block.
        post {
            binding.filtersContainer.isVisible = showFilters
            binding.quantityScroll.isVisible = !hideQuantity

            callback(binding.listingFiltersScroll.height, showFilters)
            onComplete()
        }
    }

    fun updateViewModel(model: LegacyListingFilterSwitchView.ViewModel) {
        // Returns without changes when no view model has been emitted yet.
        val value = viewModelRelay.value ?: return
        val switchType = model.switchType
        // Package switches and accessibility seat types have their own lists; every other type,
        // obstructed view included, uses the default list.
        val switches = when (switchType) {
            is LegacyListingFiltersSwitchType.Package -> value.packageSwitches
            is LegacyListingFiltersSwitchType.SeatType.Accessibility -> value.accessibilitySwitches
            else -> value.defaultSwitches
        }
        // The item to replace is found by its switch type, so the toggled row is matched by type
        // and not by its checked state.
        val newSwitches = switches.copyWithUpdatedItem(model) { it.switchType == model.switchType }
        val newModel = when (model.switchType) {
            is LegacyListingFiltersSwitchType.Package -> value.copy(packageSwitches = newSwitches)
            is LegacyListingFiltersSwitchType.SeatType.Accessibility -> value.copy(accessibilitySwitches = newSwitches)
            else -> value.copy(defaultSwitches = newSwitches)
        }
        // Emitting the new model rebuilds the epoxy rows.
        viewModelRelay.accept(newModel)
    }
}
