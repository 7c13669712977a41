/*
 * Decides whether a legacy listing passes the user's filters and picks the comparator that orders
 * listings for a sort method. `filter` runs its checks in sequence and returns false at the first
 * one that fails, so a listing is kept only if every check passes. The deal-score and best-seat
 * comparators sort in descending order and use the price comparator to break ties. The price
 * comparator sorts by ascending price and breaks ties by ascending group rank. Both filtering and
 * price sorting read the price from the same `PricingHelper`.
 */
package com.galrotro.maps.helper

import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.legacy.LegacyPackagePriceType
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.toPackageMeta
import java.io.Serializable

internal object LegacyListingsComparatorsAndFiltering {

    /**
     * Each factory call builds a new comparator bound to the given `PricingHelper`. The deal-score
     * and best-seat comparators each call the price factory for their tie-breaker.
     */
    @JvmField
    val LEGACY_PRICE_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<LegacyListing> = { aipHelper ->
        LegacyListingPriceComparator(
            aipHelper = aipHelper,
        )
    }

    @JvmField
    val LEGACY_DEAL_SCORE_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<LegacyListing> = { aipHelper ->
        LegacyListingDealScoreComparator(
            aipHelper = aipHelper,
        )
    }

    @JvmField
    val LEGACY_BEST_SEAT_COMPARATOR_FACTORY: (PricingHelper) -> Comparator<LegacyListing> = { aipHelper ->
        LegacyListingBestSeatComparator(
            aipHelper = aipHelper,
        )
    }

    @JvmStatic
    fun filter(aipHelper: PricingHelper, filter: LegacyListingFilters, listing: LegacyListing): Boolean {
        val ticketCountMatches = when {
            // A ticket count of zero or less means no quantity filter. Otherwise splits must
            // contain the exact count; null splits never match.
            filter.tickets <= 0 -> true
            else -> listing.splits?.contains(filter.tickets) == true
        }

        if (!ticketCountMatches) {
            return false
        }

        // An enabled eTickets filter drops non-eticket listings. A disabled one lets all listings
        // through.
        if (!listing.isEticket && filter.eTickets) {
            return false
        }

        if (!listing.eligibleForPromo && filter.promoCode) {
            return false
        }

        val adaMatch = when {
            filter.seatTypes.adaSeatTypes.isNotEmpty() -> {
                // If no ADA entry is enabled, every listing passes. Otherwise the first entry
                // whose label appears in the listing's `adaSubTypes` decides. For example, with
                // only "wheelchair" enabled, a listing whose subtypes are only ["companion"] has
                // no matching entry and fails.
                filter.seatTypes.adaSeatTypes.none { it.enabled } ||
                    filter.seatTypes.adaSeatTypes.firstOrNull {
                        listing.adaSubTypes?.contains(it.label) == true
                    }?.enabled == true
            }

            else -> true
        }
        if (!adaMatch) {
            return false
        }

        // An enabled obstructed-view filter removes listings whose `obstructedView` is true.
        // Listings where it is null or false are kept.
        val qualifiesForObstructedView =
            filter.seatTypes.obstructedView?.enabled == true && listing.obstructedView == true
        if (qualifiesForObstructedView) {
            return false
        }

        // A listing with a null market or null characteristics fails the `primaryOnly` check.
        if (filter.primaryOnly && listing.market?.characteristics?.isPrimary != true) {
            return false
        }

        val meetsPriceCriteria = filter.prices.withinMinMax(aipHelper.getLegacyListingPrice(listing))
        if (!meetsPriceCriteria) {
            return false
        }

        val packagesMatches = when {
            // user has package filters, so match them against this listing's package
            filter.packages.meta.isNotEmpty() -> {
                // The filter entry that `isSameAs` the listing's own package meta decides the
                // result. With no match, the listing passes only if no entry is enabled. With
                // nothing enabled, only a matching PRIME entry passes.
                val packageMeta = filter.packages.meta.firstOrNull { it.isSameAs(listing.toPackageMeta()) }
                val noPackagesEnabled = filter.packages.meta.none { it.enabled }
                when {
                    packageMeta == null -> noPackagesEnabled
                    noPackagesEnabled -> packageMeta.packagePriceType == LegacyPackagePriceType.PRIME
                    else -> packageMeta.enabled
                }
            }

            // "user has no packaged preferences, so this listing passes for *all* packages filters"
            else -> true
        }
        if (!packagesMatches) {
            return false
        }

        // A ticket filter of exactly 10 also requires the listing's quantity to be at least 10.
        if (ticketCountMatches && filter.tickets == 10 && listing.quantity < 10) {
            return false
        }

        // A listing is hidden if any category lacks its id, with null ids treated as empty. So no
        // categories hides nothing, and a category with null ids hides every listing.
        val isHidden = filter.categories.any { category ->
            !(category.listing_ids ?: emptyList()).contains(listing.id)
        }

        if (isHidden) {
            return false
        }

        return true
    }

    @JvmStatic
    fun listingsComparator(sortMethod: ListingSortMethod, pricingHelper: PricingHelper): Comparator<LegacyListing> =
        when (sortMethod) {
            // Every sort method other than price and best seat falls back to deal score.
            ListingSortMethod.SORT_BY_PRICE -> LEGACY_PRICE_COMPARATOR_FACTORY(pricingHelper)
            ListingSortMethod.SORT_BY_BEST_SEAT -> LEGACY_BEST_SEAT_COMPARATOR_FACTORY(pricingHelper)
            else -> LEGACY_DEAL_SCORE_COMPARATOR_FACTORY(pricingHelper)
        }

    internal class LegacyListingBestSeatComparator(aipHelper: PricingHelper) : Comparator<LegacyListing> {
        val backupPriceComparator = LEGACY_PRICE_COMPARATOR_FACTORY(aipHelper)
        override fun compare(p1: LegacyListing, p2: LegacyListing): Int {
            // A null expected value counts as 0, so those listings sort after any listing with a
            // positive value.
            val f1 = p1.dealQuality._expectedValue ?: 0F
            val f2 = p2.dealQuality._expectedValue ?: 0F

            // Mapping 1 to -1 reverses the order into descending. For example, 3.5 vs 2.0 gives 1,
            // which returns -1 and puts p1 first.
            return when (f1.compareTo(f2)) {
                // (f1 > f2), so p1 should be first in sort order
                1 -> -1
                0 -> backupPriceComparator.compare(p1, p2)
                else -> 1
            }
        }
    }

    internal class LegacyListingDealScoreComparator(aipHelper: PricingHelper) : Comparator<LegacyListing> {
        val backupPriceComparator = LEGACY_PRICE_COMPARATOR_FACTORY(aipHelper)
        override fun compare(p1: LegacyListing, p2: LegacyListing): Int {
            // Sorts in descending order of `dealQuality.absolute`, with equal scores falling to
            // the price comparator.
            return when (p1.dealQuality.absolute.compareTo(p2.dealQuality.absolute)) {
                // (f1 > f2), so p1 should be first in sort order
                1 -> -1
                0 -> backupPriceComparator.compare(p1, p2)
                else -> 1
            }
        }
    }

    internal class LegacyListingPriceComparator(
        private val aipHelper: PricingHelper,
    ) : Comparator<LegacyListing> {
        override fun compare(p1: LegacyListing, p2: LegacyListing): Int {
            // Sorts by ascending price as computed by `aipHelper`; equal prices fall to group
            // rank.
            return when (val diff = aipHelper.getLegacyListingPrice(p1).compareTo(aipHelper.getLegacyListingPrice(p2))) {
                0 -> ListingGroupRankComparator.compare(p1, p2)
                else -> diff
            }
        }
    }
    internal class ListingGroupRankComparator : Comparator<LegacyListing>, Serializable {
        override fun compare(p0: LegacyListing, p1: LegacyListing): Int {
            // Delegates to the companion so callers can use either an instance or the static-style
            // function.
            return Companion.compare(p0, p1)
        }

        companion object {
            fun compare(firstListing: LegacyListing, secondListing: LegacyListing): Int {
                // Both listings must have a non-null `groupRank`, or `!!` throws
                // NullPointerException. Lower ranks sort first.
                val x: Long = firstListing.groupRank!!
                val y: Long = secondListing.groupRank!!
                return if (x < y) -1 else if (x == y) 0 else 1
            }
        }
    }
}
