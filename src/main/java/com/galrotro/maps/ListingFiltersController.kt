/*
 * Declares filter, sort and ticket-count state for listings, mostly as pairs of an Observable
 * getter and a setter. It adds update calls for package and seat type selections and a reset.
 * filters() and filteredListings() expose the combined filter state and the resulting list of
 * listings.
 */
package com.galrotro.maps

import com.galrotro.maps.helper.ListingFilters
import com.galrotro.maps.helper.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import com.galrotro.maps.model.listing.Listing
import com.galrotro.maps.model.listing.PackageMeta
import com.galrotro.maps.model.listing.PackageMetaGroup
import com.galrotro.maps.model.listing.SeatTypeGroup
import com.galrotro.maps.model.listing.SeatTypeMeta
import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.FlowableTransformer
import io.reactivex.Observable

interface ListingFiltersController {
    fun packages(): Observable<PackageMetaGroup>
    fun updatePackage(packageMeta: PackageMeta)
    fun updateSeatType(seatTypeMeta: SeatTypeMeta)
    fun seatTypes(): Observable<SeatTypeGroup>
    fun prices(): Observable<CurrentMinMaxPrice>
    fun setPrices(prices: CurrentMinMaxPrice)
    fun eTickets(): Observable<Boolean>
    fun setEtickets(eTicketsEnabled: Boolean)
    fun promoCodeEligibleOnly(): Observable<Boolean>
    fun setPromoCodeEligibleOnly(promoCodeEligibleEnabled: Boolean)
    fun pricingOption(): Observable<PricingOption>
    fun setPricingOption(pricingOption: PricingOption)
    fun filters(): Observable<ListingFilters>
    fun filteredListings(): Observable<List<Listing>>
    fun numTickets(): Observable<Int>
    fun setNumTickets(numTickets: Int)
    fun reset()

    /* Sort */
    fun currentSort(): Observable<ListingSortMethod>
    fun setSort(sortMethod: ListingSortMethod)
    /**
     * Returned as a FlowableTransformer, so the current sort can be composed into a Flowable of
     * listing lists rather than applied only once.
     */
    fun sort(): FlowableTransformer<List<Listing>, List<Listing>>
    fun hasChangedSort(): Boolean

    fun setCategories(newCategories: List<ListingsResponse.Category>)
}
