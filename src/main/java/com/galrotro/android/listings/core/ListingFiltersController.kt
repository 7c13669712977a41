package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable

public interface ListingFiltersController {
    /**
     * The kinds of reset accepted by reset, which defaults to CompleteReset.
     */
    public sealed interface ResetOptions {
        /**
         * A soft reset.
         */
        public data object SoftReset : ResetOptions

        /**
         * A complete reset.
         */
        public data object CompleteReset : ResetOptions

        /**
         * A complete reset that keeps the venue area filter.
         */
        public data object CompleteResetKeepingVenueArea : ResetOptions
    }

    /**
     * What the filters screen reports back to its host.
     */
    public interface Listener {
        public fun onPackagesClicked()

        public fun onAccessCodeClicked()
    }

    /**
     * The state of filtering: Loading while an input newer than the last completed pass waits to be
     * filtered, Success with that pass once it has caught up.
     */
    public sealed interface State {
        public data object Loading : State

        public data class Success(val listings: FilteredPass) : State
    }

    /**
     * One completed filter pass: the response and filters it ran on and the listings it kept.
     */
    public data class FilteredPass(
        val listingsResponse: ListingsResponse,
        val listingFilters: ListingFilters,
        val filteredListings: FilteredListings,
    )

    /**
     * Resets the listing filters.
     *
     * @param resetType the kind of reset to perform
     */
    public fun reset(resetType: ResetOptions = ResetOptions.CompleteReset)

    /**
     * Uses this price to set the pricing option and update the view
     *
     * @param pricingOption - option to change display price to
     */
    public fun setPricingOption(
        pricingOption: PricingOption,
    )

    /**
     * Removes the venue area filter, if one is set.
     */
    public fun clearVenueArea()

    /**
     * Whether market intel badges are shown for this event.
     */
    public fun isMarketIntelEnabledFor(event: Event): Boolean

    public fun numTickets(): Observable<Long>

    /**
     * The listings left after the current filters, one list per completed filter pass.
     */
    public fun filteredListings(): Observable<List<Listing>>

    public fun isCustomized(): Observable<Boolean>

    public fun filtered(): Observable<State>

    public fun currentSort(): Observable<ListingSortMethod>

    public fun eTickets(): Observable<Boolean>

    public fun isPrimaryOnly(): Observable<Boolean>

    public fun prices(): Observable<CurrentMinMaxPrice>

    public fun promoCodeEligibleOnly(): Observable<Boolean>

    public fun seatTypes(): Observable<SeatTypeGroup>

    public fun selectedPerks(): Observable<Set<SeatFeature>>

    public fun selectedSections(): Observable<Set<PillSection>>

    public fun setNumTickets(numTickets: Long)

    public fun setPrices(prices: CurrentMinMaxPrice)

    public fun setPrimaryOnly(primaryOnly: Boolean)

    public fun setPrime(isPrime: Boolean)

    public fun packages(): Observable<Set<PackageViewModel>>

    public fun pricingOption(): Observable<PricingOption>

    public fun resetSelectedSections()

    public fun togglePerkSelection(seatFeature: SeatFeature)

    public fun toggleSectionSelection(pillSection: PillSection)

    public fun updateSeatType(seatTypeMeta: SeatTypeMeta)

    public companion object {
        /**
         * Retrieves the group key from a Listing. When [index] is 0 and the listing has splits,
         * the last split is appended to the group key.
         */
        public fun groupKey(
            index: Long,
            listing: Listing,
        ): String {
            // Only index 0 gets the suffix. For example, groupKey "abc" with splits [2, 4] gives
            // "abc4" at index 0 and "abc" at index 1. Null or empty splits also give plain "abc",
            // so last() never runs on an empty list.
            return if (index == 0L && listing.splits.isNotNullOrEmpty()) {
                listing.groupKey + listing.splits.last()
            } else {
                listing.groupKey
            }
        }
    }
}
