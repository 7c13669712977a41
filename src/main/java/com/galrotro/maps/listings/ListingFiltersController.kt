/*
 * Defines the listing filter state. Most filters pair an Observable read side with a setter or
 * update method. The combined filters() and isCustomized streams, reset(), and a relay of filtered
 * listings sit on top of them. sort() is applied as a transformer to Flowable streams of listing
 * lists.
 */
package com.galrotro.maps.listings

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.event.VisualListingViewModel
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.FlowableTransformer
import io.reactivex.Observable

interface ListingFiltersController {
    val isCustomized: Observable<*>

    /**
     * Sorts each emitted list with the current sort comparator.
     */
    fun sort(): FlowableTransformer<List<VisualListingViewModel>, List<VisualListingViewModel>>

    fun expectedValues(): Observable<*>

    fun numTickets(): Observable<*>

    fun currentSort(): Observable<*>

    fun eTickets(): Observable<*>

    fun prices(): Observable<*>

    fun collections(): Observable<*>

    fun seatTypes(): Observable<*>

    fun packages(): Observable<*>

    fun pricingOption(): Observable<*>

    val isPrimaryOnly: Observable<*>

    fun promoCodeEligibleOnly(): Observable<*>

    /**
     * Replaces the whole seat-type group, while updateSeatType below takes a single entry.
     */
    fun updateSeatTypes(seatTypes: SeatTypeGroup)

    fun updateSeatType(seatType: SeatTypeMeta)

    fun updatePackages(packages: Set<SeatTypeMeta.Accessible>)

    fun updatePackagesWithPriceTypes(packages: Set<SeatTypeMeta.Accessible>)

    /**
     * Takes one package view model, which carries its own selected flag.
     */
    fun updatePackage(packageViewModel: PackageViewModel)

    fun setExpectedValues(expectedValues: CurrentMinMaxExpectedValue)

    fun setSort(sort: ListingSortMethod)

    fun setPrices(prices: CurrentMinMaxPrice)

    fun setEtickets(showEtickets: Boolean)

    fun setNumTickets(numTickets: Long)

    /**
     * The parameter is nullable and ordered, so it can hold no value as well as an ordered set.
     */
    fun setCollections(collections: LinkedHashSet<*>?)

    fun setPrimaryOnly(primaryOnly: Boolean)

    fun setPrime(showPackages: Boolean)

    fun setPromoCodeEligibleOnly(eligibleOnly: Boolean)

    /**
     * The pricing option and the fee display flag change together in a single call.
     */
    fun setPricingOption(pricingOption: PricingOption, showFees: Boolean)

    fun reset()

    fun filters(): Observable<*>

    /**
     * A BehaviorRelay replays its latest value to new subscribers and never terminates with an
     * error or a completion.
     */
    fun filteredListings(): BehaviorRelay<*>
}
