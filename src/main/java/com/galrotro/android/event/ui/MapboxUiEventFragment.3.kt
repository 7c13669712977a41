/*
 * Drives the event screen's bottom sheets from a fragment that gets its dependencies through the
 * legacy scope. Each sheet has its own fragment-level snapshot flag, or a nullable value, that
 * decides whether it shows. Listener objects and lambdas set these values, and
 * EventScreenBottomSheets reads them on recomposition. That composable merges the listings stream
 * with venue-area visibility into one nullable response; the filters panel, the sort sheet and the
 * event-info banner appear only once that response exists. Each sheet is paired with a BackHandler
 * that is enabled only while the sheet is visible, so a back press closes the sheet instead of
 * leaving the screen.
 */
package com.galrotro.android.event.ui

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.setValue
import com.galrotro.android.R
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.legacyScope
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.ui.listing.ComposeListingPriceBreakdownController
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.event.ui.listing.filters.ComposePerksFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposePriceFilterController
import com.galrotro.android.event.ui.listing.filters.ComposeQuantitySelectController
import com.galrotro.android.event.ui.listing.filters.ComposeSectionsFilterBottomSheet
import com.galrotro.android.event.ui.listing.filters.ComposeSortMethodController
import com.galrotro.android.event.ui.listing.filters.ComposeVipAndPrimeFiltersBottomSheet
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.quantityupfront.QuantityUpfrontComposables
import com.galrotro.android.listings.core.ListingFilters
import com.galrotro.android.trustsignals.view.TrustSignalsComposables
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.ApiRemediation
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.PillData
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.view.util.CommonSavedStateProvider
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.pricegraph.PriceGraphController
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentOrderedSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.combine

/**
 * Combines the base fragment's state and injector types with HybridDI; every `legacyScope`
 * delegate below reads its value from LegacyDependencies.
 */
public class MapboxUiEventFragment :
    BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Entry point that gives the legacy scope its LegacyDependencies object.
     */
    public interface Injector {

        public fun getDependencies(): LegacyDependencies
    }

    /**
     * The caller creates and owns this holder. Because the flag is snapshot state, both the caller
     * and the sheets recompose when a callback here writes it.
     */
    public class EventScreenBottomSheetsState(isShowingFilters: Boolean) {

        public var isShowingFilters: Boolean by mutableStateOf(isShowingFilters)
    }

    /**
     * Kept through the saved-state provider, so the same id survives a restore; it is passed to
     * the trust-signals sheet.
     */
    private val pageViewIdentifier: PageViewId by CommonSavedStateProvider.ForFragment(PageViewId, this)

    /**
     * Resolved from the legacy scope through the delegate; the composable below remembers this
     * value once.
     */
    private val composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies by legacyScope {
        it.composeListingFiltersControllerDependencies
    }

    private val listingSortOptions: ListingSortOptions by legacyScope { it.listingSortOptions }

    private val presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies by legacyScope {
        it.presaleAccessCodeDependencies
    }

    /**
     * Passed into the price filter dependencies together with the listing filters controller.
     */
    private val priceGraphController: PriceGraphController by legacyScope { it.priceGraphController }

    /**
     * Null hides the price breakdown sheet; a non-null value both shows the sheet and supplies the
     * listing it describes.
     */
    private var listingPriceBreakdownProps by mutableStateOf<EventListingsList.ListingItemProps?>(null)

    /**
     * Each of these flags belongs to one sheet: it sets that sheet's visibility and enables its
     * BackHandler, and setting it to false is the only way that sheet closes.
     */
    private var isShowingPriceFilterBottomSheet by mutableStateOf(false)

    private var isShowingPerksFilterBottomSheet by mutableStateOf(false)

    private var isShowingSectionsFilterBottomSheet by mutableStateOf(false)

    private var isShowingQuantitySelectionBottomSheet by mutableStateOf(false)

    private var isShowingSortMethodBottomSheet by mutableStateOf(false)

    private var isShowingVerifiedByGalroTroBottomSheet by mutableStateOf(false)

    private var isShowingEventInfoLearnMoreBottomSheet by mutableStateOf(false)

    /**
     * Null keeps the packages sheet closed. The filters panel sets VIP_AND_PRIME, and the value is
     * cleared again whenever the filters panel is hidden.
     */
    private var packagesBottomSheetType by mutableStateOf<ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType?>(null)

    /**
     * Besides showing the access-code modal, each time this turns true it logs a presale analytics
     * event.
     */
    private var shouldShowPresaleListOrAccessCodeModal by mutableStateOf(false)

    /**
     * Used only when its title is not null or blank; otherwise the access-code modal falls back to
     * its default configuration.
     */
    private var remediationProps by mutableStateOf<ApiRemediation?>(null)

    private val priceFilterListener = object : ComposePriceFilterController.Listener {
        override fun onApplyClick() {
            isShowingPriceFilterBottomSheet = false
        }
    }

    private val quantityListener = object : ComposeQuantitySelectController.Listener {
        // The chosen quantity is not read here; selecting a quantity only closes the sheet.
        override fun onQuantitySelected(quantity: Int) {
            isShowingQuantitySelectionBottomSheet = false
        }
    }

    /**
     * Hosts every bottom sheet of the event screen: the listing filters and their sub-sheets,
     * sorting, packages, presale access codes, price breakdown, quantity upfront and trust signals.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    public fun EventScreenBottomSheets(
        state: EventScreenBottomSheetsState,
        selectedEvent: Event,
        hasSelectedQuantity: Boolean,
        onDismiss: () -> Unit,
    ) {
        // Keyed on the panel flag, so this runs each time the panel opens or closes. Closing it
        // also closes the packages sheet, so that sheet never stays open without the panel under
        // it.
        LaunchedEffect(state.isShowingFilters) {
            if (!state.isShowingFilters) {
                packagesBottomSheetType = null
            }
        }

        // Remembered, so the filters panel keeps one listener across recompositions. Each click
        // opens a sub-sheet on top of the panel and leaves the panel open.
        val listener = remember {
            object : ComposeListingFiltersController.Listener {
                override fun onPriceFilterClick() {
                    isShowingPriceFilterBottomSheet = true
                }

                override fun onPerksFilterClick() {
                    isShowingPerksFilterBottomSheet = true
                }

                override fun onSectionsFilterClick() {
                    isShowingSectionsFilterBottomSheet = true
                }

                override fun onQuantityFilterClick() {
                    isShowingQuantitySelectionBottomSheet = true
                }

                override fun onSortMethodClick() {
                    isShowingSortMethodBottomSheet = true
                }
            }
        }

        // Used by both the panel's back press and its reset callback, so both close the panel the
        // same way.
        val filterCloseCallback = remember { { state.isShowingFilters = false } }

        // Listings restricted to the venue areas currently shown on the map
        val filtersResponse: State<ListingsResponse?> = remember {
            // `combine` waits until both flows have emitted, then calls filterListingsResponse
            // again whenever either one changes. `remember` keeps the flow from being rebuilt on
            // every recomposition, and the state stays null until the first combined value
            // arrives.
            combine(mapDataController.listings(), isVenueAreasShown(), ::filterListingsResponse)
        }.collectAsState(initial = null)

        // Back closes the filters only when the panel is open and a response has loaded, because
        // the panel is not composed before the response exists.
        val backHandlerEnabled = filtersResponse.value != null && state.isShowingFilters

        // Handlers composed later are registered later, so the dispatcher sends back presses to
        // them first when several are enabled. This lets a sub-sheet close before the filters
        // panel beneath it.
        BackHandler(enabled = backHandlerEnabled, onBack = remember { { filterCloseCallback() } })

        filtersResponse.value?.let { response ->
            val isShowingFilters = state.isShowingFilters

            val dependencies = remember { composeListingFiltersControllerDependencies }

            // Opens the packages sheet in its VIP and Prime mode.
            val filterListener = remember {
                { packagesBottomSheetType = ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP_AND_PRIME }
            }

            val resetCallback = remember { { filterCloseCallback() } }

            ComposeListingFiltersController.Content(
                isShowingFilters,
                response,
                selectedEvent,
                filterListener,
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

        // Built once, so the event, currency and Canadian-user flag are fixed at their values from
        // the first composition. Both callbacks only close the price sheet.
        val priceFilterDependencies = remember {
            ComposePriceFilterController.Dependencies(
                listingFiltersController,
                priceGraphController,
                eventAnalytics,
                selectedEvent,
                currencyHolder,
                priceDisplayHelper.isCanadianUser,
                { isShowingPriceFilterBottomSheet = false },
                { isShowingPriceFilterBottomSheet = false },
            )
        }

        ComposePriceFilterController.Content(
            isShowingPriceFilterBottomSheet,
            priceFilterDependencies,
            priceFilterListener,
        )

        // Starts as an empty set until the controller's Rx stream emits the current perk
        // selection.
        val selectedPerks: State<ImmutableSet<SeatFeature>> = remember {
            listingFiltersController.selectedPerks()
        }.subscribeAsState(persistentOrderedSetOf())

        // Recomputed only when the response or the selection changes. For example, response perks
        // a and b with selected keys {b} give a unselected and b selected. With no response, the
        // list is empty.
        val perks = remember(filtersResponse.value, selectedPerks.value) {
            filtersResponse.value?.perks?.map { (key, perk) ->
                ComposePerksFilterBottomSheet.PerkProps(
                    SeatFeature(key, perk.label, null, perk.smallIconUrl, perk.assets),
                    selectedPerks.value.map { feature -> feature.key }.contains(key),
                )
            }?.toPersistentList() ?: persistentListOf()
        }

        // Holds only the number of filtered listings; it is null until the first emission, and the
        // filter sheets show it.
        val listings = remember {
            listingFiltersController.filteredListings().map { listings -> listings.size }
        }.subscribeAsState(null)

        // `distinctUntilChanged` drops repeated equal values, so the sheets do not update for a
        // flag that did not change.
        val isCustomized = remember {
            listingFiltersController.isCustomized().distinctUntilChanged()
        }.subscribeAsState(false)

        BackHandler(
            enabled = isShowingPerksFilterBottomSheet,
            onBack = { isShowingPerksFilterBottomSheet = false },
        )

        // The toggle is given the current selection, so the controller works out the new perk set
        // from what is already chosen.
        ComposePerksFilterBottomSheet.PerksFilterBottomSheet(
            ComposePerksFilterBottomSheet.Props(
                isShowingPerksFilterBottomSheet,
                perks,
                listings.value,
                isCustomized.value,
                selectedEvent.isOpenEvent,
                { perk -> listingFiltersController.togglePerk(selectedEvent, selectedPerks.value, perk) },
                { isShowingPerksFilterBottomSheet = false },
                { isShowingPerksFilterBottomSheet = false },
                { listingFiltersController.resetPerks() },
                { isShowingPerksFilterBottomSheet = false },
            ),
        )

        BackHandler(
            enabled = isShowingQuantitySelectionBottomSheet,
            onBack = { isShowingQuantitySelectionBottomSheet = false },
        )

        // Remembered once; both callbacks close the quantity sheet.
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

        // The sort sheet needs the loaded response, so it is composed only after the first
        // response arrives.
        filtersResponse.value?.let { response ->
            val sortMethodBottomSheetDependencies = remember {
                ComposeSortMethodController.Dependencies(
                    listingFiltersController,
                    mapDataController,
                    listingSortOptions,
                )
            }

            // A remembered no-op, so the dismiss argument stays the same instance across
            // recompositions.
            val dismiss = remember { {} }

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

        // Empty package lists are filtered out, so the state keeps the last non-empty list of view
        // models, or the initial empty list if there has never been one.
        val packages = remember {
            listingFiltersController.packages()
                .filter { list -> list.isNotEmpty() }
                .map { list -> list.toImmutableList() }
                .map { list -> listingsPackagesController.packageViewModels(selectedEvent, list) }
        }.subscribeAsState(persistentListOf())

        // Prime props exist only in VIP_AND_PRIME mode. They are true when any Prime package view
        // model is selected; with null filters or no Prime packages they are false.
        val vipPrimeProps = when (packagesBottomSheetType) {
            ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP_AND_PRIME -> {
                val listingFilters: ListingFilters? = listingFiltersController.listingFilters.value

                PackagesBottomSheetComposables.PrimeFilterProps(
                    listingFilters?.packageViewModels?.filter { viewModel ->
                        viewModel.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime
                    }?.any { viewModel -> viewModel.selected } ?: false,
                    { isSelected -> listingFiltersController.setPrimeFilterSelected(isSelected) },
                )
            }

            else -> null
        }

        // The same nullable type drives visibility, the back handler and the sheet's first
        // argument.
        val enabled = packagesBottomSheetType != null

        BackHandler(enabled = enabled, onBack = { packagesBottomSheetType = null })

        ComposeVipAndPrimeFiltersBottomSheet.VipAndPrimeFilterBottomSheet(
            ComposeVipAndPrimeFiltersBottomSheet.Props(
                packagesBottomSheetType != null,
                packages.value,
                vipPrimeProps,
                selectedEvent.isOpenEvent,
                listingsPackagesController.isInSingleBundleMode,
                listings.value,
                isCustomized.value,
                { listingsPackage -> listingFiltersController.togglePackage(selectedEvent, packages.value, listingsPackage) },
                { listingFiltersController.applyPackages(selectedEvent, packages.value, vipPrimeProps) },
                remember { {} },
                { listingFiltersController.resetPackages() },
                { packagesBottomSheetType = null },
            ),
        )

        // Starts as an empty set until the controller emits the selected sections.
        val selectedSections: State<ImmutableSet<PillSection>> = remember {
            listingFiltersController.selectedSections()
        }.subscribeAsState(persistentOrderedSetOf())

        // Sections come only from the first pill whose data is Sections. For example, sections 1,
        // 2 and 3 with selected id 2 mark only section 2. If there is no such pill, the list is
        // empty.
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

        // Read from the fragment's resources on every recomposition.
        val sectionsFilterBottomSheetTitle = getString(R.string.filters_sections_title)

        BackHandler(
            enabled = isShowingSectionsFilterBottomSheet,
            onBack = { isShowingSectionsFilterBottomSheet = false },
        )

        ComposeSectionsFilterBottomSheet.SectionsFilterBottomSheet(
            ComposeSectionsFilterBottomSheet.Props(
                isShowingSectionsFilterBottomSheet,
                sectionsFilterBottomSheetTitle,
                sections,
                listings.value,
                isCustomized.value,
                selectedEvent.isOpenEvent,
                { section -> listingFiltersController.toggleSection(selectedEvent, selectedSections.value, section) },
                { isShowingSectionsFilterBottomSheet = false },
                { isShowingSectionsFilterBottomSheet = false },
                { listingFiltersController.resetSections() },
                { isShowingSectionsFilterBottomSheet = false },
            ),
        )

        // A remediation whose title is blank is treated as having no remediation.
        val presale = remediationProps?.takeIf { remediation -> remediation.title.isNotNullOrBlank() }

        // A usable remediation uses the API-driven configuration; otherwise the default
        // access-code configuration is used.
        val config = when (presale) {
            null -> ComposeAccessCodeController.Configuration.DefaultConfig
            else -> ComposeAccessCodeController.Configuration.ApiRemediationConfig(presale)
        }

        // Tracks once per false-to-true change of the modal flag, and also on first composition if
        // the flag is already true.
        LaunchedEffect(shouldShowPresaleListOrAccessCodeModal) {
            if (shouldShowPresaleListOrAccessCodeModal) {
                eventAnalytics.trackPresaleAccessCodeShown(selectedEvent, presale)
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

        // A null value here keeps the breakdown hidden; the close callback clears the value.
        ComposeListingPriceBreakdownController.Content(
            listingPriceBreakdownProps,
            { listingPriceBreakdownProps = null },
        )

        // SideEffect runs after every successful composition that takes this branch, so onDismiss
        // may be called more than once while a quantity stays selected.
        if (hasSelectedQuantity) {
            SideEffect { onDismiss() }
        } else {
            // The upfront sheet's second callback opens the regular quantity selection sheet.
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

        // Receives the saved page view id and tags the sheet as opened from the event screen.
        TrustSignalsComposables.VerifiedByGalroTroBottomSheet(
            isShowingVerifiedByGalroTroBottomSheet,
            { isShowingVerifiedByGalroTroBottomSheet = false },
            pageViewIdentifier,
            TrustSignalsComposables.VerifiedByGalroTroUiOrigin.Event,
        )

        BackHandler(
            enabled = isShowingEventInfoLearnMoreBottomSheet,
            onBack = { isShowingEventInfoLearnMoreBottomSheet = false },
        )

        // With half-expanded skipped, the sheet moves only between hidden and fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // The flag drives the animation: true shows the sheet, false hides it.
        LaunchedEffect(isShowingEventInfoLearnMoreBottomSheet) {
            if (isShowingEventInfoLearnMoreBottomSheet) {
                bottomSheetState.show()
            } else {
                bottomSheetState.hide()
            }
        }

        // Keeps the flag in sync when the sheet is swiped away
        LaunchedEffect(bottomSheetState.currentValue) {
            // On first composition the state is already Hidden, so this also sets the flag to
            // false; it does not run again until the sheet's value changes.
            if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                isShowingEventInfoLearnMoreBottomSheet = false
            }
        }

        // The learn-more layout is composed only when the response includes an event-info banner.
        filtersResponse.value?.eventInfoBanner?.let { apiEventInfoBanner ->
            DesignSystemModalBottomSheetLayout(
                bottomSheetState,
                { EventInfoBannerLearnMoreContent(apiEventInfoBanner) },
            )
        }
    }
}
