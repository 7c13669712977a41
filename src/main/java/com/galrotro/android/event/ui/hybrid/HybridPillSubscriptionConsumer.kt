/*
 * Turns filter and relay emissions into pill states or analytics calls for one
 * HybridPillController. The classId fixed at construction picks the branch and the type param is
 * cast to, so a mismatched stream fails with ClassCastException. Most branches pick the pills of
 * one PillData kind, decide SELECTED or NORMAL from the emitted value and write each result back
 * through controller.updatePillViewModel. Branches 1, 2, 3, 6, 7 and 9 read
 * pillViewModelRelay.value and do nothing while it holds no list; branches 4, 5 and 8 use the list
 * their subscription paired in.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel
import com.galrotro.android.event.ui.hybrid.listing.toolbar.categories.PillViewModel.State
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.android.R
import io.reactivex.functions.Consumer

class HybridPillSubscriptionConsumer(
    private val controller: HybridPillController,
    private val classId: Int,
) : Consumer<Any> {

    // classId selects which controller subscription this consumer serves
    override fun accept(param: Any) {
        when (classId) {

            0 -> {
                // Fed by PillViewModelsSubscription, so every republished list goes straight to
                // the toolbar.
                param as List<PillViewModel>

                controller.dependencies.hybridUiToolbar.pillViewModels = param
            }

            1 -> {
                param as HybridSeatTypeGroup

                // Any enabled ada seat type selects the pill; an empty set, or one with all types
                // disabled, leaves it NORMAL.
                val isSeatTypeSelected = param.adaSeatTypes.any { it.enabled }

                val newState = if (isSeatTypeSelected) {
                    State.SELECTED
                } else {
                    State.NORMAL
                }

                // Only the first Accessibility pill is updated; with none present, nothing
                // changes.
                controller.pillViewModelRelay.value.orEmpty()
                    .firstOrNull { it.pill.data is PillData.Accessibility }
                    ?.let {
                        controller.updatePillViewModel(it, newState, caption = null)
                    }
            }

            2 -> {
                param as Option<String>

                val pillViewModel =
                    controller.pillViewModelRelay.value.orEmpty()
                        .firstOrNull { it.pill.data is PillData.AccessCode }

                // A defined Option with any code selects the pill; None resets it.
                val newState = if (param.isDefined()) {
                    State.SELECTED
                } else {
                    State.NORMAL
                }

                if (pillViewModel != null) {
                    controller.updatePillViewModel(pillViewModel, newState, caption = null)
                }
            }

            // Fed by NumTicketsSubscription; the count is also used as an index into the
            // number_of_tickets string array.
            3 -> {
                param as Long

                val capition: String?

                val newState = if (param > 0L) {
                    // Example: a count of 2 takes element 2 as the caption; a count at or beyond
                    // the array size throws ArrayIndexOutOfBoundsException.
                    capition =
                        controller.dependencies.resources.getStringArray(R.array.number_of_tickets)[param.toInt()]
                    State.SELECTED
                } else {
                    // Zero or a negative count clears the caption and resets the pill.
                    capition = null
                    State.NORMAL
                }

                // Every QuantityPrompt pill gets the same state and caption; each update reads the
                // relay afresh, so changes made earlier in the loop are kept.
                controller.pillViewModelRelay.value.orEmpty()
                    .filter { it.pill.data is PillData.QuantityPrompt }
                    .also {
                        it.forEach {
                            controller.updatePillViewModel(it, newState, capition)
                        }
                    }
            }

            // Fed by PricingOptionWithPillsSubscription, which pairs each pricing option with the
            // latest pill list.
            4 -> {
                param as Pair<PricingOption, List<PillViewModel>>

                val pricingOption = param.first
                val pillViewModels = param.second

                // Only AIP selects the WithFeesOption pills; any other option resets them.
                val newState = if (pricingOption == PricingOption.AIP) State.SELECTED else State.NORMAL

                pillViewModels.filter { it.pill.data is PillData.WithFeesOption }.forEach { pillViewModel ->
                    controller.updatePillViewModel(pillViewModel, newState, caption = null)
                }

                // re-apply the selected price pill's range for the new pricing option
                pillViewModels.filter { it.state == State.SELECTED }.mapNotNull { it.pill.data as? PillData.PriceAdjustment }.firstOrNull()?.let { priceAdjustment ->
                    val range = priceAdjustment.rangeForPricingOption(pricingOption)
                    // The bounds are converted the same way PriceFilterEventConsumer converts them
                    // on a first tap, so the filter follows the pill's range under the new option.
                    val prices = CurrentMinMaxPrice(range.minAsBigDecimal, range.maxAsBigDecimal)

                    // With no selected price pill, firstOrNull yields null and the price filter is
                    // left alone.
                    controller.dependencies.listingFiltersController.setPrices(prices)
                }
            }

            // Fed by PricesSubscription; every PriceAdjustment pill is checked against the current
            // bounds, so more than one can end up SELECTED.
            5 -> {
                param as Pair<CurrentMinMaxPrice, List<PillViewModel>>

                val minMaxPrice = param.first
                val pillViewModels = param.second

                pillViewModels.filter {
                    it.pill.data is PillData.PriceAdjustment
                }.forEach { pillViewModel ->
                    val pillData = pillViewModel.pill.data as PillData.PriceAdjustment

                    // Unset bounds are passed as null through orNull(); a range that matches no
                    // pill under either pricing option leaves every price pill NORMAL.
                    val newState = if (pillData.rangeMatchesEitherPricingOption(minMaxPrice.min.orNull(), minMaxPrice.max.orNull())) {
                        State.SELECTED
                    } else {
                        State.NORMAL
                    }

                    controller.updatePillViewModel(pillViewModel, newState, caption = null)
                }
            }

            6 -> {
                param as CurrentMinMaxExpectedValue

                controller.pillViewModelRelay.value.orEmpty()
                    .filter { it.pill.data is PillData.ExpectedValueAdjustment }
                    .forEach { pillViewModel ->

                        val expectedValueAdjustment = pillViewModel.pill.data as PillData.ExpectedValueAdjustment
                        // Both bounds must be equal for SELECTED. Example: a pill of 3 to 5
                        // against an emitted 3 to 7 matches only the minimum and stays NORMAL.
                        val isMinChanged = expectedValueAdjustment.min.toBigDecimal() == param.min
                        val isMaxChanged = expectedValueAdjustment.max.toBigDecimal() == param.max
                        val newState = if (isMinChanged && isMaxChanged) State.SELECTED else State.NORMAL

                        controller.updatePillViewModel(pillViewModel, newState, caption = null)
                    }
            }

            // Fed by CollectionsSubscription; an empty set resets every Collection pill.
            7 -> {
                param as Set<PillData.Collection>

                val pillViewModels = controller.pillViewModelRelay.value.orEmpty().filter { it.pill.data is PillData.Collection }

                pillViewModels.forEach { pillViewModel ->
                    controller.updatePillViewModel(
                        pillViewModel = pillViewModel,
                        state = (pillViewModel.pill.data as PillData.Collection).let {
                            // Membership uses the set's equality, so a pill is SELECTED only when
                            // its own data equals an element of the emitted set.
                            when (it) {
                                in param -> State.SELECTED
                                else -> State.NORMAL
                            }
                        },
                        caption = null,
                    )
                }
            }

            // Fed by PackagesSubscription, which each republish of the pill list triggers again;
            // distinctUntilChanged there ends the loop once the states settle.
            8 -> {
                param as Pair<Set<PackageViewModel>, List<PillViewModel>>

                val packages = param.first
                val pillViewModels: List<PillViewModel> = param.second

                pillViewModels.filter { it.pill.data is PillData.PackageType }.forEach { pillViewModel ->
                    val pillData = pillViewModel.pill.data as PillData.PackageType

                    // This when has no else, so a new PackageType subclass needs its own branch
                    // here before the code compiles.
                    val pillPackageTypes = when (pillData) {
                        is PillData.PackageType.Prime -> setOf(ListingsPackage.PackagePriceType.Prime)
                        is PillData.PackageType.Vip -> setOf(ListingsPackage.PackagePriceType.Vip, ListingsPackage.PackagePriceType.VipNonSgo)
                        is PillData.PackageType.Bundle -> setOf(ListingsPackage.PackagePriceType.Bundle)
                        // The combined pill covers every type of both the Vip and the Prime pill.
                        is PillData.PackageType.VipAndPrime -> setOf(
                            ListingsPackage.PackagePriceType.Vip,
                            ListingsPackage.PackagePriceType.VipNonSgo,
                            ListingsPackage.PackagePriceType.Prime,
                        )
                    }

                    // Example: a Vip pill with Vip packages unselected and a VipNonSgo package
                    // selected is SELECTED; with no package of its types, or none of them
                    // selected, it is NORMAL.
                    val state = if (packages.filter { it.listingsPackage.packagePriceType in pillPackageTypes }.any { it.selected }) {
                        State.SELECTED
                    } else {
                        State.NORMAL
                    }

                    controller.updatePillViewModel(
                        pillViewModel = pillViewModel,
                        state = state,
                        caption = null,
                    )
                }
            }

            // param is the isPrimaryOnly() value.
            9 -> {
                param as Boolean

                controller.pillViewModelRelay.value.orEmpty()
                    .find { it.pill.data is PillData.ShowOrHideResale }
                    ?.let { pillViewModel ->

                        val pillData = pillViewModel.pill.data as PillData.ShowOrHideResale

                        // SELECTED when param differs from the pill's defaultPrimaryOnly: default
                        // true with false gives SELECTED, default false with true gives SELECTED,
                        // and equal values give NORMAL.
                        val state = if (pillData.defaultPrimaryOnly) {
                            when (param) {
                                true -> State.NORMAL
                                else -> State.SELECTED
                            }
                        } else {
                            when (param) {
                                true -> State.SELECTED
                                else -> State.NORMAL
                            }
                        }

                        controller.updatePillViewModel(
                            pillViewModel = pillViewModel,
                            state = state,
                            caption = null,
                        )
                    }
            }

            // Reached from togglePackageTypeFilters with take(1); the toggle is logged as true
            // every time.
            10 -> {
                controller.dependencies.eventAnalytics.onAllPackagesToggled(
                    param as Event,
                    true,
                )
            }

            else -> {
                // Reached with classId 11 from ExpectedValueFilterSubscription; logs a
                // SEAT_QUALITY filter with no extra fields set.
                controller.dependencies.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        true,
                        (param as Event).id,
                        TsmEnumEventListingsFilterType.SEAT_QUALITY,
                        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                    ),
                )
            }
        }
    }
}
