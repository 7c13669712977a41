/*
 * Updates the controller's pill view models in response to filter and pill changes, with `invoke`
 * branching on `classId` to decide how to cast the input and which pills to touch. Most branches
 * read the current pills from `pillViewModelRelay`, or take them from inside the input pair. They
 * pick pills by the type of `pill.data`, work out a SELECTED or NORMAL state and sometimes a label
 * or inner text, and pass these to `controller.updatePillViewModel`. Branch 2 instead rebuilds
 * `controller.currencyFormatter` and turns the pill list into `EventPillBarProps` for
 * `dependencies.onPillsUpdated`. Branches 4 and 6 format prices with whatever formatter was last
 * assigned to that field.
 */
package com.galrotro.android.event.ui

import android.net.Uri
import arrow.core.Option
import com.galrotro.android.R
import com.galrotro.android.event.ui.listing.toolbar.EventPillBarProps
import com.galrotro.android.event.ui.listing.toolbar.PillIcon
import com.galrotro.android.event.ui.listing.toolbar.PillProps
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel.State
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.SeatTypeGroup
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.pricegraph.PriceGraphController
import kotlin.jvm.functions.Function1
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Reacts to filter and pill changes of an [EventPillController]; [classId] selects the handler.
 */
class EventPillControllerCallback(
    val controller: EventPillController,
    val classId: Byte
) : Function1<Any, Any?> {
    /**
     * The input's runtime type must match what the selected branch casts it to, or the cast throws
     * ClassCastException. Every branch returns Unit; the `Any?` return type only satisfies
     * `Function1<Any, Any?>`.
     */
    override fun invoke(input: Any): Any? {
        when (classId) {
            (0).toByte() -> {
                // Branch 0 takes a Long seat count. A positive count selects the quantity pills
                // and labels them from a string array; zero or below resets them to NORMAL with no
                // label override.
                val availableSeats = input as Long
                val state: State
                val label: String?
                if (availableSeats > 0) {
                    val ticketNumberLabels = controller.dependencies.resources.getStringArray(R.array.number_of_tickets)
                    state = State.SELECTED
                    // The index is clamped to the last array entry. With 8 labels and 12 seats the
                    // index is min(12, 7) = 7, the last label, while 3 seats gives index 3.
                    label = ticketNumberLabels[Math.min(availableSeats.toInt(), ticketNumberLabels.size.dec())]
                } else {
                    state = State.NORMAL
                    label = null
                }
                // A null relay value becomes an empty list, so the loops below then update
                // nothing.
                val pills = controller.pillViewModelRelay.value.get() as ImmutableList<PillViewModel>? ?: emptyList()
                val quantityPills = ArrayList<PillViewModel>()
                for (pillViewModel in pills) {
                    if (pillViewModel.pill.data is PillData.QuantityPrompt) {
                        quantityPills.add(pillViewModel)
                    }
                }
                // The quantity pills are collected in full first and updated in a second pass.
                for (pillViewModel in quantityPills) {
                    controller.updatePillViewModel(pillViewModel, state, label)
                }
                return Unit
            }
            (1).toByte() -> {
                // Branch 1 takes a Boolean saying whether resale listings are present.
                val hasResales = input as Boolean
                val pills = controller.pillViewModelRelay.value.get() as ImmutableList<PillViewModel>? ?: emptyList()
                // If there is no resale pill, the branch returns without updating anything.
                val resalePill: PillViewModel = pills.find { it.pill.data is PillData.ShowOrHideResale } ?: return Unit
                val data = resalePill.pill.data as PillData.ShowOrHideResale
                // The pill is SELECTED only when resale presence differs from its default.
                // defaultPrimaryOnly=true with hasResales=true gives NORMAL, and false with false
                // gives NORMAL. true with false, or false with true, gives SELECTED.
                val state = if (data.defaultPrimaryOnly && hasResales || !data.defaultPrimaryOnly && !hasResales)
                    State.NORMAL else State.SELECTED
                controller.updatePillViewModel(resalePill, state)
                return Unit
            }
            (2).toByte() -> {
                // Branch 2 takes the full pill list and produces the bar props shown to the user.
                val pills = input as ImmutableList<PillViewModel>
                val chosenCurrencyCode = controller.dependencies.currencyHolder.current()
                // When `isCanadianUser()` is true the formatter is a qualified one, otherwise a
                // no-decimal one. Either way it is built for the currency code current at this
                // call.
                controller.currencyFormatter = if (controller.dependencies.priceDisplayHelper.isCanadianUser()) {
                    CurrencyFormatting.newQualifiedCurrencyFormatter(chosenCurrencyCode)
                } else {
                    CurrencyFormatting.newNoDecimalCurrencyFormatter(chosenCurrencyCode)
                }
                val visiblePills = ArrayList<PillViewModel>()
                for (pillViewModel in pills) {
                    // FiltersAndAccessibility pills are dropped and never reach the bar props.
                    if (pillViewModel.pill.data !is PillData.FiltersAndAccessibility) {
                        visiblePills.add(pillViewModel)
                    }
                }
                val pillPropsList = ArrayList<PillProps>(visiblePills.size)
                for (pillViewModel in visiblePills) {
                    val proposedItem: PillProps
                    // Only the Other and Price subtypes are mapped; any other PillViewModel
                    // subtype throws NoWhenBranchMatchedException.
                    if (pillViewModel is PillViewModel.Other) {
                        // `customLabel` wins over the pill's own label. A null icon string leaves
                        // the pill without an icon.
                        proposedItem = PillProps.Loaded.Other(
                            label = pillViewModel.customLabel ?: pillViewModel.pill.label,
                            isEventPill = true,
                            icon = pillViewModel.pill.icon?.let { Uri.parse(it) }?.let { PillIcon.UriIcon(uri = it) },
                            innerPillText = pillViewModel.innerPillText,
                            selected = State.SELECTED == pillViewModel.state
                        ) {
                            // Tapping the pill opens the bottom sheet for this same view model.
                            controller.openBottomSheet.invoke(pillViewModel)
                        }
                    } else if (pillViewModel is PillViewModel.Price) {
                        proposedItem = PillProps.Loaded.Price(
                            label = pillViewModel.customLabel ?: pillViewModel.pill.label,
                            icon = pillViewModel.pill.icon?.let { Uri.parse(it) }?.let { PillIcon.UriIcon(uri = it) },
                            innerPillText = pillViewModel.innerPillText,
                            selected = State.SELECTED == pillViewModel.state
                        ) {
                            controller.openBottomSheet.invoke(pillViewModel)
                        }
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                    pillPropsList.add(proposedItem)
                }
                val loadedPills = pillPropsList.toImmutableList()
                // An empty result still produces a Loaded bar with four entries. This includes a
                // list made up only of FiltersAndAccessibility pills.
                val barProps = if (!loadedPills.isEmpty()) {
                    EventPillBarProps.Loaded(loadedPills)
                } else {
                    // Placeholder pills while nothing has loaded yet
                    EventPillBarProps.Loaded(List<PillProps>(4) { PillProps.Loading }.toPersistentList())
                }
                // The bar props leave this class only through `dependencies.onPillsUpdated`.
                controller.dependencies.onPillsUpdated.invoke(barProps)
                return Unit
            }
            (3).toByte() -> {
                // Branch 3 takes the package set paired with the pill list and updates each
                // PackageType pill.
                val groupPair: kotlin.Pair<ImmutableSet<PackageViewModel>, ImmutableList<PillViewModel>> = input as kotlin.Pair<ImmutableSet<PackageViewModel>, ImmutableList<PillViewModel>>
                val packages = groupPair.first
                val packageTypePills = groupPair.second
                val packagePills: List<PillViewModel> = packageTypePills.filter {
                    it.pill.data is PillData.PackageType
                }
                for (pill in packagePills) {
                    val packageType = pill.pill.data as PillData.PackageType
                    // Each pill type maps to the package price types it covers. Vip covers Vip and
                    // VipNonSgo, VipAndPrime is the union of the Vip and Prime sets, and any other
                    // PackageType subtype throws.
                    val types: Set<ListingsPackage.PackagePriceType> = when (packageType) {
                        is PillData.PackageType.Prime -> {
                            setOf(
                                /* elements = */ ListingsPackage.PackagePriceType.Prime,
                            )
                        }
                        is PillData.PackageType.Vip -> {
                            setOf(
                                /* elements = */ ListingsPackage.PackagePriceType.Vip,
                                ListingsPackage.PackagePriceType.VipNonSgo,
                            )
                        }
                        is PillData.PackageType.VipAndPrime -> {
                            setOf(
                                ListingsPackage.PackagePriceType.Vip,
                                ListingsPackage.PackagePriceType.VipNonSgo,
                                ListingsPackage.PackagePriceType.Prime
                            )
                        }
                        is PillData.PackageType.Bundle -> {
                            setOf(
                                /* elements = */ ListingsPackage.PackagePriceType.Bundle,
                            )
                        }
                        else -> {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    val filteredSelectedPackages = packages.filter {
                        types.contains(it.listingsPackage.packagePriceType)
                    }
                    // A pill is SELECTED when any package of its covered types is selected. For
                    // example, a Vip pill with only a selected VipNonSgo package becomes SELECTED.
                    val hasSelected = filteredSelectedPackages.any { it.selected }
                    val state: State = if (hasSelected) State.SELECTED else State.NORMAL

                    controller.updatePillViewModel(pill, state)
                }
                return Unit
            }
            (4).toByte() -> {
                // Branch 4 takes (current min/max, histogram) paired with the pill list and
                // relabels each WithFeesOption pill.
                val outPair: kotlin.Pair<kotlin.Pair<CurrentMinMaxPrice, PriceGraphController.HistogramModel>, ImmutableList<PillViewModel>> = input as kotlin.Pair<kotlin.Pair<CurrentMinMaxPrice, PriceGraphController.HistogramModel>, ImmutableList<PillViewModel>>
                val graphOutPair = outPair.first
                val pills = outPair.second
                val currentMinMaxPrice = graphOutPair.first
                val modelOut = graphOutPair.second
                val filterPair = pills.filter {
                    it.pill.data is PillData.WithFeesOption
                }
                for (element in filterPair) {
                    // A missing bound falls back to the histogram's absolute bound. For example,
                    // min=50 and max=null format 50 and `absoluteMaxValue`. Both strings are
                    // formatted even when only the plain label is used.
                    val minPrice = controller.currencyFormatter.invoke(currentMinMaxPrice.min ?: modelOut.absoluteMinValue)
                    val maxPrice = controller.currencyFormatter.invoke(currentMinMaxPrice.max ?: modelOut.absoluteMaxValue)
                    // With a min or max set, the pill is SELECTED and gets the range label;
                    // otherwise it is NORMAL with the plain price label. The pill's existing inner
                    // text is passed back unchanged.
                    controller.updatePillViewModel(
                        /* input = */ element,
                        /* state = */ if (currentMinMaxPrice.hasMinOrMax()) State.SELECTED else State.NORMAL,
                        /* labelOverride = */
                        if (currentMinMaxPrice.hasMinOrMax()) controller.dependencies.resources.getString(
                            /* id = */ R.string.price_pill_range_label,
                            /* ...formatArgs = */
                            minPrice,
                            maxPrice,
                        ) else controller.dependencies.resources.getString(R.string.price_pill_label),
                        /* innerPillText = */ element.innerPillText
                    )
                }
                return Unit
            }
            (5).toByte() -> {
                // Branch 5 takes a SeatTypeGroup. Each `adaSeatTypes` entry must be a
                // SeatTypeMeta.Accessible, or the cast inside `any` throws.
                val group = input as SeatTypeGroup
                // Whether accessibility seat types have been turned on
                val accessibilityEnabled =
                    group.adaSeatTypes.any { (it as SeatTypeMeta.Accessible).enabled }
                // Only the first Accessibility pill is updated; without one, nothing changes.
                val accessibilityPill = controller.pillViewModelRelay.value.get().orEmpty().find {
                    it.pill.data is PillData.Accessibility
                }
                accessibilityPill?.let {
                    controller.updatePillViewModel(
                        input = it,
                        state = if (accessibilityEnabled) State.SELECTED else State.NORMAL
                    )
                }
                return Unit
            }
            (6).toByte() -> {
                // Branch 6 matches branch 4 but also takes the pricing option. It builds the label
                // as a plain string and sets the inner text from the fees mode.
                val triplePair: kotlin.Pair<kotlin.Triple<PricingOption, CurrentMinMaxPrice, PriceGraphController.HistogramModel>, ImmutableList<PillViewModel>> = input as kotlin.Pair<kotlin.Triple<PricingOption, CurrentMinMaxPrice, PriceGraphController.HistogramModel>, ImmutableList<PillViewModel>>
                val tripleOut = triplePair.first
                val pills = triplePair.second
                val pricingOption = tripleOut.first
                val currentMinMaxPrice = tripleOut.second
                val modelOut = tripleOut.third
                val filterPair = pills.filter {
                    it.pill.data is PillData.WithFeesOption
                }
                for (element in filterPair) {
                    val minPrice = controller.currencyFormatter.invoke(currentMinMaxPrice.min ?: modelOut.absoluteMinValue)
                    val maxPrice = controller.currencyFormatter.invoke(currentMinMaxPrice.max ?: modelOut.absoluteMaxValue)
                    controller.updatePillViewModel(
                        /* input = */ element,
                        /* state = */ if (currentMinMaxPrice.hasMinOrMax()) State.SELECTED else State.NORMAL,
                        /* labelOverride = */
                        if (currentMinMaxPrice.hasMinOrMax()) "$minPrice - $maxPrice" else "Price",
                        /* innerPillText = */
                        if (pricingOption == PricingOption.AIP) controller.dependencies.resources.getString(
                            /* id = */ R.string.price_pill_incl_fees
                        ) else controller.dependencies.resources.getString(
                            /* id = */ R.string.price_pill_excl_fees
                        )
                    )
                }
                return Unit
            }
            (7).toByte() -> {
                // Branch 7 takes the set of selected perks and toggles the first Perks pill.
                val selectedPerks = input as ImmutableSet<*>
                // `false` on empty
                val hasSelectedFilters = selectedPerks.isNotNullOrEmpty()
                val perksPill = controller.pillViewModelRelay.value.get().orEmpty().find {
                    it.pill.data is PillData.Perks
                }
                perksPill?.let {
                    controller.updatePillViewModel(
                        input = it,
                        state = if (hasSelectedFilters) State.SELECTED else State.NORMAL
                    )
                }
                return Unit
            }
            (8).toByte() -> {
                // Branch 8 takes the set of selected sections.
                val selectedSections = input as ImmutableSet<*>
                val pills = controller.pillViewModelRelay.value.get() as ImmutableList<PillViewModel>? ?: emptyList()
                val sectionPills = ArrayList<PillViewModel>()
                for (pillViewModel in pills) {
                    if (pillViewModel.pill.data is PillData.Sections) {
                        sectionPills.add(pillViewModel)
                    }
                }
                for (element in sectionPills) {
                    val stateOut: State
                    // Every Sections pill gets the same state, which depends only on whether the
                    // set is empty.
                    if (selectedSections.isEmpty())
                        stateOut = State.NORMAL
                    else
                        stateOut = State.SELECTED
                    controller.updatePillViewModel(
                        /* input = */ element,
                        /* state = */ stateOut
                    )
                }
                return Unit
            }
            else -> {
                // This branch handles any `classId` not listed above. The input must be an Option;
                // a defined value selects the first AccessCode pill and an empty one resets it to
                // NORMAL.
                val option = input as Option<*>
                val model = controller.pillViewModelRelay.value.get().orEmpty().find {
                    it.pill.data is PillData.AccessCode
                }
                val newState = if (option.isDefined()) State.SELECTED else State.NORMAL
                model?.let { controller.updatePillViewModel(it, newState) }
                return Unit
            }
        }
    }
}
