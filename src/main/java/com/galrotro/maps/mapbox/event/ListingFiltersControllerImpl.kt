/*
 * Holds the current listing filter state in a relay and turns each change, together with the
 * latest listings, into a filtered and sorted list that is published through filteredListings. The
 * constructor wires everything up. It resets the state to defaults, derives the sort comparator
 * from the state, forwards the pricing option to pricingHelper, and merges seat-type and package
 * updates from their controllers back into the state. Each setter copies the current
 * ListingFilters with one field changed and pushes the copy, so setters have no effect while the
 * relay is still empty. The read methods map one field of the state, and most of them drop
 * repeated values.
 */
package com.galrotro.maps.mapbox.event

import android.annotation.SuppressLint

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.listings.ListingFiltersController
import com.galrotro.maps.listings.PackageViewModel
import com.galrotro.maps.listings.SeatTypeGroup
import com.galrotro.maps.listings.SeatTypeMeta
import com.galrotro.maps.mapbox.PromoCodeEligiblePinningController
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.util.EventUserPreferences

import io.reactivex.BackpressureStrategy.LATEST
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Flowables

import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by the subscribe calls in init are not kept, which is the result lint
 * would otherwise flag.
 */
@SuppressLint("CheckResult")
internal class ListingFiltersControllerImpl(
    listingsSource: Observable<List<VisualListingViewModel>>,
    val eventUserPreferences: EventUserPreferences,
    val pricingHelper: PricingHelper,
    val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    val workScheduler: Scheduler,
    val publishScheduler: Scheduler,
    val logger: Logger,
    val listingsPackagesController: ListingsPackagesController,
    val listingSeatTypesController: ListingSeatTypesController,
) : ListingFiltersController {
    /**
     * Single holder of the filter state; it stays empty until the reset subscription at the end of
     * init fires.
     */
    internal val listingFilters = BehaviorRelay.create<ListingFilters>()
    /**
     * Always the comparator for the current sort, and read by sort().
     */
    internal val sortComparator = BehaviorRelay.create<Comparator<VisualListingViewModel>>()
    /**
     * Holds the last published result, which is replayed to each new subscriber.
     */
    internal val filteredListings = BehaviorRelay.create<List<VisualListingViewModel>>()
    private val resetRelay = BehaviorRelay.create<Unit>()

    /**
     * Read once at construction and used only when there are no previous filters to take the
     * pricing option from.
     */
    internal var defaultPricingOption: PricingOption = eventUserPreferences.getPricingOption()

    init {
        reset()

        // currentSort drops repeats, so the comparator, and with it a re-sort, changes only when
        // the sort method changes.
        currentSort()
            .map { it.getComparator() }
            .subscribe(sortComparator)

        val listings = listingsSource
            .doOnNext {
                logger.d("mapbox", "ListingFiltersController Received: ${it.size} listings")
            }

        // filters() does not drop repeats, so pricingHelper is set again on every filter emission,
        // even one with an unchanged option.
        filters()
            .map { it.pricingOption }
            .subscribe {
                pricingHelper.setPricingOption(it)
            }

        // Relies on ListingFilters equality, so pushing a copy with equal fields does not rerun
        // filtering.
        val filters = listingFilters.distinctUntilChanged()

        // Emits only after both listings and filters have emitted. throttleLast keeps only the
        // last pair in each 25 ms window, so a reset followed by a seat-type update within that
        // window filters once. A listing survives only if it passes every check: price and
        // expected value inside the second element of their ranges, ticket count, e-ticket,
        // primary, promo and package rules, at least one shared collection when any are selected,
        // and its own seat-type flag.
        Flowables.combineLatest(
            listings.toFlowable(LATEST),
            filters.toFlowable(LATEST)
        )
            .throttleLast(25, TimeUnit.MILLISECONDS)
            .doOnNext {
                logger.d(
                    "mapbox",
                    "ListingFiltersController Processing: ${it.first.size} listings"
                )
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .flatMap { (visibleListings, priceFilters) ->
                Flowable.fromIterable(visibleListings)
                    .filter { listing -> priceFilters.visibleRange.second.contains(listing.listing.displayPricing.amount) }
                    .filter { listing -> priceFilters.isNumTicketsVisible(listing.listing.quantity) }
                    .filter { listing -> priceFilters.isETicketVisible(listing.listing.isEticket) }
                    .filter { listing -> priceFilters.isPrimaryOnlyVisible(listing.listing.isPrimary) }
                    .filter { listing -> priceFilters.isPromoCodeEligibleOnlyVisible(listing.listing.isPromoCodeEligible) }
                    .filter { listing -> priceFilters.expectedMinMaxSelectedRange.second.contains(listing.listing.expectedValue) }
                    .filter { listing -> priceFilters.isPackageDealVisible(listing.listing) }
                    .filter { listing -> priceFilters.collections.isEmpty() || listing.listing.collections.intersect(priceFilters.collections).isNotEmpty() }
                    .filter { listing -> listing.listing.isVisibleBySeatTypeFilters }
                    .toList()
                    .toFlowable()
            }
            .compose(sort())
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext {
                // This runs after observeOn(publishScheduler), so the log and the emission below
                // happen on that scheduler.
                logger.d("mapbox", "ListingFiltersController Emitting: ${it.size} listings")

                // Subscribers of filteredListings() therefore receive each list on
                // publishScheduler.
                filteredListings.accept(it)
            }
            .subscribe()

        // Seat-type updates are merged into the current state, and any that arrive while the state
        // is still empty are ignored.
        listingSeatTypesController.seatTypes
            .subscribe {
                listingFilters.value?.let { currentFilters ->
                    listingFilters.accept(currentFilters.copy(seatTypeFilters = it))
                }
            }

        // Package changes reach the state only through this path, including those made by setPrime
        // and updatePackage(s).
        listingsPackagesController.packageViewModels
            .subscribe {
                listingFilters.value?.let { currentFilters ->
                    listingFilters.accept(currentFilters.copy(packageViewModels = it))
                }
            }

        // A new package clears both price bounds back to unset.
        listingsPackagesController.newPackageNotifications
            .subscribe {
                setPrices(CurrentMinMaxPrice(null, null))
            }

        resetRelay.subscribe {
            // Defaults are built from the current state so that the pricing option and bundle
            // packages survive a reset.
            listingFilters.accept(getDefaultFilters(listingFilters.value))
        }
    }

    // Builds the reset state; bundle packages keep their state, all other packages are switched off
    internal fun getDefaultFilters(filters: ListingFilters?): ListingFilters {
        // When filters is null this gives null, which becomes an empty set below.
        val packageViewModels = filters?.packageViewModels?.map {
            if (it.listingsPackage.packagePriceType != ListingsPackage.PackagePriceType.Bundle) {
                it.copy(isActive = false)
            } else {
                it
            }
        }

        // The sort comes from preferences at call time, so a SORT_BY_BEST_SEAT chosen through
        // setSort, which is never saved, is replaced on reset.
        return ListingFilters(
            requestedNumTickets = 0L,
            isEticketOnly = false,
            prices = CurrentMinMaxPrice(null, null),
            expectedValues = CurrentMinMaxExpectedValue(null, null),
            isPromoCodeEligibleOnly = false,
            sort = eventUserPreferences.getListingSortMethod(),
            pricingOption = filters?.pricingOption ?: defaultPricingOption,
            packageViewModels = packageViewModels?.toSet() ?: emptySet(),
            seatTypeFilters = listingSeatTypesController.seatTypesInResetState,
            collections = emptySet(),
            primaryOnly = false,
        )
    }

    /**
     * Getters like this one emit the current field at once, because the relay replays its value,
     * and after that only on change.
     */
    override fun collections(): Observable<Set<String>> {
        return listingFilters
            .map { it.collections }
            .distinctUntilChanged()
    }

    override fun currentSort(): Observable<ListingSortMethod> {
        return listingFilters
            .map { it.sort }
            .distinctUntilChanged()
    }

    override fun eTickets(): Observable<Boolean> {
        return listingFilters
            .map { it.isEticketOnly }
            .distinctUntilChanged()
    }

    override fun expectedValues(): Observable<CurrentMinMaxExpectedValue> {
        return listingFilters
            .map { it.expectedValues }
            .distinctUntilChanged()
    }

    /**
     * Returns the relay itself, so callers can push into it as well as observe it.
     */
    override fun filteredListings(): BehaviorRelay<List<VisualListingViewModel>> {
        return filteredListings
    }

    override fun filters(): Observable<ListingFilters> {
        return listingFilters.cast(ListingFilters::class.java)
    }

    override fun isCustomized(): Observable<Boolean> {
        // Defaults are rebuilt from the same filters, so a changed pricing option or bundle
        // package state alone never counts as customized. Repeated values are not dropped.
        return filters().map { currentFilters -> currentFilters != getDefaultFilters(currentFilters) }
    }

    override fun isPrimaryOnly(): Observable<Boolean> {
        // Unlike the other getters, this one emits on every state change, even when primaryOnly is
        // unchanged.
        return listingFilters.map { it.primaryOnly }
    }

    override fun numTickets(): Observable<Long> {
        return listingFilters
            .map { it.requestedNumTickets }
            .distinctUntilChanged()
    }

    override fun packages(): Observable<Set<PackageViewModel>> {
        return listingFilters
            .map { it.packageViewModels }
            .distinctUntilChanged()
    }

    override fun prices(): Observable<CurrentMinMaxPrice> {
        return listingFilters
            .map { it.prices }
            .distinctUntilChanged()
    }

    override fun pricingOption(): Observable<PricingOption> {
        return listingFilters
            .map { it.pricingOption }
            .distinctUntilChanged()
    }

    /**
     * Emits true only when the filter is off and the pin value is false. For example, only=false
     * and pinned=false give false, which maps to true, while only=true gives false. Nothing is
     * emitted until the pinning observable has emitted once.
     */
    override fun promoCodeEligibleOnly(): Observable<Boolean> {
        return listingFilters
            .map { it.isPromoCodeEligibleOnly }
            .withLatestFrom(
                promoCodeEligiblePinningController.isPromoCodeEligiblePinned()
            ) { isPromoCodeEligibleOnly: Boolean, isPromoCodeEligiblePinned: Boolean? ->
                isPromoCodeEligibleOnly || isPromoCodeEligiblePinned == null || isPromoCodeEligiblePinned
            }
            .map { it == false }
            .distinctUntilChanged()
    }

    override fun reset() {
        // Defaults are applied by the resetRelay subscription in init and not here.
        resetRelay.accept(Unit)
    }

    override fun seatTypes(): Observable<SeatTypeGroup> {
        return listingFilters
            .map { it.seatTypeFilters }
            .distinctUntilChanged()
    }

    override fun setCollections(collections: LinkedHashSet<String>) {
        // When the state is empty this call does nothing. The same holds for the other setters.
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    collections = collections
                )
            )
        }
    }

    override fun setEtickets(isEticketsOnly: Boolean) {
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    isEticketOnly = isEticketsOnly
                )
            )
        }
    }

    override fun setExpectedValues(expectedValues: CurrentMinMaxExpectedValue) {
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    expectedValues = expectedValues
                )
            )
        }
    }

    override fun setNumTickets(requestedNumTickets: Long) {
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    requestedNumTickets = requestedNumTickets
                )
            )
        }
    }

    override fun setPrices(prices: CurrentMinMaxPrice) {
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    prices = prices
                )
            )
        }
    }

    override fun setPricingOption(pricingOption: PricingOption, persist: Boolean) {
        // pricingHelper is updated even when there is no state. The preference is saved only when
        // persist is true and the state exists.
        pricingHelper.setPricingOption(pricingOption)

        listingFilters.value?.let {
            if (persist) {
                eventUserPreferences.setPricingOption(pricingOption)
            }
            listingFilters.accept(
                it.copy(
                    pricingOption = pricingOption
                )
            )
        }
    }

    override fun setPrimaryOnly(isPrimaryOnly: Boolean) {
        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    primaryOnly = isPrimaryOnly
                )
            )
        }
    }

    override fun setPrime(toActive: Boolean) {
        listingFilters.value?.let {
            val updatedPackages = it.packageViewModels
                .map { existingPackage ->
                    if (existingPackage.listingsPackage.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
                        return@map existingPackage.copy(isActive = toActive)
                    }
                    return@map existingPackage
                }.toSet()

            listingsPackagesController.processPackageUpdates(updatedPackages)
        }
    }

    override fun setPromoCodeEligibleOnly(isPromoCodeEligible: Boolean) {
        // Pins the filter whichever value is passed.
        promoCodeEligiblePinningController.setPromoCodeEligiblePinned()

        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    isPromoCodeEligibleOnly = isPromoCodeEligible
                )
            )
        }
    }

    override fun setSort(sort: ListingSortMethod) {
        // SORT_BY_BEST_SEAT is applied to the state but never saved as the user preference.
        if (sort != ListingSortMethod.SORT_BY_BEST_SEAT) {
            eventUserPreferences.setListingSortMethod(sort)
        }

        listingFilters.value?.let {
            listingFilters.accept(
                it.copy(
                    sort = sort
                )
            )
        }
    }

    override fun sort(): FlowableTransformer<List<VisualListingViewModel>, List<VisualListingViewModel>> {
        // A new comparator re-sorts the latest filtered list without filtering it again. Nothing
        // is emitted before the first comparator.
        return FlowableTransformer { upstream ->
            Flowables.combineLatest(upstream, sortComparator.toFlowable(LATEST))
                .map { (listings, comparator) -> listings.sortedWith(comparator) }
        }
    }

    override fun updatePackage(packageViewModel: PackageViewModel) {
        listingsPackagesController.processPackageUpdates(setOf(packageViewModel))
    }

    override fun updatePackages(packageViewModels: Set<PackageViewModel>) {
        listingsPackagesController.processPackageUpdates(packageViewModels)
    }

    override fun updatePackagesWithPriceTypes(priceTypes: Set<ListingsPackage.PackagePriceType>) {
        // For example, {Prime} sends every Prime package as active. Packages of other types are
        // not sent, and this call does not deactivate them.
        val packageUpdates = listingsPackagesController.packages
            .filter {
                priceTypes.contains(it.packagePriceType)
            }
            .map {
                PackageViewModel(
                    listingsPackage = it,
                    isActive = true,
                )
            }
            .toSet()

        listingsPackagesController.processPackageUpdates(packageUpdates)
    }

    override fun updateSeatType(seatTypeMeta: SeatTypeMeta) {
        listingSeatTypesController.processSeatTypeUpdate(seatTypeMeta)
    }

    override fun updateSeatTypes(seatTypeGroup: SeatTypeGroup) {
        // As with a single update, the state changes only once the controller emits seatTypes.
        listingSeatTypesController.processSeatTypeUpdates(seatTypeGroup)
    }
}
