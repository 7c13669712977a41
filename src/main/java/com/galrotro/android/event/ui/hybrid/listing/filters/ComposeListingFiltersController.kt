/*
 * Holds the state of a Compose bottom sheet of listing filters and forwards each user action on it
 * to the filter, price-graph and analytics collaborators. Props live in one MutableState, which
 * the lambdas, the callbacks and the update helpers replace with copies; Content reads the props
 * and turns isVisible into sheet animations. Sheet state changes are reported back through onShown
 * and onHidden. Filter callbacks log analytics against the latest Event before changing the
 * filter. dependencies and listener must be assigned before any callback runs.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import arrow.core.extensions.list.foldable.exists
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.event.R
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics
import com.galrotro.android.event.ui.filters.hybrid.HybridListingFiltersSwitchType
import com.galrotro.android.event.ui.hybrid.HybridEventAnalytics
import com.galrotro.android.event.ui.hybrid.listing.HybridListingFiltersViewListener
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsObstructedViewChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPriceFilterChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.java.tracker.TsmEnumEventListingsPromocodeChoice
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.kotlin.extensions.copyWithUpdatedItem
import com.galrotro.maps.AccessCodeProvider
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridSeatTypeMeta
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.pricegraph.PriceGraphController
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ComposeListingFiltersController(internal val context: Context) {
    /**
     * Collaborators are read only inside lambdas and callbacks when they run, so this may be
     * assigned after construction, as long as that happens before the first user interaction.
     */
    data class Dependencies @Inject constructor(
        val filtersController: HybridListingFiltersController,
        val accessCodeProvider: AccessCodeProvider,
        val rxSched: RxSchedulerFactory2,
        val priceGraphController: PriceGraphController,
        val listingsPackagesController: HybridListingsPackagesController,
        val resourcesHelper: ResourcesHelper,
        val listingFiltersAnalytics: LegacyListingFiltersAnalytics,
        val listingSortOptions: ListingSortOptions,
        val eventAnalytics: HybridEventAnalytics,
    )

    // Dependencies - these will be injected later, but must be available before controller usage.
    lateinit var dependencies: Dependencies
    /**
     * Receives the navigation actions: access code, package dialog and sort method. Reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var listener: HybridListingFiltersViewListener
    /**
     * Called from Content when the sheet settles; leaving these null makes sheet changes go
     * unreported.
     */
    var onShown: (() -> Unit)? = null
    var onHidden: (() -> Unit)? = null

    /**
     * Holds every subscription registered through bind(), such as the one-shot analytics
     * subscriptions.
     */
    internal val compositeDisposable: CompositeDisposable = CompositeDisposable()
    internal val responses: BehaviorRelay<ListingsResponse> = BehaviorRelay.create()
    /**
     * As a BehaviorRelay it replays its latest Event to each new subscriber, which
     * trackListingsFiltered relies on to log against the current event.
     */
    internal val eventRelay: BehaviorRelay<Event> = BehaviorRelay.create()
    /**
     * Gets SLIDER when the price graph seekbar moves and MANUAL when prices are typed in, so the
     * two kinds of price input can be told apart.
     */
    internal val priceSeekbarChangeRelay = BehaviorRelay.create<TsmEnumEventListingsPriceFilterChoice>()

    /**
     * The lambdas read propsState, props and dependencies only when invoked, so this
     * self-reference is fine during initialization; for example, onScrollStateReset copies the
     * current props with resetScrollState set to false.
     */
    private val propsState: MutableState<ComposeListingFilters.Props> = mutableStateOf(
        ComposeListingFilters.Props(
            onScrollStateReset = {
                propsState.value = props.copy(resetScrollState = false)
            },
            onQuantityChanged = { quantity -> dependencies.filtersController.setNumTickets(quantity) },
            histogramModel = null,
            currentPriceValues = null,
            onSeekbarChanged = { minPrice, maxPrice ->
                dependencies.priceGraphController.onChange(minPrice, maxPrice)
                priceSeekbarChangeRelay.accept(TsmEnumEventListingsPriceFilterChoice.SLIDER)
            },
            onManualPriceChange = { minimumPrice, maximumPrice ->
                dependencies.filtersController.setPrices(
                    CurrentMinMaxPrice(
                        _min = minimumPrice,
                        _max = maximumPrice,
                    ),
                )
                priceSeekbarChangeRelay.accept(TsmEnumEventListingsPriceFilterChoice.MANUAL)
            },
            allInPricingSwitch = ComposeListingFilters.Props.FilterItem.FilterSwitch(
                title = context.getString(R.string.listings_filters_all_in_pricing),
                switchType = HybridListingFiltersSwitchType.AllInPricing,
                onCheckedChange = { isChecked ->
                    dependencies.filtersController.setPricingOption(if (isChecked) PricingOption.AIP else PricingOption.BASE, true)
                },
            ),
            sections = emptyList(),
            positiveButtonText = context.getString(R.string.listings_filters_view_listings),
            onViewListingsClicked = ::hide,
            onFiltersCleared = { dependencies.filtersController.reset() },
        ),
    )

    /**
     * Both getting and setting go through propsState, so replacing props triggers recomposition
     * wherever the value is read in composition.
     */
    var props: ComposeListingFilters.Props
        get() = propsState.value
        set(value) { propsState.value = value }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(props: ComposeListingFilters.Props) {
        // The sheet starts Hidden and skips the half-expanded stop, so under normal use it moves
        // only between Hidden and Expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        /**
         * When the sheet state changes (e.g. it begins animating => shown,)
         * propagate that to the controller.
         */
        LaunchedEffect(sheetState.currentValue) {
            // Keyed on currentValue, so this runs once per settled state rather than on every
            // animation frame.
            when (sheetState.currentValue) {
                // HalfExpanded counts as hidden, which keeps the when exhaustive even though
                // skipHalfExpanded should stop it from being reached.
                ModalBottomSheetValue.HalfExpanded -> onHidden?.invoke()
                ModalBottomSheetValue.Expanded -> onShown?.invoke()
                ModalBottomSheetValue.Hidden -> onHidden?.invoke()
            }
        }

        /**
         * Watch the 'isVisible' flag of the props set by the controller. When that value
         * changes (I.e. show vs hide,) animate the sheet state to show/hide.
         */
        LaunchedEffect(props.isVisible) {
            // Keyed on isVisible, so it reruns only when the flag flips; a new value cancels any
            // show or hide animation that is still running.
            when (props.isVisible) {
                true -> sheetState.show()
                false -> sheetState.hide()
            }
        }

        ComposeListingFilters.ListingFiltersBottomSheet(
            props = props,
            bottomSheetState = sheetState,
        )
    }

    /**
     * Ties a subscription to this controller's compositeDisposable so it can be disposed together
     * with the others.
     */
    internal fun Disposable.bind() {
        compositeDisposable.add(this)
    }

    /**
     * Also wired as onViewListingsClicked. Setting isVisible to false makes Content animate the
     * sheet closed, and once it settles on Hidden, onHidden fires.
     */
    internal fun hide() {
        propsState.value = props.copy(isVisible = false)
    }

    /**
     * Filter changes first log analytics and then update filtersController. Navigation actions are
     * passed to the listener without logging.
     */
    internal val callbacks = object : ComposeListingFilterCallbacks {
        override fun onAccessCodeClicked() {
            listener.openAccessCode()
        }

        override fun onAdaSubtypeChanged(adaSubtype: String, isChecked: Boolean) {
            // The identity builder adds no choice, so only the ADA filter type is logged with the
            // event.
            trackListingsFiltered(TsmEnumEventListingsFilterType.ADA) { this }
            dependencies.filtersController.updateSeatType(
                HybridSeatTypeMeta.Accessible(
                    label = adaSubtype,
                    enabled = isChecked,
                    adaSubtype = adaSubtype,
                ),
            )
        }

        override fun onHideVerifiedResaleChecked(isChecked: Boolean) {
            // Checking hide means primary-only listings. For example, isChecked=true logs
            // PRIMARY_ONLY through showResale(false) and calls setPrimaryOnly(true).
            trackListingsFiltered(TsmEnumEventListingsFilterType.PRIMARY_RESALE) { showResale(!isChecked) }
            dependencies.filtersController.setPrimaryOnly(isChecked)
        }

        override fun onObstructedViewChecked(isChecked: Boolean) {
            // Checked maps to UNOBSTRUCTED_VIEW and unchecked maps to ALL.
            val obstructedViewChoice = when {
                isChecked -> TsmEnumEventListingsObstructedViewChoice.UNOBSTRUCTED_VIEW
                else -> TsmEnumEventListingsObstructedViewChoice.ALL
            }

            trackListingsFiltered(TsmEnumEventListingsFilterType.OBSTRUCTED_VIEW) {
                obstructedViewChoice(obstructedViewChoice)
            }
            dependencies.filtersController.updateSeatType(HybridSeatTypeMeta.ObstructedView(enabled = isChecked))
        }

        override fun onPackagesClicked() {
            listener.openPackageDialog()
        }

        override fun onPrimeChecked(isChecked: Boolean) {
            trackListingsFiltered(TsmEnumEventListingsFilterType.PRIME) { prime(isChecked) }
            dependencies.filtersController.setPrime(isChecked)
        }

        override fun onShowVerifiedResaleChecked(isChecked: Boolean) {
            // This is the inverse of onHideVerifiedResaleChecked: showing resale turns
            // primary-only off.
            trackListingsFiltered(TsmEnumEventListingsFilterType.PRIMARY_RESALE) { showResale(isChecked) }
            dependencies.filtersController.setPrimaryOnly(!isChecked)
        }

        override fun onSortByClicked() {
            listener.changeSortMethod()
        }

        override fun onSupportsPromoCodesChanged(isChecked: Boolean) {
            trackListingsFiltered(TsmEnumEventListingsFilterType.PROMOCODE) { promocode(isChecked) }
            dependencies.filtersController.setPromoCodeEligibleOnly(isChecked)
        }
    }

    internal fun trackListingsFiltered(
        type: TsmEnumEventListingsFilterType,
        analytics: TsmEventListingsFilter.() -> TsmEventListingsFilter,
    ) {
        // take(1) emits the relay's current Event at once if one exists, or else waits for the
        // first one, and then completes. The event is logged twice, first with the bare type and
        // then with the filter builder applied.
        eventRelay
            .take(1)
            .subscribe { event ->
                event?.let { ev ->
                    // add the filter analytics
                    dependencies.listingFiltersAnalytics.log(ev, type)
                    dependencies.listingFiltersAnalytics.log(ev, type, analytics)
                }
            }
            .bind()
    }

    /**
     * Sets the text of the first FilterButton that matches predicate, inside the first section
     * that contains such a button. If there is no match, props stay unchanged.
     */
    internal fun updateButtonText(
        text: String,
        predicate: (ComposeListingFilters.Props.FilterItem.FilterButton) -> Boolean,
    ) {
        // exists returns as soon as one item matches, so later sections are not scanned once a
        // section qualifies.
        val section = props.sections.find { section ->
            section.items
                .filterIsInstance<ComposeListingFilters.Props.FilterItem.FilterButton>()
                .exists { item -> predicate(item) }
        }

        val selected = section?.items
            ?.filterIsInstance<ComposeListingFilters.Props.FilterItem.FilterButton>()
            ?.find { predicate(it) }

        if (section == null || selected == null) return

        // The button is rebuilt positionally, with text as the fourth argument and every other
        // field copied from selected. Both the item and its section are located by equality with
        // the values found above.
        propsState.value = props.copy(
            sections = props.sections.copyWithUpdatedItem(
                item = ComposeListingFilters.Props.FilterSection(
                    title = section.title,
                    items = section.items.copyWithUpdatedItem(
                        item = ComposeListingFilters.Props.FilterItem.FilterButton(
                            selected.title,
                            selected.description,
                            selected.buttonType,
                            text,
                            selected.onButtonPressed,
                        ),
                        matches = { it == selected },
                    ),
                ),
                matches = { section == it },
            ),
        )
    }

    /**
     * Works like updateButtonText, but the data-class copy changes only checked, so every other
     * switch field is kept.
     */
    internal fun updateSwitchState(
        isOn: Boolean,
        predicate: (ComposeListingFilters.Props.FilterItem.FilterSwitch) -> Boolean,
    ) {
        val section = props.sections.find { section ->
            section.items
                .filterIsInstance<ComposeListingFilters.Props.FilterItem.FilterSwitch>()
                .exists { item -> predicate(item) }
        }

        val selected = section?.items
            ?.filterIsInstance<ComposeListingFilters.Props.FilterItem.FilterSwitch>()
            ?.find { predicate(it) }

        if (section == null || selected == null) return

        propsState.value = props.copy(
            sections = props.sections.copyWithUpdatedItem(
                item = ComposeListingFilters.Props.FilterSection(
                    title = section.title,
                    items = section.items.copyWithUpdatedItem(
                        item = selected.copy(checked = isOn),
                        matches = { it == selected },
                    ),
                ),
                matches = { section == it },
            ),
        )
    }
}

// The tracker builders the filter callbacks use; each sets the choice its filter type carries.
private fun TsmEventListingsFilter.showResale(showResale: Boolean) = apply {
    // true logs PRIMARY_AND_OFFICIAL_RESALE and false logs PRIMARY_ONLY. Each builder returns the
    // same tracker through apply, so the calls can be chained.
    primary_resale_choice = if (showResale) {
        TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
    } else {
        TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
    }
}

private fun TsmEventListingsFilter.obstructedViewChoice(choice: TsmEnumEventListingsObstructedViewChoice) = apply {
    obstructed_view_choice = choice
}

/**
 * Records the raw Boolean as is, with no mapping to an enum choice.
 */
private fun TsmEventListingsFilter.prime(primeOnly: Boolean) = apply {
    is_prime_only = primeOnly
}

private fun TsmEventListingsFilter.promocode(supportsPromoCodeOnly: Boolean) = apply {
    // true logs SUPPORTS_PROMO_CODE_ONLY and false logs ALL, matching the value passed to
    // setPromoCodeEligibleOnly.
    promocode_choice = if (supportsPromoCodeOnly) {
        TsmEnumEventListingsPromocodeChoice.SUPPORTS_PROMO_CODE_ONLY
    } else {
        TsmEnumEventListingsPromocodeChoice.ALL
    }
}
