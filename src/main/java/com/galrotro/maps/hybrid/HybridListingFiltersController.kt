package com.galrotro.maps.hybrid

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.hybrid.HybridListingFilters
import com.galrotro.maps.model.listing.CurrentMinMaxExpectedValue
import com.galrotro.maps.model.listing.CurrentMinMaxPrice

import io.reactivex.Observable

import java.util.LinkedHashSet

/**
 * Source of listing data that has been filtered and sorted
 * according to current user selections
 */
interface HybridListingFiltersController {

    fun filters(): Observable<HybridListingFilters>

    fun filteredListings(): BehaviorRelay<List<Listing>>

    fun collections(): Observable<Set<PillData.Collection>>

    fun packages(): Observable<Set<PackageViewModel>>

    /**
     * Emits the current min and max listing prices
     */
    fun prices(): Observable<CurrentMinMaxPrice>

    fun currentSort(): Observable<ListingSortMethod>

    /**
     * Returns the comparator for the current sort right away. currentSort() reports the same
     * choice as a stream.
     */
    fun sort(): Comparator<Listing>

    fun numTickets(): Observable<Long>

    fun eTickets(): Observable<Boolean>

    fun isPrimaryOnly(): Observable<Boolean>

    fun pricingOption(): Observable<PricingOption>

    fun promoCodeEligibleOnly(): Observable<Boolean>

    /**
     * Emits the current min and max listing expected values
     */
    fun expectedValues(): Observable<CurrentMinMaxExpectedValue>

    fun seatTypes(): Observable<HybridSeatTypeGroup>

    fun isCustomized(): Observable<Boolean>

    // Updating individual filter values

    fun setCollections(collections: LinkedHashSet<PillData.Collection>)

    fun updatePackages(packages: Set<PackageViewModel>)

    fun updatePackagesWithPriceTypes(priceTypes: Set<*>)

    /**
     * Changes one package entry. updatePackages replaces the whole set.
     */
    fun updatePackage(packageViewModel: PackageViewModel)

    fun setSort(sort: ListingSortMethod)

    fun setNumTickets(tickets: Long)

    fun setEtickets(showAll: Boolean)

    fun setPrices(prices: CurrentMinMaxPrice)

    fun setPrimaryOnly(showAll: Boolean)

    fun setPrime(showAll: Boolean)

    fun updateSeatTypes(types: HybridSeatTypeGroup)

    fun updateSeatType(type: HybridSeatTypeMeta)

    /**
     * The selected flag says whether this option is switched on or off.
     */
    fun setPricingOption(option: PricingOption, selected: Boolean)

    fun setPromoCodeEligibleOnly(promoCodeEligibleOnly: Boolean)

    fun setExpectedValues(expectedValues: CurrentMinMaxExpectedValue)

    fun reset()

    /**
     * Takes the defaults the API's pills carry: the first show/hide-resale pill sets primary-only.
     */
    fun updatePillsFromApi(pills: List<Pill>) {
        pills.firstOrNull { it.data is PillData.ShowOrHideResale }
            ?.let { setPrimaryOnly((it.data as PillData.ShowOrHideResale).defaultPrimaryOnly) }
    }

    /**
     * The listings response of the event with [eventId], to filter and sort.
     */
    fun setListings(eventId: Long, listings: ListingsResponse)

    /**
     * Moves the price filter to [currentMinMaxPrice], the last range no price pill covers.
     */
    fun updatePriceRange(currentMinMaxPrice: CurrentMinMaxPrice) {
        setPrices(currentMinMaxPrice)
    }
}
