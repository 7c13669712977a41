/*
 * Provides the orderings and the filter predicate applied to ticket listings. The three factory
 * lambdas each build an OrderedComparator that tries a primary key first and falls back to
 * tie-breakers, and listingsComparator picks one by sort method. The sort transformer applies such
 * a comparator to a stream of lists. The filter function tests one listing against every active
 * ListingFilters criterion and returns false at the first one it fails.
 */
package com.galrotro.listing.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.listing.listings.SeatTypeMeta
import com.galrotro.maps.mapbox.event.ListingFilters

import io.reactivex.FlowableTransformer
import io.reactivex.Scheduler

import java.io.Serializable

object ListingsComparatorsAndFiltering {

    /**
     * Each call builds a new comparator: cheapest price first, then higher deal score, then lower
     * group rank.
     */
    val PRICE_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
        OrderedComparator<Listing>(
            ListingPriceComparator(pricingHelper, event),
            ListingDealScoreComparator,
            ListingGroupRankComparator
        )
    }

    val DEAL_SCORE_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
        OrderedComparator<Listing>(
            ListingDealScoreComparator,
            ListingPriceComparator(pricingHelper, event),
            ListingGroupRankComparator
        )
    }

    val BEST_SEAT_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
        OrderedComparator<Listing>(
            ListingBestSeatComparator,
            ListingPriceComparator(pricingHelper, event),
            ListingGroupRankComparator
        )
    }

    /**
     * Orders by dealQuality.absolute in descending order, so the larger value sorts first.
     */
    object ListingDealScoreComparator : Comparator<Listing> {
        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            val result = firstListing.dealQuality.absolute.compareTo(secondListing.dealQuality.absolute)
            // The result is inverted: a result of 1 (first is larger) becomes -1, and any other
            // non-zero result becomes 1.
            return when (result) {
                0    -> 0
                1    -> -1
                else -> 1
            }
        }
    }

    /**
     * Orders listings by ascending price as computed by the helper for the given event. The helper
     * is queried twice on every comparison.
     */
    class ListingPriceComparator(
        private val aipHelper: PricingHelper,
        private val event: Event
    ) : Comparator<Listing> {
        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            return aipHelper.getListingPrice(firstListing, event).compareTo(aipHelper.getListingPrice(secondListing, event))
        }
    }

    /**
     * readResolve makes deserialization return the existing singleton instead of a second
     * instance.
     */
    object ListingGroupRankComparator : Comparator<Listing>, Serializable {
        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            return firstListing.groupRank.compareTo(secondListing.groupRank)
        }

        private fun readResolve(): Any = ListingGroupRankComparator
    }

    /**
     * Orders by dealQuality.expectedValue descending, so the listing with the higher expected
     * value comes first.
     */
    object ListingBestSeatComparator : Comparator<Listing> {
        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            return when (firstListing.dealQuality.expectedValue.compareTo(secondListing.dealQuality.expectedValue)) {
                -1   -> 1
                0    -> 0
                1    -> -1
                else -> 1
            }
        }
    }

    /**
     * Comparators are tried in the order given, and the first non-zero result decides. With no
     * comparators, or when all of them tie, the result is 0.
     */
    class OrderedComparator<T>(private vararg val comparators: Comparator<T>) : Comparator<T> {
        override fun compare(leftListing: T, rightListing: T): Int {
            comparators.forEach {
                val value = it.compare(leftListing, rightListing)
                if (value != 0) {
                    return value
                }
            }
            return 0
        }
    }

    /**
     * Any sort method other than price or best seat falls back to the deal-score ordering.
     */
    fun listingsComparator(sortMethod: ListingSortMethod, pricingHelper: PricingHelper, event: Event): Comparator<Listing> {
        return when (sortMethod) {
            ListingSortMethod.SORT_BY_PRICE -> PRICE_COMPARATOR_FACTORY(
                pricingHelper,
                event
            )
            ListingSortMethod.SORT_BY_BEST_SEAT -> BEST_SEAT_COMPARATOR_FACTORY(
                pricingHelper,
                event
            )
            else -> DEAL_SCORE_COMPARATOR_FACTORY(
                pricingHelper,
                event
            )
        }
    }

    // Sorts every emitted list on the work scheduler and publishes the distinct results on the publish scheduler
    fun <T> sort(workScheduler: Scheduler, publishScheduler: Scheduler, comparator: Comparator<T>): FlowableTransformer<List<T>, List<T>> {
        // onBackpressureLatest keeps only the newest pending list when sorting falls behind. Stale
        // lists are dropped rather than buffered. distinctUntilChanged then suppresses a sorted
        // list that equals the previous one.
        return FlowableTransformer { flowable ->
            flowable
                .observeOn(workScheduler)
                .onBackpressureLatest()
                .map { it.sortedWith(comparator) }
                .distinctUntilChanged()
                .onBackpressureLatest()
                .observeOn(publishScheduler)
        }
    }

    // We only want to do this check if the ticket number filter was determined to be greater than 0 (on or off)
    internal fun filter(aipHelper: PricingHelper, filter: ListingFilters, listing: Listing, event: Event): Boolean {

        // check tickets
        if (filter.tickets > 0 && !listing.splits.contains(filter.tickets)) {
            return false
        }

        // check price range
        val listingPrice = aipHelper.getListingPrice(listing, event)
        val maxListingPrice = filter.prices._max
        val minListingPrice = filter.prices._min

        if (minListingPrice != null || maxListingPrice != null) { // only do this check if you must

            if (minListingPrice != null && maxListingPrice != null) {
                // Both bounds are inclusive. With min 50 and max 100, a price of 100 passes and
                // 100.01 is rejected.
                if (listingPrice !in minListingPrice..maxListingPrice) {
                    return false
                }
            } else if (maxListingPrice != null) {
                if (listingPrice > maxListingPrice) {
                    return false
                }
            } else if (filter.prices.min != null) {
                if (listingPrice < minListingPrice!!) {
                    return false
                }
            }
        }

        // check deal qualities
        val dealQuality = listing.dealQuality.expectedValue
        val maxDealQuality = filter.dealQualities.max
        val minDealQuality = filter.dealQualities.min

        // The deal quality bounds are inclusive like the price bounds. A missing bound leaves that
        // side open.
        if (minDealQuality != null && maxDealQuality != null) {
            if (dealQuality < minDealQuality || dealQuality > maxDealQuality) {
                return false
            }
        } else if (maxDealQuality != null) {
            if (dealQuality > maxDealQuality) {
                return false
            }
        } else if (minDealQuality != null) {
            if (dealQuality < minDealQuality) {
                return false
            }
        }

        // check e-tickets
        if (filter.eTickets && !listing.isEticket) {
            return false
        }

        // When the primary-only filter is on, listings whose market is not primary are rejected.
        if (filter.primaryOnly && !listing.market.characteristics.isPrimary) {
            return false
        }

        if (filter.promoCode && !listing.eligibleForPromo) {
            return false
        }

        // check ada seat type
        val filteredAdaSeatTypes = filter.seatTypes.adaSeatTypes
            .map { it as SeatTypeMeta.Accessible }
            .filter { it.enabled }

        val adaFilterNotApplicable = filteredAdaSeatTypes.isEmpty()

        // When no accessible type is enabled, every listing passes. Otherwise the listing needs at
        // least one of the enabled subtypes. A null adaInfo or null subtype list fails.
        val listingHasAdaSubType = adaFilterNotApplicable || listing
            .adaInfo
            ?.adaSubTypes
            .let { subTypes ->
                subTypes != null && filteredAdaSeatTypes.any { subTypes.contains(it.adaSubtype) }
            }

        if (listingHasAdaSubType.not()) {
            return false
        }

        // check for obstructed view
        val filterObstructedView = filter.seatTypes.obstructedView?.enabled ?: false
        val listingHasObstructedView = listing.obstructedView != null

        if (filterObstructedView && listingHasObstructedView) {
            return false
        }

        // check for packages/ pass inclusion
        val packages = filter.packageViewModels
        if (packages.isNotEmpty()) {

            // based on the listing, find the package based on the price type
            val packageForListingPriceType = packages
                .firstOrNull { it.listingsPackage == listing.priceType }

            val isEmptySelection = packages
                .none { it.selected }

            // A listing whose price type matches no package is kept only when no package is
            // selected. A matching listing is kept if its package is selected. When nothing is
            // selected, it is kept only for the Prime, Vip or VipNonSgo package types.
            val include = if (packageForListingPriceType == null) {
                isEmptySelection
            } else {

                val packagePriceType = packageForListingPriceType.listingsPackage.packagePriceType

                if (isEmptySelection) {
                    // Special case: if nothing is selected, a listing with a package
                    // is only included when the package is a Prime or VIP one
                    when (packagePriceType) {
                        ListingsPackage.PackagePriceType.Prime,
                        ListingsPackage.PackagePriceType.Vip,
                        ListingsPackage.PackagePriceType.VipNonSgo,
                        -> true
                        else -> false
                    }
                } else {
                    packageForListingPriceType.selected
                }
            }

            if (!include) {
                return false
            }
        }

        // check collections
        with(filter.collections) {
            // With collections chosen, the listing must share at least one collectionId with them.
            if (isNotEmpty()) {
                if (!any { collection ->
                        listing.collections.any { it.collectionId == collection.collectionId }
                    }
                ) {
                    return false
                }
            }
        }

        // when the 10+ tickets option is selected, only show listings with at least 10 tickets
        if (filter.tickets == 10L) {
            if (listing.quantity < 10) {
                return false
            }
        }

        return true
    }
}
