/*
 * Decides whether a listing passes a HybridListingFilters set, and builds the sort order for
 * listings. filter runs a chain of checks and rejects the listing at the first rule it fails, so a
 * listing is kept only if every check passes. listingsComparator maps a ListingSortMethod to one
 * of three factories. Each factory chains a primary key, a tie-breaker and group rank in an
 * OrderedComparator. Sorting and the price filter both read the price from the passed
 * PricingHelper.
 */
package com.galrotro.maps.helper.hybrid

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.helper.PricingHelper
import com.galrotro.maps.mapbox.hybrid.HybridListingFilters
import java.io.Serializable

object HybridListingsComparatorsAndFiltering {

    /**
     * Ties on price fall to deal score, then to group rank.
     */
    val PRICE_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<Listing> = { pricingHelper: PricingHelper ->
        OrderedComparator(
            HybridListingPriceComparator(pricingHelper),
            HybridListingDealScoreComparator,
            HybridListingGroupRankComparator,
        )
    }

    val DEAL_SCORE_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<Listing> = { pricingHelper: PricingHelper ->
        OrderedComparator(
            HybridListingDealScoreComparator,
            HybridListingPriceComparator(pricingHelper),
            HybridListingGroupRankComparator,
        )
    }

    /**
     * Sorts by dealQuality.expectedValue first, then by price, then by group rank.
     */
    val BEST_SEAT_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<Listing> = { pricingHelper: PricingHelper ->
        OrderedComparator(
            HybridListingBestSeatComparator,
            HybridListingPriceComparator(pricingHelper),
            HybridListingGroupRankComparator,
        )
    }

    fun filter(
        aipHelper: PricingHelper,
        filter: HybridListingFilters,
        listing: Listing,
    ): Boolean {
        // A positive ticket count must be one of the listing's allowed splits; a count of 0 or
        // less skips this check.
        if (filter.tickets > 0 && !listing.splits.contains(filter.tickets)) return false

        val price = aipHelper.getListingPrice(listing)

        if (!filter.prices.withinMinMax(price)) return false

        run {
            val dq = filter.dealQualities
            val absolute = listing.dealQuality.expectedValue
            val withinNewBounds = when {
                // Bounds are inclusive and are checked against expectedValue, not absolute: with
                // min 3 and max 7, a value of 7 passes and 7.5 fails, and a null bound is open.
                dq.min != null && dq.max != null -> absolute >= dq.min && absolute <= dq.max
                dq.max != null -> absolute <= dq.max
                dq.min != null -> absolute >= dq.min
                else -> true
            }

            if (!withinNewBounds) return false
        }

        // A listing that is not an e-ticket fails when the filter asks for e-tickets.
        if (!listing.isEticket && filter.eTickets) {
            return false
        }

        if (filter.primaryOnly && !listing.market.characteristics.isPrimary) {
            return false
        }

        if (!listing.eligibleForPromo && filter.promoCode) {
            return false
        }

        run {
            val adaSeatTypes = filter.seatTypes.adaSeatTypes.filter { it.enabled }
            // Only enabled ADA subtypes count. With none enabled every listing passes; otherwise a
            // listing with null adaInfo or null subtypes fails, and one shared subtype is enough
            // to pass.
            val isAdaEnabled = adaSeatTypes.isEmpty() || listing.adaInfo?.adaSubTypes?.let { existingSubtypes ->
                adaSeatTypes.any { subtype ->
                    existingSubtypes.contains(subtype.adaSubtype)
                }
            } == true

            if (!isAdaEnabled) {
                return false
            }
        }

        run {
            val obstructedFilterItem = filter.seatTypes.obstructedView
            // An enabled obstructed-view item excludes every listing that has any obstructedView
            // value.
            if (obstructedFilterItem != null && obstructedFilterItem.enabled && listing.obstructedView != null) {
                return false
            }
        }

        run {
            var matches = true

            if (filter.packageViewModels.isNotEmpty()) {
                val model = filter.packageViewModels.firstOrNull {
                    it.listingsPackage == listing.priceType
                }

                // A price type with no matching model always passes. When no model is selected, a
                // matched listing passes only if its package is Prime, Vip or VipNonSgo; otherwise
                // the matched model must be selected.
                val shouldDefaultIn = filter.packageViewModels.none { it.selected }

                matches = when {
                    model == null -> true
                    shouldDefaultIn -> model.listingsPackage.packagePriceType in listOf(
                        ListingsPackage.PackagePriceType.Prime,
                        ListingsPackage.PackagePriceType.Vip,
                        ListingsPackage.PackagePriceType.VipNonSgo,
                    )
                    else -> model.selected
                }
            }

            if (!matches) {
                return false
            }
        }

        // With 10 tickets requested, a matching split is not enough: the listing must also have a
        // quantity of at least 10.
        if (filter.tickets == 10L && listing.quantity < 10) {
            return false
        }

        // The listing passes when it shares at least one collection with the filter, or no collection is filtered
        return filter.collections.isEmpty() || filter.collections.any { previousCollection ->
            listing.collections.any { currListingCollection -> currListingCollection.collectionId == previousCollection.collectionId }
        }
    }

    fun listingsComparator(
        sortMethod: ListingSortMethod,
        pricingHelper: PricingHelper,
    ): Comparator<Listing> {
        // Each call builds a new comparator; any sort method other than price or best seat sorts
        // by deal score.
        return when (sortMethod) {
            ListingSortMethod.SORT_BY_PRICE -> PRICE_COMPARATOR_FACTORY(pricingHelper)
            ListingSortMethod.SORT_BY_BEST_SEAT -> BEST_SEAT_COMPARATOR_FACTORY(pricingHelper)
            else -> DEAL_SCORE_COMPARATOR_FACTORY(pricingHelper)
        }
    }

    /**
     * Tries the comparators in order and returns the first nonzero result; with no comparators
     * given, or when all of them tie, it returns 0.
     */
    class OrderedComparator<T>(vararg val comparators: Comparator<T>) : Comparator<T> {
        override fun compare(
            o1: T,
            o2: T,
        ): Int {
            comparators.forEach { cmp ->
                val result = cmp.compare(o1, o2)
                if (result != 0) {
                    return result
                }
            }
            return 0
        }
    }

    /**
     * Sorts by ascending PricingHelper price, the same value that filter checks against the price
     * range.
     */
    class HybridListingPriceComparator(
        val aipHelper: PricingHelper,
    ) : Comparator<Listing> {

        override fun compare(
            o1: Listing,
            o2: Listing,
        ): Int = aipHelper.getListingPrice(o1).compareTo(
            aipHelper.getListingPrice(o2),
        )
    }

    /**
     * Compares dealQuality.absolute in reverse: when compareTo reports 1, o1 sorts first.
     */
    object HybridListingDealScoreComparator : Comparator<Listing> {
        // higher deal scores sort first
        override fun compare(
            o1: Listing,
            o2: Listing,
        ): Int = when (o1.dealQuality.absolute.compareTo(o2.dealQuality.absolute)) {
            0 -> 0
            1 -> -1
            else -> 1
        }
    }

    object HybridListingBestSeatComparator : Comparator<Listing> {
        /**
         * higher best seat scores sort first
         */
        override fun compare(
            o1: Listing,
            o2: Listing,
        ): Int = when (o1.dealQuality.expectedValue.compareTo(o2.dealQuality.expectedValue)) {
            0 -> 0
            1 -> -1
            else -> 1
        }
    }

    /**
     * Lower groupRank sorts first.
     */
    object HybridListingGroupRankComparator : Comparator<Listing>, Serializable {
        override fun compare(
            o1: Listing,
            o2: Listing,
        ): Int = when {
            o1.groupRank < o2.groupRank -> -1
            o1.groupRank == o2.groupRank -> 0
            else -> 1
        }
    }
}
