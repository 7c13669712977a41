/*
 * Exposes each listing filter setting as its own Observable stream, so consumers subscribe only to
 * the settings they need. The price range is the only setting that this contract also lets callers
 * write.
 */
package com.galrotro.maps

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import io.reactivex.Observable

interface LegacyListingFiltersController {
    fun isPrimaryOnly(): Observable<Boolean>
    fun promoCodeEligibleOnly(): Observable<Boolean>
    fun pricingOption(): Observable<PricingOption>
    fun currentSort(): Observable<ListingSortMethod>
    fun numTickets(): Observable<Int>
    fun eTickets(): Observable<Boolean>

    fun prices(): Observable<CurrentMinMaxPrice>
    fun setPrices(prices: CurrentMinMaxPrice)
}
