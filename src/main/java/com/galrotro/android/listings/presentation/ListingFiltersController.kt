/*
 * Contract for the listing filter state. Most filter values come as a pair: a setter, and an
 * RxJava `Observable` that publishes that value. The combined settings come out through the
 * `filters()` relay as a `ListingFilters`. Filtered results come out through the
 * `filteredListings()` relay, and sort order comes out as a `Flow`. `reset` restores all filters
 * together, and `isCustomized` reports whether they differ from their defaults. The companion's
 * `groupKey` builds the key used to group listings.
 */
package com.galrotro.android.listings.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxExpectedValue
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow

interface ListingFiltersController {
    fun updatePackagesWithPriceTypes(priceTypes: PersistentSet<PriceType?>)
    fun updatePackages(viewModels: ImmutableSet<PackageViewModel>)
    fun updatePackage(viewModel: PackageViewModel)
    fun updateSeatTypes(seatGroup: SeatTypeGroup)
    fun updateSeatType(updatedSeatType: SeatTypeMeta)
    fun setPrimaryOnly(value: Boolean)

    fun prices(): Observable<CurrentMinMaxPrice>
    fun setPrices(newPrices: CurrentMinMaxPrice)
    fun expectedValues(): Observable<CurrentMinMaxExpectedValue>
    fun setExpectedValues(modifier: CurrentMinMaxExpectedValue)
    fun numTickets(): Observable<Long>
    fun setNumTickets(newValue: Long)
    fun eTickets(): Observable<Boolean>
    fun setEtickets(newValue: Boolean)
    fun setPrime(prime: Boolean)
    fun currentSort(): Observable<ListingSortMethod>
    fun setSort(newSort: ListingSortMethod)
    fun pricingOption(): Observable<PricingOption>
    /**
     * Takes the option together with a selected flag, so callers can both turn an option on and
     * turn it off.
     */
    fun setPricingOption(changedOption: PricingOption, selected: Boolean)

    fun packages(): Observable<ImmutableSet<PackageViewModel>>
    fun seatTypes(): Observable<SeatTypeGroup>
    fun collections(): Observable<ImmutableSet<Collection>>
    fun isCustomized(): Observable<Boolean>

    fun promoCodeEligibleOnly(): Observable<Boolean>
    fun setPromoCodeEligibleOnly(value: Boolean)
    fun isPrimaryOnly(): Observable<Boolean>

    /**
     * `BehaviorRelay` replays the latest combined filters to each new subscriber.
     */
    fun filters(): BehaviorRelay<ListingFilters>
    fun filteredListings(): BehaviorRelay<List<ListingViewModel>>

    fun sortComparator(): Flow<*>

    fun reset()
    fun setCollections(collections: ImmutableSet<Collection>)

    companion object {
        // With a nonzero ticket count, the key is just `listing.getGroupKey()`. With zero tickets
        // and at least one split, the last split is appended as text. For example, key "A" with
        // splits [2, 4] gives "A4". A null or empty splits list gives "A".
        fun groupKey(tickets: Long, listing: Listing): String {
            return if (tickets == 0L && listing.splits.isNotNullOrEmpty()) {
                // The `!!` operators hold because the condition above has already checked that
                // splits is non-null and non-empty.
                listing.getGroupKey() + listing.splits!![listing.splits!!.size - 1]
            } else {
                listing.getGroupKey()
            }
        }
    }
}
