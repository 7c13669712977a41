/*
 * Holds one listing-filter state per event in a BehaviorRelay and turns it, together with the
 * incoming listings, into a filtered and sorted listings stream. The init block wires the whole
 * pipeline. The chosen sort method and the event give a comparator. Listings and the event are
 * handed to the packages and seat-types controllers, whose outputs are copied back into the filter
 * state. Listings and filters are then sampled, filtered on the work scheduler, sorted with the
 * latest comparator and published on the publish scheduler. Every setter copies the current filter
 * value with one field changed, so setters do nothing until the first reset has produced defaults.
 */
package com.galrotro.android.listings.presentation

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.listings.core.EventUserPreferences
import com.galrotro.android.listings.core.PricingHelper
import com.galrotro.android.listings.core.PromoCodeEligiblePinningController
import com.galrotro.android.userpreferences.PricingPreferenceRepositoryImpl
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage.PackagePriceType
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * The Disposables returned by the subscribe calls in init are not kept, so those subscriptions
 * last as long as their sources emit; the annotation silences the lint check on the discarded
 * results.
 */
@SuppressLint("CheckResult")
internal class ListingFiltersControllerImpl(
    listingsSource: Observable<ImmutableList<Listing>>,
    private val eventUserPreferences: EventUserPreferences,
    private val pricingHelper: PricingHelper,
    pricingPreferenceRepository: PricingPreferenceRepositoryImpl,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    internal val logger: Logger,
    private val listingsPackagesController: ListingsPackagesController,
    private val listingSeatTypesController: ListingSeatTypesController,
    eventSource: Single<Event>,
) : ListingFiltersController {

    /**
     * Exposed under the repository interface type; within this class, reads and writes of the
     * saved pricing option go through it.
     */
    internal val pricingPreferenceRepository: PricingPreferenceRepository = pricingPreferenceRepository

    /**
     * Current filter state and the single input for filtering; it has no value until the reset
     * pipeline first emits defaults.
     */
    private val listingFilters: BehaviorRelay<ListingFilters> = BehaviorRelay.create()
    /**
     * Filled by the sort pipeline; the sorting combineLatest publishes nothing until this has a
     * value.
     */
    private val sortComparator: BehaviorRelay<Comparator<in Listing>> = BehaviorRelay.create()
    /**
     * Output of the pipeline: the filtered and sorted listings, replayed to new subscribers.
     */
    internal val filteredListings: BehaviorRelay<ImmutableList<Listing>> = BehaviorRelay.create()
    /**
     * Each Unit pushed here rebuilds the default filters through the switchMap at the end of init.
     */
    private val resetRelay: BehaviorRelay<Unit> = BehaviorRelay.create()
    private val event: Observable<Event>

    init {
        // The Single becomes a one-item Observable so it can join combineLatest, which keeps
        // combining later listings and sort changes with that single event.
        this.event = Observable.fromPublisher(eventSource.toFlowable())

        // reset runs before resetRelay has a subscriber, but the BehaviorRelay replays this Unit
        // to the switchMap subscribed below, so the first defaults are still built.
        reset()

        // Sort

        Observable
            .combineLatest(
                currentSort(),
                event,
                BiFunction { sortMethod: ListingSortMethod, event: Event ->
                    sortMethod to event
                }
            )
            .map { (sortMethod, event) ->
                getSortComparator(sortMethod, event)
            }
            .subscribe(sortComparator)

        // Filter

        val listingsWithEvent = Observable
            .combineLatest(
                listingsSource,
                event,
                BiFunction { listings: ImmutableList<Listing>, event: Event ->
                    listings to event
                }
            )
            .doOnNext { (listings, event) ->
                listingsPackagesController.setListings(listings, event)
                // These side effects run once per emission for each subscriber of
                // listingsWithEvent; in this class, its only subscriber is the filtering chain
                // further down.
                listingSeatTypesController.setListings(listings)
            }

        // Diagnostic only: it logs the saved option next to the event default, and any error turns
        // into a pair of empty strings so the subscription cannot fail.
        Single.just(pricingPreferenceRepository.getPricingOption().toString())
            .zipWith(
                event.firstOrError().map { it.pricingConfiguration.defaultPricingOption.name },
                BiFunction { saved: String, default: String ->
                    saved to default
                }
            )
            .onErrorReturn { "" to "" }
            .subscribe { (saved, default) ->
                logger.d(TAG) { "Saved pricing option: $saved, default pricing option: $default" }
            }

        // Mutable flag captured by the filter lambda below; it is true after the first pair has
        // been seen.
        var once = false

        Observable
            .combineLatest(
                listingFilters.map { it.pricingOption },
                getDefaultPricingOption().toObservable(),
                BiFunction { filterPricing: PricingOption?, defaultPricing: PricingOption -> filterPricing to defaultPricing }
            )
            // Lets the first pair through, then only pairs without a chosen option or matching the default
            .filter {
                // Trace: the first pair (A, D) passes, so A is saved; a later (B, D) with B
                // different from D is dropped; a later (null, D) saves D; a later (D, D) saves D.
                // distinctUntilChanged then skips writing the same option twice in a row.
                val isFirst = !once
                once = true
                isFirst || it.first == null || it.first == it.second
            }
            .map { it.first ?: it.second }
            .distinctUntilChanged()
            .subscribe { selectedPricingOption ->
                pricingPreferenceRepository.setPricingOption(selectedPricingOption)
            }

        // distinctUntilChanged stops identical filter copies, such as a seat-type update that
        // repeats the same group, from re-running the filter pass.
        val filters = listingFilters.distinctUntilChanged().toFlowable(BackpressureStrategy.LATEST)
        // sample emits the latest (listings, filters) pair at most once per 16 ms on the
        // computation scheduler, so a burst of filter changes collapses into one filtering pass.
        Flowable
            .combineLatest(
                listingsWithEvent.toFlowable(BackpressureStrategy.LATEST),
                filters,
                BiFunction { (listings, _): Pair<ImmutableList<Listing>, Event>, listingFilters: ListingFilters ->
                    listings to listingFilters
                }
            )
            .sample(16L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .doOnNext { (listings, listingFilters) ->
                logger.d(TAG) { "Applying filters to ${listings.size} listings: $listingFilters" }
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .flatMap { (listings, filter) ->
                val filteredListings = listings
                    .filter { listing -> filter.test(listing) }
                    .toImmutableList()

                // flatMap over Flowable.just works as a plain map here and emits exactly one list
                // per sampled pair.
                logger.v(TAG) { "After filter: ${filteredListings.size}" }

                Flowable.just(filteredListings)
            }
            .compose { flowable ->
                Flowable
                    .combineLatest(
                        flowable,
                        sortComparator.toFlowable(BackpressureStrategy.LATEST),
                        BiFunction { listings: ImmutableList<Listing>, sortMethod: Comparator<in Listing> ->
                            listings to sortMethod
                        }
                    )
                    .flatMap { (listings, sortMethod) ->
                        val filteredAndSortedListings = listings.sortedWith(sortMethod).toImmutableList()
                        // Because the filtered lists are combined with sortComparator, a new
                        // comparator re-sorts the last filtered list without filtering again.
                        Flowable.just(filteredAndSortedListings)
                    }
            }
            // ensure latest listings are fetched
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .subscribe(
                { listings ->
                    filteredListings.accept(listings)
                },
                { logger.w(TAG, it) }
            )

        // Seat-type changes made through the seat-types controller come back here and are folded
        // into the filter state, provided a filter value already exists.
        listingSeatTypesController.seatTypes
            .subscribe { seatTypeGroup ->
                listingFilters.value?.let { filters ->
                    listingFilters.accept(filters.copy(seatTypes = seatTypeGroup))
                }
            }

        // Package selections take the same round trip: update calls go to the packages controller,
        // and its resulting view models replace the packages in the filters.
        listingsPackagesController.packageViewModels
            .subscribe { packagesViewModels ->
                listingFilters.value?.let { filters ->
                    listingFilters.accept(filters.copy(packageViewModels = packagesViewModels))
                }
            }

        // Only CustomPackageAvailable notifications act; any other notification type returns early
        // and is ignored.
        listingsPackagesController.newPackageNotifications
            .subscribe { newPackageNotification ->
                val newPackage = (newPackageNotification as? NewPackageNotification.CustomPackageAvailable)
                    ?: return@subscribe

                // This goes back through processPackageUpdates, so the new package reaches the
                // filters through the packageViewModels subscription above.
                updatePackage(newPackage.packageViewModel)
            }

        // switchMap drops a pending wait for the default pricing option when another reset
        // arrives, so only the newest reset writes defaults; the current filter value is passed in
        // so parts of it can be carried over.
        resetRelay.switchMap {
            getDefaultPricingOption().toObservable().map { defaultPricingOption ->
                getDefaultFilters(listingFilters.value, defaultPricingOption)
            }
        }
            .subscribe {
                // This replaces the whole filter state, and that drives both the filtering chain
                // and the pricing-persist chain.
                listingFilters.accept(it)
            }
    }

    /**
     * Picks a comparator by sort method. When the event has consensus-enabled sections, ties are
     * also broken by consensus version, listing version and rating. A missing consensus version
     * counts as -1, so such listings come first in ascending orders and last in descending ones.
     */
    private fun getSortComparator(sortMethod: ListingSortMethod, event: Event): Comparator<Listing> =
        if (event.consensusEnabledSections.isEmpty()) {
            // The suppression has no effect on the when expression; the comparators are built with
            // their types inferred.
            @Suppress("UNCHECKED_CAST")
            when (sortMethod) {
                ListingSortMethod.SORT_BY_PRICE_LOW_TO_HIGH,
                ListingSortMethod.SORT_BY_SECTION_NO_CATEGORY_PRICE_LOW_TO_HIGH -> compareBy(Listing::rawPrice)

                ListingSortMethod.SORT_BY_PRICE_HIGH_TO_LOW -> compareByDescending(Listing::rawPrice)

                // The pricing option is read from the repository on every comparison, so the
                // sorted order follows the option saved at the moment the sort runs.
                ListingSortMethod.SORT_BY_ADJUSTED_PRICE -> compareBy<Listing> { listing ->
                    pricingHelper.getTotalListingPrice(
                        listing = listing,
                        pricingOption = pricingPreferenceRepository.getPricingOption(),
                    )
                }

                ListingSortMethod.SORT_BY_SECTION_NO_CATEGORY_PRICE_HIGH_TO_LOW -> compareByDescending(Listing::rawPrice)

                // The higher rating comes first; among equal ratings the lower raw price comes
                // first.
                ListingSortMethod.SORT_BY_BEST_SEAT -> {
                    compareByDescending<Listing> { listing -> listing.rating }
                        .thenBy(Listing::rawPrice)
                }

                else -> compareBy(Listing::rawPrice)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            when (sortMethod) {
                // Example: two listings at the same price with consensus versions 3 and none; the
                // one without a version (-1) sorts first, then listing version and rating decide
                // any further tie.
                ListingSortMethod.SORT_BY_PRICE_LOW_TO_HIGH,
                ListingSortMethod.SORT_BY_SECTION_NO_CATEGORY_PRICE_LOW_TO_HIGH -> compareBy(Listing::rawPrice)
                    .thenBy { listing ->
                        listing.consensusInfo?.consensusAction?.consensusVersion ?: -1
                    }
                    .thenBy { listing -> listing.listingVersion }
                    .thenBy { listing -> listing.rating }

                // All tie-breakers here run in descending order, so at equal price the highest
                // consensus version comes first.
                ListingSortMethod.SORT_BY_PRICE_HIGH_TO_LOW -> compareByDescending(Listing::rawPrice)
                    .thenByDescending { listing ->
                        listing.consensusInfo?.consensusAction?.consensusVersion ?: -1
                    }
                    .thenByDescending { listing -> listing.listingVersion }
                    .thenByDescending { listing -> listing.rating }

                // The adjusted total is compared ascending, but its tie-breakers run descending,
                // which is the reverse of the low-to-high price order above.
                ListingSortMethod.SORT_BY_ADJUSTED_PRICE -> compareBy<Listing> { listing ->
                    pricingHelper.getTotalListingPrice(
                        listing,
                        pricingPreferenceRepository.getPricingOption(),
                    )
                }
                    .thenByDescending { listing ->
                        listing.consensusInfo?.consensusAction?.consensusVersion ?: -1
                    }
                    .thenByDescending { listing -> listing.listingVersion }
                    .thenByDescending(Listing::rating)

                ListingSortMethod.SORT_BY_SECTION_NO_CATEGORY_PRICE_HIGH_TO_LOW -> compareByDescending(Listing::rawPrice)
                    .thenByDescending { listing ->
                        listing.consensusInfo?.consensusAction?.consensusVersion ?: -1
                    }
                    .thenByDescending { listing -> listing.listingVersion }
                    .thenByDescending(Listing::rating)

                // Rating descending leads; only among equal ratings and prices do consensus
                // version and listing version decide, both ascending.
                ListingSortMethod.SORT_BY_BEST_SEAT -> {
                    compareByDescending<Listing> { listing -> listing.rating }
                        .thenBy(Listing::rawPrice)
                        .thenBy { listing ->
                            listing.consensusInfo?.consensusAction?.consensusVersion ?: -1
                        }
                        .thenBy { listing -> listing.listingVersion }
                }

                else -> compareBy(Listing::rawPrice)
            }
        }

    // Only bundle package selections survive a reset; every other filter returns to its default.
    private fun getDefaultFilters(filters: ListingFilters?, pricingOption: PricingOption): ListingFilters {
        // With no previous filters, packageViewModels is null and the defaults get an empty
        // package set.
        val packageViewModels = filters?.packageViewModels?.map { packageViewModel ->
            if (packageViewModel.listingsPackage.packagePriceType != PackagePriceType.Bundle) {
                packageViewModel.copy(
                    isSelected = false,
                )
            } else {
                packageViewModel
            }
        }

        // Positional arguments must follow the order of the ListingFilters constructor. A chosen
        // pricing option survives the reset and falls back to the event default only when none is
        // set. Seat types come from the controller's reset state.
        return ListingFilters(
            0L,
            false,
            CurrentMinMaxPrice(),
            CurrentMinMaxExpectedValue(),
            false,
            eventUserPreferences.getListingSortMethod(),
            filters?.pricingOption ?: pricingOption,
            packageViewModels?.toImmutableSet() ?: persistentSetOf(),
            listingSeatTypesController.getSeatTypesInResetState(),
            persistentSetOf(),
            false,
        )
    }

    /**
     * Only signals the reset relay; the defaults are applied asynchronously, once the event
     * supplies its default pricing option.
     */
    override fun reset() {
        resetRelay.accept(Unit)
    }

    /**
     * The relay itself is returned, so a caller can accept values directly without going through
     * these setters.
     */
    override fun filteredListings(): BehaviorRelay<ImmutableList<Listing>> = filteredListings

    /**
     * Same as above: values accepted here feed straight into filtering, sorting and pricing
     * persistence.
     */
    override fun filters(): BehaviorRelay<ListingFilters> = listingFilters

    override fun eTickets(): Observable<Boolean> = listingFilters
        .map { it.eTickets }
        .distinctUntilChanged()

    /**
     * Like every setter below, this is a no-op while the relay has no value yet.
     */
    override fun setEtickets(eTickets: Boolean) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    eTickets = eTickets,
                ),
            )
        }
    }

    override fun expectedValues(): Observable<CurrentMinMaxExpectedValue?> = listingFilters
        .map { it.currentMinMaxExpectedValue }
        .distinctUntilChanged()

    override fun setExpectedValues(currentMinMaxExpectedValue: CurrentMinMaxExpectedValue) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    currentMinMaxExpectedValue = currentMinMaxExpectedValue,
                ),
            )
        }
    }

    override fun numTickets(): Observable<Long?> = listingFilters
        .map { it.numTickets }
        .distinctUntilChanged()

    override fun setNumTickets(numTickets: Long) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    numTickets = numTickets,
                ),
            )
        }
    }

    override fun prices(): Observable<CurrentMinMaxPrice?> = listingFilters
        .map { it.currentMinMaxPrice }
        .distinctUntilChanged()

    override fun setPrices(currentMinMaxPrice: CurrentMinMaxPrice) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    currentMinMaxPrice = currentMinMaxPrice,
                ),
            )
        }
    }

    override fun currentSort(): Observable<ListingSortMethod> = listingFilters
        .map { it.sortMethod }
        .distinctUntilChanged()

    /**
     * Best-seat is applied to the filters but never persisted, so defaults built after a reset use
     * the last saved non-best-seat method.
     */
    override fun setSort(sortMethod: ListingSortMethod) {
        if (sortMethod != ListingSortMethod.SORT_BY_BEST_SEAT) {
            eventUserPreferences.setListingSortMethod(sortMethod)
        }
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    sortMethod = sortMethod,
                ),
            )
        }
    }

    /**
     * A Flow version of the sort pipeline in init; each collector combines its own subscriptions
     * to the sort method and the event, rather than reading the sortComparator relay.
     */
    override fun sortComparator(): Flow<Comparator<Listing>> = combine(
        flow = currentSort().asFlow(),
        flow2 = event.asFlow(),
        transform = { sortMethod, event ->
            sortMethod to event
        },
    )
        .map { (sortMethod, event) ->
            getSortComparator(sortMethod, event)
        }

    /**
     * Reports whether any filter differs from its default; the sort method and collection names
     * are not part of the check.
     */
    override fun isCustomized(): Observable<Boolean> = Observable
        .combineLatest(
            listingFilters,
            getDefaultPricingOption().toObservable(),
            BiFunction { filters: ListingFilters, defaultPricingOption: PricingOption ->
                filters to defaultPricingOption
            },
        )
        .map { (filters, defaultPricingOption) ->
            val eTicketsSelected = filters.eTickets
            // Example: numTickets 2 makes this true and so the whole result true, even with every
            // other filter at its default.
            val numTicketsSelected = filters.numTickets > 0L
            val priceRangeSelected = filters.currentMinMaxPrice != CurrentMinMaxPrice()
            val pricingOptionSelected = filters.pricingOption != defaultPricingOption
            // True as soon as any seat type ID is selected anywhere in the group.
            val sectionsSelected = filters.seatTypeGroup.getAllSelectedSeatTypeIds().isNotEmpty()
            val packagesSelected = filters.packageViewModels
                .any { it.isSelected }
            val promoCodeEligibleOnly = filters.promoCodeEligibleOnly

            eTicketsSelected ||
                numTicketsSelected ||
                priceRangeSelected ||
                pricingOptionSelected ||
                promoCodeEligibleOnly ||
                sectionsSelected ||
                packagesSelected
        }

    override fun collections(): Observable<ImmutableSet<String>> = listingFilters
        .map { it.collectionNames }
        .distinctUntilChanged()

    override fun setCollections(collections: ImmutableSet<String>) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    collectionNames = collections,
                ),
            )
        }
    }

    /**
     * Without distinctUntilChanged, this repeats the same value on every filter change.
     */
    override fun isPrimaryOnly(): Observable<Boolean> = listingFilters
        .map { it.isOnlyPrimaryListings }

    override fun setPrimaryOnly(isPrimaryOnly: Boolean) {
        listingFilters.value?.let { filters ->
            listingFilters.accept(
                filters.copy(
                    isOnlyPrimaryListings = isPrimaryOnly,
                ),
            )
        }
    }

    override fun packages(): Observable<ImmutableSet<PackageViewModel>> = listingFilters
        .map { it.packageViewModels }
        .distinctUntilChanged()

    /**
     * The filters are not changed directly; the packages controller processes the update and its
     * result comes back through the packageViewModels subscription in init.
     */
    override fun updatePackage(packageViewModel: PackageViewModel) {
        listingsPackagesController.processPackageUpdates(
            persistentSetOf(packageViewModel),
        )
    }

    override fun updatePackages(packageViewModels: ImmutableSet<PackageViewModel>) {
        listingsPackagesController.processPackageUpdates(
            packageViewModels = packageViewModels,
        )
    }

    /**
     * Builds selected view models only for packages whose price type is in types; packages of
     * other types are left out of the set passed on.
     */
    override fun updatePackagesWithPriceTypes(types: PersistentSet<PackagePriceType>) {
        val packageViewModels = listingsPackagesController.getPackages()
            .filter { listingsPackage -> listingsPackage.packagePriceType in types }
            .map { listingsPackage -> PackageViewModel(listingsPackage, isSelected = true) }
            .toImmutableSet()

        updatePackages(packageViewModels)
    }

    /**
     * Only packages of type Prime get the new selection; all others are passed through unchanged,
     * and the whole set goes to the packages controller.
     */
    override fun setPrime(isSelected: Boolean) {
        listingFilters.value?.let { filters ->
            val packages = filters.packageViewModels
                .map { packageViewModel ->
                    if (packageViewModel.listingsPackage.packagePriceType == PackagePriceType.Prime) {
                        packageViewModel.copy(
                            isSelected = isSelected,
                        )
                    } else {
                        packageViewModel
                    }
                }

            listingsPackagesController.processPackageUpdates(
                packageViewModels = packages.toImmutableSet(),
            )
        }
    }

    override fun seatTypes(): Observable<SeatTypeGroup> = listingFilters
        .map { it.seatTypeGroup }
        .distinctUntilChanged()

    /**
     * Seat-type edits are routed through the seat-types controller, and its seatTypes output
     * writes them back into the filters.
     */
    override fun updateSeatType(seatTypeMeta: SeatTypeMeta) {
        listingSeatTypesController.processSeatTypeUpdate(
            seatTypeMeta = seatTypeMeta,
        )
    }

    override fun updateSeatTypes(seatTypeGroup: SeatTypeGroup) {
        listingSeatTypesController.processSeatTypeUpdates(
            seatTypeGroup = seatTypeGroup,
        )
    }

    override fun pricingOption(): Observable<PricingOption?> = listingFilters
        .map { it.pricingOption }
        .distinctUntilChanged()

    /**
     * When and is true, the option is also saved to the repository at once; otherwise saving is
     * left to the pricing pipeline in init, which only saves a change that matches the event
     * default.
     */
    override fun setPricingOption(pricing: PricingOption, and: Boolean) {
        listingFilters.value?.let { filters ->
            if (and) {
                pricingPreferenceRepository.setPricingOption(pricing)
            }
            listingFilters.accept(
                filters.copy(
                    pricingOption = pricing,
                ),
            )
        }
    }

    /**
     * Takes the default from the first event; the Single errors if the event source completes
     * without emitting.
     */
    fun getDefaultPricingOption(): Single<PricingOption> =
        event.firstOrError().map { it.pricingConfiguration.defaultPricingOption }

    /**
     * Reports true only while promo-eligible-only is selected and promo pinning is off.
     */
    override fun promoCodeEligibleOnly(): Observable<Boolean> = Observable
        .combineLatest(
            listingFilters.map { it.promoCodeEligibleOnly },
            promoCodeEligiblePinningController.isPromoCodeEligiblePinned(),
            BiFunction { promoCodeEligibleOnly: Boolean, promoCodeEligiblePinned: Boolean ->
                promoCodeEligibleOnly to promoCodeEligiblePinned
            },
        )
        .map { (promoCodeEligibleOnly, promoCodeEligiblePinned) ->
            promoCodeEligibleOnly and !promoCodeEligiblePinned
        }
        .distinctUntilChanged()

    override fun setPromoCodeEligibleOnly(value: Boolean) {
        // Pinning is set on every call, including when value is false, and before the filter
        // change is accepted.
        promoCodeEligiblePinningController.setPromoCodeEligiblePinned()
        listingFilters.value?.let { filters ->
            listingFilters.accept(filters.copy(promoCodeEligibleOnly = value))
        }
    }

    companion object {
        const val TAG = "ListingFiltersControllerImpl"
    }
}
