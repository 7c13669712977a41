/*
 * Handles taps on the listing toolbar pills and keeps the published list of pill view models
 * current. onPillClicked branches on the tapped pill's data: some kinds are ignored, others call a
 * callback from Dependencies, change a filter on the listing filters controller, or log analytics
 * once the event Single emits, and several do more than one of these. The three package-type pills
 * share togglePackageTypeFilters, which opens the packages sheet and logs the tap.
 * updatePillViewModel swaps one entry of pillViewModelRelay, matched by pill id. dependencies is
 * lateinit and must be assigned before any method here runs.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import android.content.res.Resources

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.event.ui.listing.filters.ComposeVipAndPrimeFiltersBottomSheet
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel
import com.galrotro.android.event.ui.listing.toolbar.categories.PillViewModel.State.NORMAL
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.java.tracker.TsmEnumEventListingsPrimaryResaleChoice
import com.galrotro.pricegraph.PriceGraphController

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The relays hold the latest value of each stream for subscribers, and of them only
 * pillViewModelRelay is read or written by the methods in this class.
 */
public class EventPillController {

    /* Transient Data */

    public lateinit var dependencies: Dependencies

    /**
     * A BehaviorRelay replays its latest value to each new subscriber; created with no seed, its
     * value stays null until the first accept.
     */
    public val lastDealQualityRelay: BehaviorRelay<CurrentMinMaxExpectedValue> = BehaviorRelay.create()
    public val lastPackagesRelay: BehaviorRelay<Set<PackageViewModel>> = BehaviorRelay.create()
    public val pricingOptionRelay: BehaviorRelay<PricingOption> = BehaviorRelay.create()
    /**
     * updatePillViewModel reads this relay's current value, treating null as an empty list, and
     * pushes the rewritten list back.
     */
    public val pillViewModelRelay: BehaviorRelay<ImmutableList<PillViewModel>> = BehaviorRelay.create()
    public val apiPillUpdates: BehaviorRelay<Iterable<Pill>> = BehaviorRelay.create()

    /**
     * Starts as a no-decimal formatter for USD; it is a var so the currency can be swapped later.
     */
    public var currencyFormatter = CurrencyFormatting.newNoDecimalCurrencyFormatter(CurrencyCode.USD)

    /**
     * Collects the analytics subscriptions created by the click handlers.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    public fun onPillClicked(pillViewModel: PillViewModel) {
        // Ending the when with .let {} makes it an expression, so Kotlin requires every PillData
        // case to be covered and a new kind cannot be left unhandled.
        when (val data = pillViewModel.pill.data) {
            // these pills are only rendered, clicks on them are ignored
            PillData.FiltersAndAccessibility -> {}
            is PillData.Unmapped -> {}
            is PillData.Collection, is PillData.ExpectedValueAdjustment, is PillData.PriceAdjustment -> {}

            is PillData.AccessCode -> {
                dependencies.onAccessCodePressed()
            }

            is PillData.Accessibility -> {
                // A pill in the NORMAL state is inactive, so tapping it turns the accessible seat
                // types on; tapping an active pill turns them off.
                val enabled = (pillViewModel.state == NORMAL)
                // Reads the current seat types once and writes each accessible seat type back with
                // the new enabled flag.
                dependencies.listingFiltersController.seatTypes().take(1).subscribe { seatTypes ->
                    seatTypes.adaSeatTypes.forEach {
                        // Each seat type is copied rather than changed in place, and one update
                        // call is made per accessible seat type.
                        dependencies.listingFiltersController.updateSeatType(it.copy(enabled = enabled))
                    }
                }
            }

            is PillData.PackageType.Bundle -> togglePackageTypeFilters(
                pillViewModel,
                ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.BUNDLE
            )

            is PillData.PackageType.Prime -> {
                // The analytics flag records the state after the tap: true when the pill was
                // NORMAL and the filter is being switched on.
                val isFilterToggle = (pillViewModel.state == NORMAL)

                // The analytics call runs only when the event Single emits, while the setPrime
                // call below runs at once without waiting for it.
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.trackPrimeFilterToggled(
                            event = event,
                            checked = isFilterToggle
                        )
                    }
                )
                // Receives the same value as isFilterToggle, so the analytics flag and the filter
                // change always agree.
                dependencies.listingFiltersController.setPrime(
                    isPrime = pillViewModel.state == NORMAL
                )
            }

            is PillData.PackageType.Vip -> togglePackageTypeFilters(
                pillViewModel,
                ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP
            )

            is PillData.PackageType.VipAndPrime -> togglePackageTypeFilters(
                pillViewModel,
                ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType.VIP_AND_PRIME
            )

            is PillData.Perks -> {
                // Perks, quantity, sections and fees pills all log the same pinned-pill tap with
                // the event id, then open their screen through a callback that does not wait for
                // the event.
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.eventListingsPackagesPinnedPillTapped(
                            eventId = event.id,
                            pinnedPill = pillViewModel.pill
                        )
                    }
                )
                dependencies.onPerksPressed()
            }

            is PillData.QuantityPrompt -> {
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.eventListingsPackagesPinnedPillTapped(
                            eventId = event.id,
                            pinnedPill = pillViewModel.pill
                        )
                    }
                )
                dependencies.onQuantityPressed()
            }

            is PillData.Sections -> {
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.eventListingsPackagesPinnedPillTapped(
                            eventId = event.id,
                            pinnedPill = pillViewModel.pill
                        )
                    }
                )
                dependencies.onSectionsPressed()
            }

            is PillData.ShowOrHideResale -> {
                // Worked example: with defaultPrimaryOnly true and the pill NORMAL this is true,
                // giving PRIMARY_AND_OFFICIAL_RESALE; with the pill active it is false, giving
                // PRIMARY_ONLY. With defaultPrimaryOnly false the two results swap.
                val primaryAndOfficialResale = run {
                    // the pill data is used to define what happens if you click on it _right now_
                    // if the pill is active, then we know we intend to disable it
                    // therefore we should look at the inverse of the default primary only, which becomes "primaryAndResale"
                    val nextStateDefaultPrimaryOnly = pillViewModel.state == NORMAL

                    if (nextStateDefaultPrimaryOnly) {
                        data.defaultPrimaryOnly
                    } else {
                        !data.defaultPrimaryOnly
                    }
                }

                val choice = if (primaryAndOfficialResale) {
                    TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_AND_OFFICIAL_RESALE
                } else {
                    TsmEnumEventListingsPrimaryResaleChoice.PRIMARY_ONLY
                }
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.changeListingsPrimaryResaleChoice(
                            event = event,
                            choice = choice
                        )
                    }
                )
                // The argument is always the inverse of primaryAndOfficialResale, so the logged
                // choice matches the filter: in the first example above, setPrimaryOnly gets
                // false.
                dependencies.listingFiltersController.setPrimaryOnly(
                    when {
                        pillViewModel.state == NORMAL -> {
                            !data.defaultPrimaryOnly
                        }

                        else -> {
                            data.defaultPrimaryOnly
                        }
                    }
                )
            }

            is PillData.WithFeesOption -> {
                disposables.add(
                    dependencies.event.subscribe { event ->
                        dependencies.eventAnalytics.eventListingsPackagesPinnedPillTapped(
                            eventId = event.id,
                            pinnedPill = pillViewModel.pill
                        )
                    }
                )
                dependencies.onPricePressed()
            }
        }.let {}
    }

    /**
     * Opens the packages sheet for the given type before logging the tap; it does not change any
     * filter itself, leaving that to whatever handles the sheet.
     */
    public fun togglePackageTypeFilters(
        pillViewModel: PillViewModel,
        packagesBottomSheetType: ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType,
    ) {
        dependencies.onPackagesPressed(packagesBottomSheetType)

        disposables.add(
            dependencies.event.subscribe { event ->
                dependencies.eventAnalytics.eventListingsPackagesPinnedPillTapped(
                    eventId = event.id,
                    pinnedPill = pillViewModel.pill
                )
            }
        )
    }

    /**
     * Rebuilds the whole list, replacing every entry whose pill id equals the argument's pill id.
     * For example, with [A(id 1), B(id 2)] and a call for a model with id 2, the result is [A,
     * that model with the new state and label]. An omitted whyWarning sets the label to null,
     * clearing any earlier one. With no match, an equal list is still pushed, so subscribers see a
     * re-emission.
     */
    public fun updatePillViewModel(
        pillViewModel: PillViewModel,
        state: PillViewModel.State,
        whyWarning: String? = null,
        info: String? = null
    ) {
        pillViewModelRelay.accept(
            pillViewModelRelay.value.orEmpty()
                .map { targetViewModel ->
                    if (targetViewModel.pill.id == pillViewModel.pill.id) {
                        // The new model takes its pill from the argument, not from the entry it
                        // replaces. The view model has one caption, so info is not kept.
                        pillViewModel.copy(
                            state = state,
                            customLabel = whyWarning,
                        )
                    } else {
                        // Entries that do not match are kept as the same instances.
                        targetViewModel
                    }
                }
                .toImmutableList()
        )
    }

    /* Wiring */

    public data class Dependencies(
        val listingFiltersController: ListingFiltersController,
        val priceGraphController: PriceGraphController,
        val packagesController: ListingsPackagesController,
        val lastPriceRelay: BehaviorRelay<CurrentMinMaxPrice>,
        val eventAnalytics: EventAnalyticsImpl,
        val event: Single<Event>,
        val resources: Resources,
        val accessCodeProvider: AccessCodeProvider,
        val priceDisplayHelper: PriceDisplayHelper,
        val currencyHolder: EventCurrencyHolder,
        val onPillsUpdated: (ImmutableList<PillViewModel>) -> Unit,
        val onQuantityPressed: () -> Unit,
        val onPricePressed: () -> Unit,
        val onPerksPressed: () -> Unit,
        val onSectionsPressed: () -> Unit,
        val onAccessCodePressed: () -> Unit,
        val onPackagesPressed: (packagesBottomSheetType: ComposeVipAndPrimeFiltersBottomSheet.PackagesBottomSheetType) -> Unit,
    )
}
