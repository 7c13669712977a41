/*
 * Keeps one immutable HybridListingFilters value in a behavior relay and turns each change of it,
 * together with incoming listings and the current sort comparator, into a filtered and sorted list
 * published on filteredListings. Setters copy the current filters with one field changed and push
 * the copy; they do nothing until the first filters exist, which the reset requested in init
 * supplies. Seat types and packages change only through their own controllers, whose emissions are
 * copied back into the filters. Filtering runs on workScheduler after a 500 ms throttle, sorted
 * results are delivered on publishScheduler, and pricingHelper is kept equal to the filters'
 * pricing option because filtering and sorting both read it.
 */
package com.galrotro.maps.mapbox.hybrid

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.helper.hybrid.HybridListingsComparatorsAndFiltering
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import com.galrotro.maps.hybrid.HybridSeatTypeMeta
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.mapbox.PromoCodeEligiblePinningController
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.util.EventUserPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Flowables
import java.util.Comparator
import java.util.concurrent.TimeUnit

/**
 * This class is responsible for all query/mutations on [HybridListingFilters]. All changes made here will result in
 * the relevant listings when [filteredListings] is evaluated.
 */
@SuppressLint("CheckResult")
class HybridListingFiltersControllerImpl(
    listingsSource: Observable<ListingsResponse>,
    private val eventUserPreferences: EventUserPreferences,
    private val pricingHelper: PricingHelper,
    private val promoCodeEligiblePinningController: PromoCodeEligiblePinningController,
    private val workScheduler: Scheduler,
    private val publishScheduler: Scheduler,
    private val logger: Logger,
    private val listingsPackagesController: HybridListingsPackagesController,
    private val listingSeatTypesController: HybridListingSeatTypesController,
) : HybridListingFiltersController {

    /**
     * This is the most important relay in the whole controller.  The only way for any dependent data to change is for
     * any filters here to also change.
     */
    private val listingFilters = BehaviorRelay.create<HybridListingFilters>()

    /**
     * This is the sort comparator that is used to sort the filtered listings.
     */
    private val sortComparator = BehaviorRelay.create<Comparator<Listing>>()

    /**
     * This is the final signal to the outside world.  Whenever this emits we've filtered all the listings for
     * consumers to display.
     */
    private val filteredListings = BehaviorRelay.create<List<Listing>>()

    /**
     * The listings responses handed in by setListings, filtered like those of listingsSource.
     */
    private val setListingsRelay = BehaviorRelay.create<ListingsResponse>()

    /**
     * Reset all of the filter's parameters back to a base state.
     */
    private val resetRelay = BehaviorRelay.create<Unit>()

    /**
     * The pricing option used for reset filters that don't carry one yet.
     */
    private var defaultPricingOption: PricingOption = eventUserPreferences.pricingOption

    /**
     * The reset subscription is attached at the end of this block, so the Unit pushed by reset()
     * is only held by the behavior relay until then; when resetRelay is subscribed it replays that
     * Unit and the first default filters are created. Every subscription set up before that point
     * sees no filters until then.
     */
    init {
        // reset all of the configuration/state of the controller
        reset()

        // Each distinct sort method is turned into a comparator and stored in sortComparator,
        // where sort() and the sorting stage below read the comparator matching the latest sort.
        currentSort()
            .map { sortMethod -> HybridListingsComparatorsAndFiltering.listingsComparator(sortMethod, pricingHelper) }
            .subscribe(sortComparator)

        // Listings from the constructor source and from setListings feed the same pipeline, and
        // whichever response arrived last is the one filtered.
        val listings = Observable.merge(listingsSource, setListingsRelay).doOnNext {
            logger.d(TAG, "Received listings")
        }

        // pricingHelper is shared with the filter and comparator code, so it is kept equal to the
        // filters' pricing option; it is reassigned on every filters emission, even when only
        // another field changed.
        filters()
            .map { currentFilters -> currentFilters.pricingOption }
            .subscribe { pricingOption -> pricingHelper.pricingOption = pricingOption }

        // Equal copies pushed by the setters do not trigger a new filtering pass.
        val filters = listingFilters.distinctUntilChanged()

        // combineLatest waits until both a listings response and filters exist, then emits on a
        // change of either; throttleLast keeps only the newest pair per 500 ms window, so a burst
        // of setter calls is filtered once. Example: three price changes within 200 ms give one
        // pass using the last prices.
        val filteredByFilters = Flowables.combineLatest(
            listings.toFlowable(BackpressureStrategy.LATEST),
            filters.toFlowable(BackpressureStrategy.LATEST),
        ).throttleLast(500, TimeUnit.MILLISECONDS)
            .doOnNext {
                logger.d(TAG, "Filtering listings")
            }
            .onBackpressureLatest()
            .observeOn(workScheduler)
            .flatMap { (response, currentFilters) ->
                Flowable.just(
                    response.listings.filter { listing ->
                        HybridListingsComparatorsAndFiltering.filter(pricingHelper, currentFilters, listing)
                    },
                )
            }

        // Sorting is a separate stage, so a new comparator re-sorts the last filtered list without
        // filtering again; nothing is published until both a filtered list and a comparator exist.
        Flowable.combineLatest(
            filteredByFilters,
            sortComparator.toFlowable(BackpressureStrategy.LATEST),
            BiFunction<List<Listing>, Comparator<Listing>, Pair<List<Listing>, Comparator<Listing>>> { filtered, comparator ->
                filtered to comparator
            },
        ).flatMap { (filtered, comparator) ->
            Flowable.just(filtered.sortedWith(comparator))
        }
            .onBackpressureLatest()
            .observeOn(publishScheduler)
            .doOnNext { filteredListings.accept(it) }
            .subscribe()

        // Seat type emissions are ignored while no filters exist and are written only when they
        // differ from the current seat types, which avoids redundant filter emissions.
        listingSeatTypesController.getSeatTypes().subscribe { seatsSelected ->
            val filters = listingFilters.value ?: return@subscribe

            if (filters.seatTypes != seatsSelected) {
                listingFilters.accept(
                    // A relay emits no null
                    filters.copy(seatTypes = seatsSelected!!),
                )
            }
        }

        // updatePackages, updatePackage, updatePackagesWithPriceTypes and setPrime only hand
        // changes to the packages controller; the filters' packages change here, once
        // packageViewModels emits.
        listingsPackagesController.packageViewModels.subscribe { packages ->
            val filters = listingFilters.value ?: return@subscribe
            // The element type is not checked at run time, so this depends on packageViewModels
            // emitting sets of PackageViewModel.
            @Suppress("UNCHECKED_CAST")
            val packagesSelected = packages as Set<PackageViewModel>

            if (filters.packageViewModels != packagesSelected) {
                listingFilters.accept(
                    filters.copy(packageViewModels = packagesSelected),
                )
            }
        }

        // These notifications are only logged and never change the filters.
        listingsPackagesController.newPackageNotifications.subscribe { notification ->
            logger.d(TAG, "New package notification: $notification")
        }

        // reset everything back when this ticks off
        resetRelay.subscribe {
            // A reset keeps the current pricing option; with no filters yet, getDefaultFilters
            // falls back to defaultPricingOption and an empty package set.
            val filters = listingFilters.value

            if (filters == null) {
                val newFilters = getDefaultFilters(filters)
                listingFilters.accept(newFilters)
            } else {
                listingFilters.accept(
                    getDefaultFilters(filters).copy(
                        pricingOption = filters.pricingOption,
                    ),
                )
            }
        }
    }

    /**
     * The relay that receives all the latest listings.
     */
    override fun filteredListings(): BehaviorRelay<List<Listing>> {
        return filteredListings
    }

    /**
     * eventId is only logged; the response replaces whatever listings were last filtered,
     * whichever source they came from.
     */
    override fun setListings(eventId: Long, listings: ListingsResponse) {
        logger.d(TAG, "Listings of event $eventId")
        setListingsRelay.accept(listings)
    }

    override fun reset() {
        resetRelay.accept(Unit)
    }

    override fun filters(): Observable<HybridListingFilters> {
        // The cast only changes the static type, exposing the relay as an Observable that callers
        // cannot push into; new subscribers still get the latest filters at once.
        return listingFilters.cast(HybridListingFilters::class.java)
    }

    override fun collections(): Observable<Set<PillData.Collection>> {
        // Like the other getters built this way, it replays the current value to a new subscriber
        // and then emits only when this one field changes.
        return listingFilters.map { currentFilters -> currentFilters.collections }
            .distinctUntilChanged()
    }

    override fun expectedValues(): Observable<CurrentMinMaxExpectedValue> {
        return listingFilters.map { currentFilters -> currentFilters.dealQualities }
            .distinctUntilChanged()
    }

    override fun setExpectedValues(currentMinMaxExpectedValue: CurrentMinMaxExpectedValue) {
        // Like the other setters, this does nothing until the first reset has produced filters,
        // and it pushes a whole new filters object, which retriggers filtering after the throttle.
        listingFilters.value?.let {
            listingFilters.accept(it.copy(dealQualities = currentMinMaxExpectedValue))
        }
    }

    override fun eTickets(): Observable<Boolean> {
        return listingFilters.map { currentFilters -> currentFilters.eTickets }
            .distinctUntilChanged()
    }

    override fun setEtickets(eTickets: Boolean) {
        listingFilters.value?.let {
            listingFilters.accept(it.copy(eTickets = eTickets))
        }
    }

    /**
     * The comparator of the current sort, the one filteredListings are sorted with. The reset in
     * init has already given it a value.
     */
    override fun sort(): Comparator<Listing> {
        return sortComparator.value!!
    }

    override fun prices(): Observable<CurrentMinMaxPrice> {
        return listingFilters.map { currentFilters -> currentFilters.prices }
            .distinctUntilChanged()
    }

    override fun setPrices(currentMinMaxPrice: CurrentMinMaxPrice) {
        listingFilters.value?.let {
            listingFilters.accept(it.copy(prices = currentMinMaxPrice))
        }
    }

    override fun pricingOption(): Observable<PricingOption> {
        return listingFilters.map { currentFilters -> currentFilters.pricingOption }
            .distinctUntilChanged()
    }

    override fun setPricingOption(
        pricingOption: PricingOption,
        setAsDefaultPricingOption: Boolean,
    ) {
        // pricingHelper is updated even when no filters exist yet, while the preference and the
        // filters are written only when they do.
        pricingHelper.pricingOption = pricingOption
        listingFilters.value?.let {
            // The preference is read into defaultPricingOption only at construction, and a reset
            // keeps the current pricing option, so this write does not change what a reset of this
            // instance produces.
            if (setAsDefaultPricingOption) {
                eventUserPreferences.pricingOption = pricingOption
            }
            listingFilters.accept(it.copy(pricingOption = pricingOption))
        }
    }

    override fun numTickets(): Observable<Long> {
        return listingFilters.map { currentFilters -> currentFilters.tickets }
            .distinctUntilChanged()
    }

    override fun setNumTickets(numTickets: Long) {
        listingFilters.value?.let {
            listingFilters.accept(it.copy(tickets = numTickets))
        }
    }

    override fun isPrimaryOnly(): Observable<Boolean> {
        // Without distinctUntilChanged, this re-emits the same value on every change of any
        // filter.
        return listingFilters.map { filters -> filters.primaryOnly }
    }

    override fun setPrimaryOnly(primaryOnly: Boolean) {
        listingFilters.value?.let {
            listingFilters.accept(it.copy(primaryOnly = primaryOnly))
        }
    }

    override fun currentSort(): Observable<ListingSortMethod> {
        return listingFilters.map { currentFilters -> currentFilters.sort }
            .distinctUntilChanged()
    }

    override fun setSort(listingSortMethod: ListingSortMethod) {
        // Best-seat sort is applied to the filters but never stored, and getDefaultFilters reads
        // the sort from preferences. Example: with a stored sort A, setSort(SORT_BY_BEST_SEAT)
        // followed by reset() gives sort A again.
        if (listingSortMethod != ListingSortMethod.SORT_BY_BEST_SEAT) {
            eventUserPreferences.listingSortMethod = listingSortMethod
        }
        listingFilters.value?.let {
            listingFilters.accept(it.copy(sort = listingSortMethod))
        }
    }

    override fun promoCodeEligibleOnly(): Observable<Boolean> {
        // withLatestFrom emits nothing until the pinning observable has emitted at least once, and
        // only filters changes produce output, so a change in pinning alone shows up at the next
        // filters change.
        return listingFilters.map { currentFilters -> currentFilters.promoCode }
            .withLatestFrom(
                promoCodeEligiblePinningController.isPromoCodeEligiblePinned(),
            ) { promoCodeEligibleOnly, isPinned -> promoCodeEligibleOnly to isPinned }
            .map { (promoCodeEligibleOnly, isPinned) ->
                if (isPinned) {
                    // Example: promoCode true and pinned gives true, while promoCode true but not
                    // pinned gives false.
                    promoCodeEligibleOnly
                } else {
                    false
                }
            }
            .distinctUntilChanged()
    }

    override fun setPromoCodeEligibleOnly(promoCodeEligibleOnly: Boolean) {
        // Pinning is requested whatever value is passed, and even when no filters exist yet.
        promoCodeEligiblePinningController.setPromoCodeEligiblePinned()
        listingFilters.value?.let {
            listingFilters.accept(it.copy(promoCode = promoCodeEligibleOnly))
        }
    }

    override fun setCollections(collection: LinkedHashSet<PillData.Collection>) {
        listingFilters.value?.let {
            listingFilters.accept(it.copy(collections = collection))
        }
    }

    override fun seatTypes(): Observable<HybridSeatTypeGroup> {
        return listingFilters.map { currentFilters -> currentFilters.seatTypes }
            .distinctUntilChanged()
    }

    override fun packages(): Observable<Set<PackageViewModel>> {
        return listingFilters.map { filters -> filters.packageViewModels }
            .distinctUntilChanged()
    }

    override fun updatePackages(packages: Set<PackageViewModel>) {
        return listingsPackagesController.processPackageUpdates(packages)
    }

    override fun updatePackage(update: PackageViewModel) {
        return listingsPackagesController.processPackageUpdates(setOf(update))
    }

    override fun updatePackagesWithPriceTypes(types: Set<*>) {
        // Only packages whose price type is in types are wrapped and sent; all others are left out
        // of the update. Example: types {Prime} over one Prime and one Bundle package sends a
        // single Prime view model.
        val updates = listingsPackagesController.packages
            .filter { it.packagePriceType in types }
            .map { PackageViewModel(it, true) }
            .toSet()

        updatePackages(updates)
    }

    /**
     * Seat type changes come back through the getSeatTypes subscription in init instead of being
     * written into the filters here.
     */
    override fun updateSeatType(update: HybridSeatTypeMeta) {
        listingSeatTypesController.processSeatTypeUpdate(update)
    }

    override fun updateSeatTypes(update: HybridSeatTypeGroup) {
        listingSeatTypesController.processSeatTypeUpdates(update)
    }

    override fun setPrime(isChecked: Boolean) {
        // update the global listing filters to apply prime packages
        listingFilters.value?.let { currentFilters ->
            val updatedPrimePackages = currentFilters
                .packageViewModels
                .map {
                    // The full current package set is sent, with Prime packages set to selected =
                    // isChecked; nothing is sent while no filters exist.
                    if (it.listingsPackage.packagePriceType == PackagePriceType.Prime) {
                        it.copy(
                            selected = isChecked,
                        )
                    } else {
                        it
                    }
                }
                .toSet()

            listingsPackagesController.processPackageUpdates(updatedPrimePackages)
        }
    }

    /**
     * Used by both the reset subscription and isCustomized; the sort is read from preferences and
     * the seat types from the seat type controller at call time, so the defaults follow those
     * values.
     */
    fun getDefaultFilters(filters: HybridListingFilters?): HybridListingFilters {
        // all packages except bundles get reset to unselected
        val defaultPackages = filters?.packageViewModels?.map {
            // Bundle packages keep their selection through a reset; with null filters the map
            // yields null, and packageViewModels becomes empty.
            if (it.listingsPackage.packagePriceType != PackagePriceType.Bundle) {
                it.copy(selected = false)
            } else {
                it
            }
        }

        // Prices and deal qualities get null for both min and max.
        return HybridListingFilters(
            tickets = 0,
            eTickets = false,
            promoCode = false,
            primaryOnly = false,

            prices = CurrentMinMaxPrice(null, null),
            dealQualities = CurrentMinMaxExpectedValue(null, null),
            seatTypes = listingSeatTypesController.getSeatTypesInResetState(),
            sort = eventUserPreferences.listingSortMethod,
            pricingOption = filters?.pricingOption ?: defaultPricingOption,
            packageViewModels = defaultPackages?.toSet().orEmpty(),
            collections = emptySet(),
        )
    }

    /**
     * Are any of the listings filters not in their default value state?
     */
    override fun isCustomized(): Observable<Boolean> {
        // Defaults copy the pricing option and bundle selections from the current filters, so
        // changing only those never counts as customized; choosing best-seat sort through setSort
        // does count, as long as the stored sort is a different one.
        return filters()
            .map { currentFilters -> currentFilters != getDefaultFilters(currentFilters) }
    }

    companion object {
        /**
         * Tag passed to every logger.d call in this class.
         */
        const val TAG = "HybridListingFiltersControllerImpl"
    }
}
