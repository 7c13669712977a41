/*
 * Runs a bottom-sheet panel of listing filters that mixes inflated Android views with Compose
 * content and passes the user's choices to controllers supplied after construction. Setting
 * dependencies starts subscribe, which wires Rx streams from the filters, price graph and packages
 * controllers to the sort dropdown, quantity list, price view, progress bar and a RecyclerView of
 * filter switches. The event, the listings response and the switch model live in BehaviorRelays,
 * so they can be pushed before or after dependencies are set. Switch taps go through
 * gaListingFilterSwitchClicked, which updates a controller and then rewrites viewModelRelay
 * through updateViewModel.
 */
package com.galrotro.android.event.ga.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.ga.view.TicketQuantityAdapter
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType
import com.galrotro.domain.common.model.listings.legacy.LegacySeatTypeMeta
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEventPackageToggle
import kotlinx.collections.immutable.persistentSetOf
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.ListingSellerTypeDropdown
import com.galrotro.android.ui.view.GalroTroListingSortDropdown
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.view.databinding.ViewListingFiltersBinding
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables

/**
 * The lint check on ignored Rx results is turned off for the whole class; each subscription made
 * below is instead handed to compositeDisposable through let.
 */
@SuppressLint("CheckResult")
class GAListingFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * subscribe destructures this by position: filtersController first, rxSched third and
     * priceGraphController fourth. Reordering the properties would change what subscribe receives
     * without a compile error if the types still line up.
     */
    data class Dependencies(
        val filtersController: ListingFiltersController,
        val accessCodeProvider: AccessCodeProvider,
        val rxSched: RxSchedulerFactory2,
        val priceGraphController: PriceGraphController,
        val listingsPackagesController: ListingsPackagesController,
        val resourcesHelper: ResourcesHelper,
        val listingFiltersAnalytics: GaListingFiltersAnalytics,
        val listingSortOptions: ListingSortOptions,
        val currencyHolder: EventCurrencyHolder,
        val priceDisplayHelper: PriceDisplayHelper,
    )

    /**
     * The setter throws once a non-null value is stored. Assigning null first is allowed, but its
     * subscribe call returns at once, and a later non-null value then wires everything.
     */
    var dependencies: Dependencies? = null
        set(value) {
            if (field != null) throw IllegalStateException("Dependencies must only be set once on this view")

            // The field is stored before subscribe runs because subscribe reads this property and
            // returns early on null.
            field = value
            subscribe()
        }

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, so the
     * access-code and done buttons require it to be set.
     */
    lateinit var listener: ListingFiltersViewListener
    var quantityAdapter: TicketQuantityAdapter? = null
    /**
     * Created during property initialisation, before init runs, with this view passed as the
     * adapter's listener.
     */
    private val filtersAdapter = GAListingFiltersAdapter(listener = this)
    /**
     * Every subscription from subscribe and initVisibility is added here.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * A BehaviorRelay replays its latest value, so a response given before dependencies are set
     * still reaches the combineLatest and maps in subscribe.
     */
    private val responseMeta = BehaviorRelay.create<ListingsResponse>()
    /**
     * It must be filled from outside with the first GAFiltersViewModel: updateViewModel does
     * nothing while it is empty, and its first value triggers initVisibility.
     */
    val viewModelRelay = BehaviorRelay.create<GAFiltersViewModel>()
    /**
     * Each new event re-runs the visibility rules in initVisibility.
     */
    private val event = BehaviorRelay.create<Event>()
    val binding: ViewListingFiltersBinding

    /**
     * Compose state: writing these fields recomposes the moreFilters content that reads them.
     */
    private var isAccessCodeVisible by mutableStateOf(false)
    private var accessCodeLabel by mutableStateOf(context.getString(R.string.sg_apply))
    private var hasFilterSwitches by mutableStateOf(false)

    init {
        // Inflating with this as root attaches the layout's children to this view, so bind can
        // find them by id here.
        layoutInflater().inflate(R.layout.view_ga_listing_filters, this)
        binding = ViewListingFiltersBinding.bind(this)

        setBackgroundResource(R.drawable.sg_bottom_sheet_background)

        binding.quantityHeader.setContent {
            QuantityHeader()
        }

        // The content reads isAccessCodeVisible, accessCodeLabel and hasFilterSwitches, so a
        // change to any of them recomposes this section.
        binding.moreFilters.setContent {
            // The access code entry is only offered while it is visible
            ListingFiltersMoreFiltersComposables.ListingFiltersMoreFilters(
                ListingFiltersMoreFiltersProps(
                    if (isAccessCodeVisible) accessCodeLabel else null,
                    hasFilterSwitches
                ),
                ::accessCodeClick,
                Modifier
            )
        }

        binding.bottomButtons.setContent {
            BottomButtonsContent()
        }

        // With no item animator, each list that submitList applies after a toggle shows without
        // change animations.
        binding.filtersRecycler.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = filtersAdapter
        }
    }

    /**
     * May be called before dependencies are set; the relay keeps the event for later subscribers.
     */
    fun setEvent(event: Event) {
        this.event.accept(event)
    }

    /**
     * Like setEvent, the latest response is held for subscribers that attach later.
     */
    fun setListingResponseMeta(listingsResponse: ListingsResponse) {
        responseMeta.accept(listingsResponse)
    }

    /**
     * Prepares the sheet before it opens: the quantity picker is hidden with hideQuantity, and
     * without showAll only the filter switches (packages) stay, without sort, price and more
     * filters. After the next layout onLaidOut gets the view's width and the peek height
     * (its full height with showAll), and onShown runs 200 ms later.
     */
    fun show(showAll: Boolean, hideQuantity: Boolean, onLaidOut: (Int, Int) -> Unit, onShown: () -> Unit) {
        // The quantity section shows only with showAll true and hideQuantity false; for example,
        // showAll false hides it whatever hideQuantity says.
        val quantityVisibility = if (hideQuantity || !showAll) View.GONE else View.VISIBLE
        binding.quantityHeader.visibility = quantityVisibility
        binding.quantityScroll.visibility = quantityVisibility
        binding.quantityKeyline.visibility = quantityVisibility

        val allFiltersVisibility = if (showAll) View.VISIBLE else View.GONE
        binding.topContent.visibility = allFiltersVisibility
        binding.listingFiltersPriceView.visibility = allFiltersVisibility
        binding.moreFilters.visibility = allFiltersVisibility

        // A new listener is added on every call to show.
        addOnLayoutChangeListener(
            ReadyOnLayoutChange(
                newPeekHeight = { peekHeight, _ -> onLaidOut(width, peekHeight) },
                showAll = showAll,
                listingFiltersView = this,
                onReady = onShown,
            )
        )
        // requestLayout schedules a layout pass, so the listener above is notified even when the
        // visibility changes leave the bounds as they were.
        requestLayout()
    }

    fun getStatusBarScrim(): View {
        return binding.statusBarScrim
    }

    /**
     * The model's switchType decides which of the three lists holds the switch to replace.
     */
    fun updateViewModel(viewModel: GAListingFilterSwitchView.ViewModel) {
        val switchType = viewModel.switchType
        // Without a model there is nothing to update.
        val oldModel = viewModelRelay.value ?: return

        fun List<GAListingFilterSwitchView.ViewModel>.getUpdatedList(): List<GAListingFilterSwitchView.ViewModel> {
            // Matching uses reference identity, so the incoming model must carry the same
            // switchType instance as the stored one; a copy() of a stored model keeps it, as
            // gaListingFilterSwitchClicked relies on.
            return copyWithUpdatedItem(viewModel) { item ->
                item.switchType === switchType
            }
        }

        // Package switches live in packageSwitches and accessibility seat types in
        // accessibilitySwitches; every other type, including the ObstructedView seat type, falls
        // through to defaultSwitches.
        val newModel = when (switchType) {
            is GAListingFiltersSwitchType.Package -> {
                oldModel.copy(
                    packageSwitches = oldModel.packageSwitches.getUpdatedList()
                )
            }

            is GAListingFiltersSwitchType.SeatType.Accessibility -> {
                oldModel.copy(
                    accessibilitySwitches = oldModel.accessibilitySwitches.getUpdatedList()
                )
            }

            else -> {
                oldModel.copy(
                    defaultSwitches = oldModel.defaultSwitches.getUpdatedList()
                )
            }
        }

        // The new model reaches the adapter list and the hasFilterSwitches state through the
        // subscriptions made in subscribe.
        viewModelRelay.accept(newModel)
    }

    /**
     * A tap on a switch flips it: the matching filter changes first, a package toggle is tracked,
     * and then the switch's model is updated. Without dependencies the tap is dropped.
     */
    fun gaListingFilterSwitchClicked(viewModel: GAListingFilterSwitchView.ViewModel) {
        val dependencies = dependencies ?: return
        // The switch is flipped first, and the new state drives every step below; for example, a
        // checked switch yields isChecked false.
        val model = viewModel.copy(isChecked = !viewModel.isChecked)
        val isChecked = model.isChecked
        val filtersController = dependencies.filtersController
        when (val switchType = model.switchType) {
            is GAListingFiltersSwitchType.ETicket -> {
                // This and the promo-code branch require the controller to be a
                // ListingFiltersControllerImpl, or the cast throws ClassCastException.
                val listingFilters = (filtersController as ListingFiltersControllerImpl).listingFilters
                // When listingFilters holds no value yet, the filter stays as it is, but the
                // switch model is still flipped at the end.
                listingFilters.value?.let { listingFilters.accept(it.copy(eTickets = isChecked)) }
            }
            is GAListingFiltersSwitchType.PromoCodes -> {
                val listingFilters = (filtersController as ListingFiltersControllerImpl).listingFilters
                listingFilters.value?.let { listingFilters.accept(it.copy(promoCode = isChecked)) }
            }
            is GAListingFiltersSwitchType.AllInPricing ->
                filtersController.setPricingOption(if (isChecked) PricingOption.AIP else PricingOption.BASE)
            is GAListingFiltersSwitchType.Package -> {
                // A package switch without meta returns here, so it is neither tracked nor flipped
                // in the view model.
                val meta = switchType.meta?.copy(enabled = isChecked) ?: return
                // Only these four legacy price types map to a package type; any other value throws
                // NoWhenBranchMatchedException.
                val type = when (meta.packagePriceType) {
                    LegacyPackagePriceType.VIP -> ListingsPackage.PackagePriceType.Vip
                    LegacyPackagePriceType.VIP_NON_SGO -> ListingsPackage.PackagePriceType.VipNonSgo
                    LegacyPackagePriceType.BUNDLE -> ListingsPackage.PackagePriceType.Bundle
                    LegacyPackagePriceType.PRIME -> ListingsPackage.PackagePriceType.Prime
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the toggled package is sent, with its new enabled flag.
                val packages = persistentSetOf(
                    PackageViewModel(ListingsPackage(meta.priceTypeLabel, meta.priceTypeDescription, type), meta.enabled)
                )
                (dependencies.listingsPackagesController as ListingsPackagesControllerImpl).processPackageUpdates(packages)
            }
            is GAListingFiltersSwitchType.SeatType -> {
                // The legacy seat-type meta becomes the controller's SeatTypeMeta; a null
                // adaSubtype is passed on as an empty string, and other meta subclasses throw.
                val seatTypeMeta = when (val meta = switchType.meta.makeCopy(isChecked)) {
                    is LegacySeatTypeMeta.Accessible -> SeatTypeMeta.Accessible(meta.label, meta.enabled, meta.adaSubtype ?: "")
                    is LegacySeatTypeMeta.ObstructedView -> SeatTypeMeta.ObstructedView(meta.label, meta.enabled)
                    else -> throw NoWhenBranchMatchedException()
                }
                filtersController.updateSeatType(seatTypeMeta)
            }
        }
        // Only package toggles are tracked, and only once the event is known.
        val switchType = model.switchType
        // Null until setEvent has been called.
        val eventId = event.value?.id
        if (eventId != null && switchType is GAListingFiltersSwitchType.Package) {
            // meta is non-null here because a package with null meta already returned above. For
            // example, turning on a VIP package tracks "vip" with "on".
            val priceType = when (switchType.meta?.packagePriceType) {
                LegacyPackagePriceType.VIP -> "vip"
                LegacyPackagePriceType.VIP_NON_SGO -> "vip_non_sgo"
                LegacyPackagePriceType.BUNDLE -> "bundle"
                LegacyPackagePriceType.PRIME -> "prime"
                else -> throw NoWhenBranchMatchedException()
            }
            dependencies.listingFiltersAnalytics.actionTracker.track(
                TsmEventPackageToggle(eventId, priceType, if (isChecked) "on" else "off", model.title)
            )
        }
        // The view model is updated last, after the controllers have received the change.
        updateViewModel(model)
    }

    fun subscribe() {
        // Without dependencies nothing is wired.
        val dependencies = dependencies ?: return

        // Positional destructuring, so it follows the property order of Dependencies.
        val (
            filtersController,
            _,
            rxSchedulerFactory,
            priceGraphController,
        ) = dependencies

        // region Sort

        val currentSort = filtersController.currentSort()
        // combineLatest first emits once both the sort stream and responseMeta have a value, then
        // again on each change of either.
        val responseObservable = currentSort
            .let { Observables.combineLatest(it, responseMeta) }

        responseObservable
            .map { (sort, listingsResponse) ->
                dependencies.listingSortOptions.getSortOptions(sort, listingsResponse)
            }
            .observeOn(rxSchedulerFactory.main())
            .subscribe { sortOptions ->
                setSortSelection(dependencies, sortOptions)
            }
            .let(compositeDisposable::add)

        // Sort choices made in the dropdown go to SortListener with the full dependencies.
        binding.sortSpinner.listener = SortListener(dependencies = dependencies)

        // endregion

        // region Ticket Quantity

        val numTicketsString = resources.getTextArray(R.array.number_of_tickets)
        // Both arrays go to the quantity adapter, the unselected texts before the selected ones.
        val unselectedNumTicketsString = resources.getTextArray(R.array.unselected_number_of_tickets)

        quantityAdapter = TicketQuantityAdapter(
            context,
            unselectedNumTicketsString,
            numTicketsString
        ).also {
            // The adapter is also kept in quantityAdapter so the numTickets stream below can set
            // its selection.
            binding.quantityList.setAdapter(it)
        }

        // The ticket count maps to a zero-based position: 2 tickets select index 1.
        filtersController.numTickets()
            .observeOn(dependencies.rxSched.main())
            .subscribe { numTickets ->
                quantityAdapter?.selectedQuantity = numTickets.toInt() - 1
            }
            .let(compositeDisposable::add)

        // endregion

        // region Price Graph

        fun applyResolvedCurrency() {
            // Reads the current currency and region on each call instead of caching them in this
            // view.
            val listingFiltersPriceView = binding.listingFiltersPriceView
            val currencyCode = dependencies.currencyHolder.current()
            val isCanadianUser = dependencies.priceDisplayHelper.isCanadianUser()
            // The pair is compared with the one stored on the price view; for example, the same
            // currency code for a user who is still Canadian returns early.
            val currencySettings = currencyCode to isCanadianUser

            // Only rebuild the formatter when the currency or the user's region changed
            if (currencySettings == listingFiltersPriceView.currencySettings) return

            listingFiltersPriceView.currencySettings = currencySettings
            // Canadian users get the qualified formatter and everyone else the formatter without
            // decimals.
            listingFiltersPriceView.currencyFormatter = if (isCanadianUser) {
                CurrencyFormatting.newQualifiedCurrencyFormatter(currencyCode)
            } else {
                CurrencyFormatting.newNoDecimalCurrencyFormatter(currencyCode)
            }
            // The price view refreshes only after the settings and formatter have both been
            // replaced.
            listingFiltersPriceView.updateProps()
        }

        // Model and value updates both re-check the currency, so a currency change shows up on
        // either kind of update.
        priceGraphController.modelUpdates
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                applyResolvedCurrency()
            }
            .let(compositeDisposable::add)

        priceGraphController.valuesUpdates
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                applyResolvedCurrency()
            }
            .let(compositeDisposable::add)

        // Price graph interaction goes to PriceGraphListener with both controllers.
        binding.listingFiltersPriceView.listener = PriceGraphListener(priceGraphController, filtersController)

        // endregion

        responseMeta
            .map { response ->
                response.getMapOfGaSwitchRemovedStateByKey(dependencies)
            }
            .subscribe {
            }
            .let(compositeDisposable::add)

        // Like the stream above, each response is checked against the switches of the model
        // present at that moment; with no model the map is empty.
        responseMeta
            .map { response ->
                response.getMapOfGaSwitchAvailableStateByKey(dependencies)
            }
            .subscribe {
            }
            .let(compositeDisposable::add)

        // Counts the seat-type filters: for example, two ADA seat types plus an obstructed view
        // give 3.
        filtersController.seatTypes()
            .map { it.adaSeatTypes.count() + if (it.obstructedView != null) 1 else 0 }
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
            }
            .let(compositeDisposable::add)

        filtersController.packages()
            .map { it.count() }
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
            }
            .let(compositeDisposable::add)

        // The adapter receives a flat list with headers and spacing, built on each model change
        // and submitted on the main thread.
        viewModelRelay
            .map { it.toAdapterModels() }
            .observeOn(rxSchedulerFactory.main())
            .subscribe(filtersAdapter::submitList)
            .let(compositeDisposable::add)

        // Only checked accessibility or package switches count; checked default switches leave the
        // flag false.
        viewModelRelay
            .map {
                it.accessibilitySwitches.any { switch -> switch.isChecked } ||
                    it.packageSwitches.any { switch -> switch.isChecked }
            }
            .distinctUntilChanged()
            .observeOn(rxSchedulerFactory.main())
            .subscribe {
                // distinctUntilChanged above means this state is written only when the answer
                // flips.
                hasFilterSwitches = it
            }
            .let(compositeDisposable::add)

        // firstElement makes initVisibility run once, on the first model, rather than on every
        // model change.
        viewModelRelay
            .firstElement()
            .subscribe {
                initVisibility(dependencies.listingsPackagesController)
            }
            .let(compositeDisposable::add)

        // startWith(false) hides the progress bar until the controller reports loading.
        dependencies.listingsPackagesController.isLoadingResponse
            .startWith(false)
            .subscribe {
                binding.progress.visibility = if (it) View.VISIBLE else View.GONE
            }
            .let(compositeDisposable::add)
    }

    /**
     * Subscribes to the event relay, so every later event re-applies these rules.
     */
    private fun initVisibility(listingsPackagesController: ListingsPackagesController) {
        event
            .subscribe { currentEvent ->
                binding.sortDivider.visibility = if (!currentEvent.isGeneralAdmission) View.VISIBLE else View.GONE
                // setSortSelection also sets this visibility in a posted task, so whichever runs
                // last decides.
                binding.sortSpinner.visibility = if (!currentEvent.isGeneralAdmission) View.VISIBLE else View.GONE
                // The access code is offered only for open events when the packages controller is
                // not in single-bundle mode.
                isAccessCodeVisible = currentEvent.isOpenEvent && !listingsPackagesController.isInSingleBundleMode
            }
            .let(compositeDisposable::add)
    }

    /**
     * Keeps the incoming order of options and drops only the sorts that the sort options turn off.
     */
    private fun setSortSelection(
        dependencies: Dependencies,
        sortOptions: List<GalroTroListingSortDropdown.DropDownData>,
    ) {
        val listingSortOptions = dependencies.listingSortOptions
        val isBestSeatEnabled = listingSortOptions.isBestSeatEnabled
        val isDealScoreEnabled = listingSortOptions.isDealScoreEnabled
        val isPriceEnabled = listingSortOptions.isPriceEnabled
        val data = ArrayList<GalroTroListingSortDropdown.DropDownData>()

        // Adds every option except the sorts that are switched off
        fun addAllIfEnabled(vararg items: GalroTroListingSortDropdown.DropDownData) {
            for (item in items) {
                // Sort types other than BestSeat, DealScore and Price are always kept.
                val enabledItem = when (item) {
                    is GalroTroListingSortDropdown.DropDownData.BestSeat -> if (isBestSeatEnabled) item else null
                    is GalroTroListingSortDropdown.DropDownData.DealScore -> if (isDealScoreEnabled) item else null
                    is GalroTroListingSortDropdown.DropDownData.Price -> if (isPriceEnabled) item else null
                    else -> item
                }
                if (enabledItem != null) {
                    data.add(enabledItem)
                }
            }
        }

        addAllIfEnabled(*sortOptions.toTypedArray())
        // The filtered list replaces the dropdown data in full.
        binding.sortSpinner.data = data

        // Hide the sort dropdown when there is nothing to choose between
        post {
            // Runs after the current message; for example, with only Price enabled the size is 1,
            // so the dropdown and its keyline are hidden.
            val isSortVisible = binding.sortSpinner.data.size > 1
            binding.sortSpinner.visibility = if (isSortVisible) View.VISIBLE else View.GONE
            binding.spinnerKeyline.visibility = if (isSortVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The filter list: the default switches, then the accessibility and package switches, each
     * under its header. With isPackagesOnly set, only the package switches are listed.
     */
    private fun GAFiltersViewModel.toAdapterModels(): List<GAListingFilterItem> = buildList {
        if (!isPackagesOnly) {
            defaultSwitches.forEach { add(GAListingFilterItem.Switch(it, allowMore = true)) }
            if (accessibilitySwitches.isNotEmpty()) {
                // The space and header items carry fixed keys.
                add(GAListingFilterItem.Space(key = "accessibility_space"))
                add(
                    GAListingFilterItem.Header(
                        title = context.getString(R.string.sg_filters_accessibility_header),
                        showKeyline = defaultSwitches.isNotEmpty(),
                        key = "accessibility_header",
                    )
                )
                accessibilitySwitches.forEach { add(GAListingFilterItem.Switch(it, allowMore = true)) }
            }
        }
        if (packageSwitches.isNotEmpty()) {
            // In packages-only mode the package header comes first, with no space before it and no
            // keyline.
            if (!isPackagesOnly) add(GAListingFilterItem.Space(key = "packages_space"))
            add(
                GAListingFilterItem.Header(
                    title = context.getString(R.string.listings_filters_packages),
                    showKeyline = !isPackagesOnly,
                    key = "packages_header",
                )
            )
            packageSwitches.forEach { add(GAListingFilterItem.Switch(it, allowMore = true)) }
        }
    }

    /**
     * Whether the response still offers the filter of this switch type.
     */
    private fun ListingsResponse.offers(switchType: GAListingFiltersSwitchType): Boolean = when (switchType) {
        is GAListingFiltersSwitchType.PromoCodes -> promoCodesEnabled
        is GAListingFiltersSwitchType.SeatType.ObstructedView -> hasObstructedView
        is GAListingFiltersSwitchType.SeatType.Accessibility ->
            switchType.meta.adaSubtype?.let { it in adaSubtypes } ?: adaSubtypes.isNotEmpty()
        is GAListingFiltersSwitchType.Package ->
            packages.any { it.priceTypeLabel == switchType.meta?.priceTypeLabel }
        is GAListingFiltersSwitchType.ETicket,
        is GAListingFiltersSwitchType.AllInPricing -> true
    }

    /**
     * Returns the switches in list order, default then accessibility then package, or none when
     * there is no model.
     */
    private fun allSwitches(): List<GAListingFilterSwitchView.ViewModel> {
        val model = viewModelRelay.value ?: return emptyList()
        // The maps built from this list are keyed by title, so a later switch with a duplicate
        // title replaces an earlier one's entry.
        return model.defaultSwitches + model.accessibilitySwitches + model.packageSwitches
    }

    /**
     * By switch title, true for each switch of the current model that the response no longer
     * offers.
     */
    private fun ListingsResponse.getMapOfGaSwitchRemovedStateByKey(
        dependencies: Dependencies,
    ): Map<String, Boolean> =
        allSwitches().associate { it.title to !offers(it.switchType) }

    /**
     * By switch title, true for each switch of the current model that the response offers.
     */
    private fun ListingsResponse.getMapOfGaSwitchAvailableStateByKey(
        dependencies: Dependencies,
    ): Map<String, Boolean> =
        allSwitches().associate { it.title to offers(it.switchType) }

    /**
     * Requires listener to be set, or the lateinit read throws.
     */
    private fun accessCodeClick() {
        listener.onAccessCodeClick()
    }

    @Composable
    private fun QuantityHeader() {
    }

    @Composable
    private fun BottomButtonsContent() {
        // The button bar is given the reset and done handlers below.
        ListingFiltersButtonBarComposables.ListingFiltersButtonBar(
            ListingFiltersButtonBarProps(::onResetClick, ::onDoneClick),
        )
    }

    /**
     * Resets the filters controller; throws if the dependencies are not set yet.
     */
    private fun onResetClick() {
        dependencies!!.filtersController.reset()
    }

    /**
     * Throws if the listener is not set yet; otherwise the back press goes to the view's activity.
     */
    private fun onDoneClick() {
        listener
        (context as Activity).onBackPressed()
    }

    /**
     * Builds the two seller-type entries so that exactly one of them is selected.
     */
    private fun setIsPrimaryOnly(isPrimaryOnly: Boolean) {
        with(binding.sellerTypeSpinner) {
            // For example, true selects box office only and false selects box office plus
            // secondary.
            data = (
                listOf(
                    ListingSellerTypeDropdown.DropDownData(
                        ListingSellerTypeDropdown.SellerType.BOX_OFFICE,
                        isPrimaryOnly
                    ),
                    ListingSellerTypeDropdown.DropDownData(
                        ListingSellerTypeDropdown.SellerType.BOX_OFFICE_AND_SECONDARY,
                        !isPrimaryOnly
                    )
                )
            )
        }
    }
}
