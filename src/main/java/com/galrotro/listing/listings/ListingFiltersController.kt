/*
 * Declares the sort and filter state behind a listing view. Each criterion pairs an Observable
 * that reports its current value with a setter or updater that changes it. Ordering is supplied
 * through sortComparator. filteredListings and filters are BehaviorRelays, so they replay their
 * latest list to new subscribers.
 */
package com.galrotro.listing.listings

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.listing.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.listing.model.listing.CurrentMinMaxPrice
import io.reactivex.Observable

interface ListingFiltersController {
    fun sortComparator(): Comparator<ListingViewModel?>

    /**
     * Both relays carry ListingViewModel lists; a relay has no error or completion event, so its
     * subscribers stay attached.
     */
    fun filteredListings(): BehaviorRelay<List<ListingViewModel>>
    fun filters(): BehaviorRelay<List<ListingViewModel>>
    fun collections(): Observable<LinkedHashSet<String>>
    fun setCollections(collectionIds: LinkedHashSet<String>)
    fun currentSort(): Observable<ListingSortMethod>
    fun setSort(sortMethod: ListingSortMethod)
    fun numTickets(): Observable<Long>
    fun setNumTickets(numTickets: Long)
    fun seatTypes(): Observable<SeatTypeGroup>
    /**
     * Changes a single seat type, whereas updateSeatTypes replaces the whole group.
     */
    fun updateSeatType(seatType: SeatTypeMeta)
    fun updateSeatTypes(seatTypes: SeatTypeGroup)
    fun prices(): Observable<CurrentMinMaxPrice>
    fun setPrices(prices: CurrentMinMaxPrice)
    fun expectedValues(): Observable<CurrentMinMaxExpectedValue>
    fun setExpectedValues(expectedValues: CurrentMinMaxExpectedValue)
    fun isPrimaryOnly(): Observable<Boolean>
    fun setPrimaryOnly(primaryOnly: Boolean)
    fun eTickets(): Observable<Boolean>
    fun setEtickets(eTickets: Boolean)
    fun packages(): Observable<Set<PackageViewModel>>
    /**
     * Takes raw ListingsPackage values, while packages() emits them wrapped in PackageViewModel
     * with a selected flag.
     */
    fun updatePackages(whiteLabelPackages: Set<ListingsPackage>)
    fun updatePackage(packageViewModel: PackageViewModel)
    fun reset()
    fun isCustomized(): Observable<Boolean>
    fun setPrime(isChecked: Boolean)
    fun setPricingOption(pricingOption: PricingOption, isChecked: Boolean)
    fun pricingOption(): Observable<Set<PricingOption>>
    fun updatePackagesWithPriceTypes(packagesWithListingPriceTypes: Set<ListingPriceType>)
    fun promoCodeEligibleOnly(): Observable<Boolean>
    fun setPromoCodeEligibleOnly(enabled: Boolean)
}
