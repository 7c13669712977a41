/*
 * Builds the listing-filters bottom sheet from a listings response and live controller streams,
 * and routes the user's edits back to those controllers. Content subscribes to Rx streams from the
 * filters, price-graph and access-code sources. It then turns the response into filter sections
 * whose switches all start unchecked, and overlays the current state onto them with
 * withUpdatedSwitchState before handing the finished props to
 * ComposeListingFilters.ListingFiltersBottomSheet. A remembered callbacks object and inline
 * lambdas send each toggle, quantity, price, perk and section change to the filters controller and
 * analytics. The sheet's visibility follows showFilters.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import arrow.core.None
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.R
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.trackPriceFilterChanged
import com.galrotro.android.event.ui.EventAnalyticsImpl
import com.galrotro.android.event.ui.filters.ListingFilterButtonType
import com.galrotro.android.event.ui.filters.ListingFiltersSwitchType
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.android.listings.core.containsPrime
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.ViewQuality
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.java.tracker.TsmEnumEventFeeUiOrigin
import com.galrotro.pricegraph.PriceGraphController
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.collections.immutable.toPersistentList

object ComposeListingFiltersController {

    /**
     * Bundles the collaborators Content reads from; it is also the key for remembering the
     * packages controller, so passing an unequal instance re-reads it.
     */
    data class Dependencies(
        val filtersController: ListingFiltersController,
        val accessCodeProvider: AccessCodeProvider,
        val rxSched: RxSchedulerFactory2,
        val priceGraphController: PriceGraphController,
        val listingsPackagesController: ListingsPackagesController,
        val resourcesHelper: ResourcesHelper,
        val listingFiltersAnalytics: ListingFiltersAnalytics,
        val currencyHolder: EventCurrencyHolder,
        val priceDisplayHelper: PriceDisplayHelper
    )

    /**
     * Returns a copy of the sections in which every FilterSwitch that passes predicate gets
     * checked set to enabled; buttons and non-matching switches pass through unchanged. Calls can
     * be chained, and a later call wins for any switch both match: a switch set true by one call
     * and then matched by a call with false ends unchecked.
     */
    fun ImmutableList<ComposeListingFilters.Props.FilterSection>.withUpdatedSwitchState(
        enabled: Boolean,
        predicate: (ComposeListingFilters.Props.FilterItem.FilterSwitch) -> Boolean
    ): ImmutableList<ComposeListingFilters.Props.FilterSection> {
        return map { oldSection ->
            oldSection.copy(
                items = oldSection.items.map { item ->
                    if (item is ComposeListingFilters.Props.FilterItem.FilterSwitch && predicate(item)) {
                        // The switch is rebuilt by constructor, so only title, description,
                        // switchType and onCheckedChange are carried over from the old item; a
                        // field added to FilterSwitch must be passed here as well.
                        ComposeListingFilters.Props.FilterItem.FilterSwitch(
                            title = item.title,
                            description = item.description,
                            switchType = item.switchType,
                            checked = enabled,
                            onCheckedChange = item.onCheckedChange
                        )
                    } else {
                        item
                    }
                }.toImmutableList()
            )
        }.toImmutableList()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(
        showFilters: Boolean,
        response: ListingsResponse,
        event: Event,
        onDismiss: () -> Unit,
        onApply: () -> Unit,
        dependencies: Dependencies,
        filtersListener: ListingFiltersController.Listener,
        analytics: EventAnalyticsImpl
    ) {
        val priceGraphController = dependencies.priceGraphController
        val filtersController = dependencies.filtersController

        // Remembered without keys, so the object and the filtersListener, dependencies, analytics
        // and event it captures are those of the first composition; later arguments with different
        // values are not seen by these handlers.
        val callbacks = remember {
            object : ComposeListingFilterCallbacks {
                override fun onPackagesPressed() {
                    filtersListener.onPackagesClicked()
                }

                override fun onAccessCodePressed() {
                    filtersListener.onAccessCodeClicked()
                }

                /**
                 * Updates the controller first, then logs the new Prime state for this event.
                 */
                override fun onPrimeCheckedChange(checked: Boolean) {
                    dependencies.filtersController.setPrime(checked)
                    analytics.trackPrimeFilterToggled(event, checked)
                }

                /**
                 * Each accessibility subtype is sent as an Accessible seat type carrying the
                 * subtype string as both its first and third arguments, plus the new checked
                 * state.
                 */
                override fun onAccessibilityCheckedChange(subtype: String, checked: Boolean) {
                    dependencies.filtersController.updateSeatType(SeatTypeMeta.Accessible(subtype, checked, subtype))
                }

                /**
                 * The two resale switches are inverses: checking Show verified resale turns
                 * primary-only off, while checking Hide verified resale turns it on. Only one of
                 * them is built, chosen below from the response's pill.
                 */
                override fun onShowVerifiedResaleCheckedChange(checked: Boolean) {
                    dependencies.filtersController.setPrimaryOnly(!checked)
                }

                override fun onHideVerifiedResaleCheckedChange(checked: Boolean) {
                    dependencies.filtersController.setPrimaryOnly(checked)
                }

                override fun onObstructedViewCheckedChange(checked: Boolean) {
                    dependencies.filtersController.updateSeatType(SeatTypeMeta.ObstructedView(checked))
                }
            }
        }

        val context = LocalContext.current

        val focusManager = LocalFocusManager.current

        val allInPricingTitle = stringResource(id = R.string.listings_filters_all_in_pricing)
        val allInPricingDescription = stringResource(id = R.string.listings_filters_all_in_pricing_description)

        // Each stream is wrapped in remember so the same Observable stays subscribed across
        // recompositions; the value given to subscribeAsState is what the sheet shows until the
        // stream first emits, e.g. a quantity of 0 here.
        val numTicketsState = remember {
            filtersController.numTickets().distinctUntilChanged()
        }.subscribeAsState(0L)
        val numTickets = numTicketsState.value

        val graphState = remember {
            priceGraphController.modelUpdates.distinctUntilChanged()
        }.subscribeAsState(null)
        val priceData = graphState.value

        val valuesState = remember {
            priceGraphController.valuesUpdates.distinctUntilChanged()
        }.subscribeAsState(null)
        val currentValues = valuesState.value

        val accesscodeState = remember {
            dependencies.accessCodeProvider.currentCode.distinctUntilChanged()
        }.subscribeAsState(None)

        // Checked only when the controller's pricing option is AIP; any other option reads as off.
        val allInPricingState = remember {
            filtersController.pricingOption().map { it == PricingOption.AIP }
                .distinctUntilChanged()
        }.subscribeAsState(false)

        // Not de-duplicated, and null until the first emission; the count is passed as
        // bestMatchEventCount for the button text.
        val inventorySize = remember {
            filtersController.filteredListings().map { it.size }
        }.subscribeAsState(null).value

        val promoCodeOnlyState = remember {
            filtersController.promoCodeEligibleOnly().distinctUntilChanged()
        }.subscribeAsState(false)

        val groupState = remember {
            filtersController.seatTypes().distinctUntilChanged()
        }.subscribeAsState(null)
        val seatTypeGroup = groupState.value

        // True when the controller's packages contain Prime; this value is what sets the Prime
        // switch's checked flag further down.
        val prices = remember {
            filtersController.packages().distinctUntilChanged().map { it.containsPrime }
        }.subscribeAsState(false)

        // Mirrors primary-only: it drives the Hide resale switch directly and the Show resale
        // switch inverted.
        val vipRowsState = remember {
            filtersController.isPrimaryOnly().distinctUntilChanged()
        }.subscribeAsState(false)

        // Checked only when the seat-type group exists and reports obstructedView enabled; a null
        // group, before the first emission, reads as unchecked.
        val showObstructedFilter = seatTypeGroup?.obstructedView?.enabled == true

        val selectedPerksState = remember {
            filtersController.selectedPerks()
        }.subscribeAsState(persistentSetOf())
        val selectedPerks = selectedPerksState.value

        // Recomputed when the response or the selected perks change. A perk is marked selected
        // when its key is among the selected perks' keys, e.g. response perks a and b with
        // selection {a} give a selected and b unselected.
        val perks = remember(response, selectedPerks) {
            response.perks.map { (key, perk) ->
                val feature = SeatFeature(key, perk.label, null, perk.smallIconUrl, perk.assets)
                val selected = selectedPerks.map { perk -> perk.key }.contains(key)

                ComposePerksFilterBottomSheet.PerkProps(
                    seatFeature = feature,
                    selected = selected,
                )
            }.toPersistentList()
        }

        val selectedSections = remember {
            filtersController.selectedSections()
        }.subscribeAsState(persistentSetOf()).value

        // Only the first pill whose data is Sections is used, and with no such pill the list is
        // empty. A section is selected when its id appears among the selected sections' ids.
        val sections = remember(response, selectedSections) {
            response.pills
                .firstOrNull {
                    it.data is PillData.Sections
                }
                ?.let {
                    // The type check inside firstOrNull does not narrow the type within let, so
                    // the cast is needed here.
                    val data = it.data as PillData.Sections
                    val selectedIds = selectedSections.map { section -> section.id }
                    data.sections
                        .map {
                            ComposeSectionsFilterBottomSheet.SectionProps(
                                section = it,
                                selected = selectedIds.contains(it.id)
                            )
                        }
                }
                ?: persistentListOf<ComposeSectionsFilterBottomSheet.SectionProps>()
        }.toImmutableList()

        // Tells the button text whether the filters are customized, alongside the inventory count
        // and whether the event is open.
        val isCustomized = remember {
            filtersController.isCustomized().distinctUntilChanged()
        }
            .subscribeAsState(false)
            .value

        val viewListingsButtonText = ComposeListingFilters.getViewListingsButtonText(
            bestMatchEventCount = inventorySize,
            hasFiltersApplied = isCustomized,
            isBestMatchAndModifiableFacet = event.isOpenEvent
        )

        // Text for the access-code button: the applied code if there is one, otherwise the generic
        // access-code label.
        val code = accesscodeState.value.orNull()?.code ?: stringResource(id = R.string.settings_access_code)
        val sectionsSelectionTitle = stringResource(id = R.string.filters_sections_title)

        // Keyed on dependencies, so a new Dependencies value re-reads the packages controller.
        val listingsPackagesController = remember(dependencies) {
            dependencies.listingsPackagesController
        }

        val appliedCode = accesscodeState.value.orNull()?.code
        // Sections are appended in a fixed order: inventory, accessibility, access codes, options.
        // Each is added only if at least one item qualified, so no header is shown with nothing
        // under it.
        val filterSections = mutableListOf<ComposeListingFilters.Props.FilterSection>()

        val inventoryItems = mutableListOf<ComposeListingFilters.Props.FilterItem>()
        // The packages button appears when any package is Vip or VipNonSgo.
        if (response.packages.any {
                it.packagePriceType == ListingsPackage.PackagePriceType.Vip ||
                    it.packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo
            }
        ) {
            inventoryItems.add(
                ComposeListingFilters.Props.FilterItem.FilterButton(
                    context.getString(R.string.listings_filters_packages),
                    context.getString(R.string.listings_filters_packages_description),
                    ListingFilterButtonType.PACKAGES,
                    context.getString(R.string.sg_view),
                    { callbacks.onPackagesPressed() }
                )
            )
        }
        // The Prime switch appears only when a package has the Prime price type; it is created
        // unchecked and set from prices later.
        if (response.packages.any { it.packagePriceType == ListingsPackage.PackagePriceType.Prime }) {
            inventoryItems.add(
                ComposeListingFilters.Props.FilterItem.FilterSwitch(
                    context.getString(R.string.listings_filters_prime),
                    context.getString(R.string.listings_filters_prime_description),
                    ListingFiltersSwitchType.Prime,
                    false,
                    { checked -> callbacks.onPrimeCheckedChange(checked) }
                )
            )
        }
        val inventoryFilters = inventoryItems.toImmutableList()
        if (inventoryFilters.isNotEmpty()) {
            filterSections.add(
                ComposeListingFilters.Props.FilterSection(
                    context.getString(R.string.listings_filters_inventory),
                    inventoryFilters
                )
            )
        }

        // One switch per accessibility subtype in the response, each created unchecked; the
        // seat-type group later sets the ones it reports.
        val accessibilityFilters = response.adaSubtypes.map { subtype ->
            ComposeListingFilters.Props.FilterItem.FilterSwitch(
                subtype,
                null,
                ListingFiltersSwitchType.SeatType.Accessibility(SeatTypeMeta.Accessible(subtype, false, subtype)),
                false,
                { checked -> callbacks.onAccessibilityCheckedChange(subtype, checked) }
            )
        }.toImmutableList()
        if (accessibilityFilters.isNotEmpty()) {
            filterSections.add(
                ComposeListingFilters.Props.FilterSection(
                    context.getString(R.string.sg_filters_accessibility_header),
                    accessibilityFilters
                )
            )
        }

        val accessCodeItems = mutableListOf<ComposeListingFilters.Props.FilterItem>()
        // Offered only for open events and not in single-bundle mode. The label set here is
        // replaced below by code, which falls back to the same label.
        if (event.isOpenEvent && !listingsPackagesController.isInSingleBundleMode) {
            accessCodeItems.add(
                ComposeListingFilters.Props.FilterItem.FilterButton(
                    context.getString(R.string.access_code),
                    null,
                    ListingFilterButtonType.ACCESS_CODE,
                    appliedCode ?: context.getString(R.string.settings_access_code),
                    { callbacks.onAccessCodePressed() }
                )
            )
        }
        val accessCodeFilters = accessCodeItems.toImmutableList()
        if (accessCodeFilters.isNotEmpty()) {
            filterSections.add(
                ComposeListingFilters.Props.FilterSection(
                    context.getString(R.string.listing_filters_access_codes_header),
                    accessCodeFilters
                )
            )
        }

        val optionItems = mutableListOf<ComposeListingFilters.Props.FilterItem>()
        // Only the first ShowOrHideResale pill is used. When it defaults to primary-only the user
        // is offered Show verified resale, otherwise Hide verified resale.
        val resale = response.pills.map { it.data }.filterIsInstance<PillData.ShowOrHideResale>().firstOrNull()
        if (resale != null) {
            if (resale.defaultPrimaryOnly) {
                optionItems.add(
                    ComposeListingFilters.Props.FilterItem.FilterSwitch(
                        context.getString(R.string.show_verified_resale),
                        context.getString(R.string.show_third_party_tickets),
                        ListingFiltersSwitchType.ShowVerifiedResale,
                        false,
                        { checked -> callbacks.onShowVerifiedResaleCheckedChange(checked) }
                    )
                )
            } else {
                optionItems.add(
                    ComposeListingFilters.Props.FilterItem.FilterSwitch(
                        context.getString(R.string.hide_verified_resale),
                        context.getString(R.string.show_only_box_office_tickets),
                        ListingFiltersSwitchType.HideVerifiedResale,
                        false,
                        { checked -> callbacks.onHideVerifiedResaleCheckedChange(checked) }
                    )
                )
            }
        }
        // Offered only when at least one listing in the response has an obstructed view.
        if (response.listings.any { it.viewQuality is ViewQuality.Obstructed }) {
            optionItems.add(
                ComposeListingFilters.Props.FilterItem.FilterSwitch(
                    context.getString(R.string.sg_filters_exclude_obstructed_view),
                    null,
                    ListingFiltersSwitchType.SeatType.ObstructedView(SeatTypeMeta.ObstructedView(false)),
                    false,
                    { checked -> callbacks.onObstructedViewCheckedChange(checked) }
                )
            )
        }
        val optionFilters = optionItems.toImmutableList()
        if (optionFilters.isNotEmpty()) {
            filterSections.add(
                ComposeListingFilters.Props.FilterSection(
                    context.getString(R.string.listings_filters_options_header),
                    optionFilters
                )
            )
        }

        // The sections above are built unchecked; apply the controllers' current state to them
        var filters = filterSections.toImmutableList()
            .withUpdatedSwitchState(vipRowsState.value) {
                // Hide and Show resale take opposite values of primary-only, e.g. primary-only
                // true gives Hide checked and Show unchecked. The PromoCodeEligibleOnly step
                // changes a switch only if one of that type is in the sections.
                it.switchType == ListingFiltersSwitchType.HideVerifiedResale
            }
            .withUpdatedSwitchState(!vipRowsState.value) {
                it.switchType == ListingFiltersSwitchType.ShowVerifiedResale
            }
            .withUpdatedSwitchState(promoCodeOnlyState.value) {
                it.switchType == ListingFiltersSwitchType.PromoCodeEligibleOnly
            }
            .withUpdatedSwitchState(showObstructedFilter) {
                it.switchType is ListingFiltersSwitchType.SeatType.ObstructedView
            }

        // Each accessibility seat type in the group updates only the switch whose Accessible meta
        // has the same adaSubtype; subtypes absent from the group stay unchecked, and a null group
        // leaves all of them unchecked.
        seatTypeGroup?.adaSeatTypes?.forEach { seatTypeAccessibility ->
            filters = filters.withUpdatedSwitchState(seatTypeAccessibility.enabled) {
                (it.switchType as? ListingFiltersSwitchType.SeatType.Accessibility)
                    ?.meta?.adaSubtype == seatTypeAccessibility.adaSubtype
            }
        }

        // Replaces the access-code button's trailing text with code, carrying over the title,
        // description, type and press handler; every other item is kept as is.
        filters = filters.map { section ->
            section.copy(
                items = section.items.map { item ->
                    if (item is ComposeListingFilters.Props.FilterItem.FilterButton &&
                        item.buttonType == ListingFilterButtonType.ACCESS_CODE
                    ) {
                        ComposeListingFilters.Props.FilterItem.FilterButton(
                            item.title,
                            item.description,
                            item.buttonType,
                            code,
                            item.onButtonPressed
                        )
                    } else {
                        item
                    }
                }.toImmutableList()
            )
        }.toImmutableList()

        // Applied last, so the Prime switch's checked flag comes from whether the packages contain
        // Prime.
        filters = filters.withUpdatedSwitchState(prices.value) {
            it.switchType == ListingFiltersSwitchType.Prime
        }

        // All-in pricing is passed as its own switch rather than in filterSections; toggling it
        // sets AIP when checked and BASE when not, then tracks the toggle with FILTER_MODAL as the
        // origin.
        val props = ComposeListingFilters.Props(
            selectedQuantity = numTickets,
            histogramModel = priceData,
            currentPriceValues = currentValues,
            allInPricingSwitch = ComposeListingFilters.Props.FilterItem.FilterSwitch(
                title = allInPricingTitle,
                description = allInPricingDescription,
                switchType = ListingFiltersSwitchType.AllInPricing,
                checked = allInPricingState.value,
                onCheckedChange = { checked ->
                    dependencies.filtersController.setPricingOption(if (checked) PricingOption.AIP else PricingOption.BASE)
                    ListingFiltersTracking.trackPricingToggled(analytics, checked, event, TsmEnumEventFeeUiOrigin.FILTER_MODAL)
                },
            ),
            perkProps = perks,
            sectionProps = sections,
            sectionTitle = sectionsSelectionTitle,
            filterSections = filters,
            positiveButtonText = viewListingsButtonText,
            currencyCode = dependencies.currencyHolder.current(),
            qualifyCurrencySymbols = dependencies.priceDisplayHelper.isCanadianUser(),
        )

        // Signals a price edit: both the graph drag and the committed price range push into it,
        // and the subscription at the end logs each push. Remembered so the emitters and the
        // subscriber share one relay.
        val relay = remember {
            BehaviorRelay.create<Unit>()
        }

        // With half-expanded skipped, the sheet settles only in Hidden or Expanded. Only a settle
        // in Hidden calls back (onDismiss below); the sheet stays open until the user closes it.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

        // Keyed on the sheet's current value, so the effect runs again each time the sheet settles
        // in a new state.
        LaunchedEffect(sheetState.currentValue) {
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                onDismiss()
            }
        }

        // Restarts whenever showFilters changes. Showing the sheet also clears focus; hiding
        // animates the sheet away, and settling in Hidden then reaches onDismiss through the
        // effect above.
        LaunchedEffect(showFilters) {
            if (showFilters) {
                sheetState.show()
                focusManager.clearFocus()
            } else {
                sheetState.hide()
            }
        }

        // Arguments are passed by position, in this order: quantity change, price graph change,
        // price commit, perk tap, section tap, reset and apply.
        ComposeListingFilters.ListingFiltersBottomSheet(
            props,
            sheetState,
            { quantity ->
                dependencies.filtersController.setNumTickets(quantity)
                analytics.trackQuantityFilterChanged(event, quantity)
            },
            { min, max ->
                dependencies.priceGraphController.onChange(min, max)
                relay.accept(Unit)
            },
            { min, max ->
                dependencies.filtersController.setPrices(CurrentMinMaxPrice(min.toBigDecimal(), max.toBigDecimal()))
                relay.accept(Unit)
            },
            { perk ->
                val selected = selectedPerksState.value
                // The new selection is worked out from the state before the toggle, since the
                // stream has not yet emitted the change; e.g. with {A} selected, a tap on A gives
                // {} for the analytics call and a tap on B gives {A, B}.
                val newSelection =
                    if (perk.seatFeature in selected) selected - perk.seatFeature else selected + perk.seatFeature
                dependencies.filtersController.togglePerkSelection(perk.seatFeature)
                analytics.trackPerksMultiSelect(event, newSelection.toImmutableSet(), false)
            },
            { selection ->
                dependencies.filtersController.toggleSectionSelection(selection.section)
            },
            {
                // Reset is delegated to the controller; the switches and pickers then follow from
                // the streams as they emit.
                dependencies.filtersController.reset()
                focusManager.clearFocus()
            },
            {
                focusManager.clearFocus()
                // Focus is cleared before onApply, so no field still holds focus when the apply
                // handler runs.
                onApply()
            },
        )

        // Keyed on Unit, so the relay gets one subscriber for as long as this composable stays in
        // the composition, disposed when it leaves.
        DisposableEffect(Unit) {
            val disposable = relay.subscribe {
                dependencies.listingFiltersAnalytics.trackPriceFilterChanged(analytics, event)
            }

            onDispose { disposable.dispose() }
        }
    }
}
