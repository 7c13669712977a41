/*
 * Builds the comparators that sort listings and the predicate that filters them.
 * listingsComparator picks a factory from the sort method, and each factory chains a primary key,
 * a tie breaker and groupRank inside an OrderedComparator. Price comes from the PricingHelper for
 * both sorting and filtering, so both follow the same pricing rule. filter runs its checks in
 * order and returns false at the first one a listing fails.
 */
package com.galrotro.maps.helper

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.maps.listings.PackageViewModel
import com.galrotro.maps.listings.SeatTypeMeta
import com.galrotro.maps.mapbox.event.ListingFilters
import java.io.Serializable

internal object ListingsComparatorsAndFiltering {

    /**
     * Sorts by ascending groupRank, so a lower rank comes first.
     */
    object ListingGroupRankComparator : Serializable, Comparator<Listing> {

        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            val firstRank = firstListing.groupRank
            val secondRank = secondListing.groupRank
            return when {
                firstRank < secondRank -> -1
                firstRank == secondRank -> 0
                else -> 1
            }
        }
    }

    /**
     * Returns the first non-zero result, so later comparators only break ties. For example, two
     * listings with equal prices fall through to the deal score. With no comparators, every pair
     * is equal.
     */
    class OrderedComparator<T>(vararg val comparators: Comparator<T>) : Comparator<T> {

        override fun compare(first: T, second: T): Int {
            for (comparator in comparators) {
                val result = comparator.compare(first, second)
                if (result != 0) return result
            }
            return 0
        }
    }

    /**
     * Reverses the natural order of dealQuality.absolute, so the higher score sorts first.
     */
    object ListingDealScoreComparator : Comparator<Listing> {

        @Suppress("FoldInitializerAndIfToElvis")
        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            return when (firstListing.dealQuality.absolute.compareTo(secondListing.dealQuality.absolute)) {
                0 -> 0
                1 -> -1
                // -1
                else -> 1
            }
        }
    }

    /**
     * Reverses the natural order of expectedValue, so the highest expected value sorts first.
     */
    object ListingBestSeatComparator : Comparator<Listing> {

        override fun compare(firstListing: Listing, secondListing: Listing): Int = when (firstListing.dealQuality.expectedValue.compareTo(secondListing.dealQuality.expectedValue)) {
            0 -> 0
            1 -> -1
            // -1
            else -> 1
        }
    }

    /**
     * Sorts by ascending price, taken from the helper so it matches the price used by filter.
     */
    class ListingPriceComparator(
        val aipHelper: PricingHelper
    ) : Comparator<Listing> {

        override fun compare(firstListing: Listing, secondListing: Listing): Int {
            val price1 = aipHelper.getListingPrice(firstListing)
            val price2 = aipHelper.getListingPrice(secondListing)
            return price1.compareTo(price2)
        }
    }

    /**
     * Cheapest first, then higher deal score, then lower groupRank.
     */
    val PRICE_COMPARATOR_FACTORY: (aipHelper: PricingHelper) -> Comparator<Listing> = {
        OrderedComparator(ListingPriceComparator(it), ListingDealScoreComparator, ListingGroupRankComparator)
    }

    val DEAL_SCORE_COMPARATOR_FACTORY: (aipHelper: PricingHelper) -> Comparator<Listing> = {
        OrderedComparator(ListingDealScoreComparator, ListingPriceComparator(it), ListingGroupRankComparator)
    }

    val BEST_SEAT_COMPARATOR_FACTORY: (aipHelper: PricingHelper) -> Comparator<Listing> = {
        OrderedComparator(ListingBestSeatComparator, ListingPriceComparator(it), ListingGroupRankComparator)
    }

    /**
     * Any sort method other than these two falls back to deal score ordering.
     */
    fun listingsComparator(sortMethod: ListingSortMethod, pricingHelper: PricingHelper): Comparator<Listing> = when (sortMethod) {
        ListingSortMethod.SORT_BY_PRICE -> PRICE_COMPARATOR_FACTORY.invoke(pricingHelper)
        ListingSortMethod.SORT_BY_BEST_SEAT -> BEST_SEAT_COMPARATOR_FACTORY.invoke(pricingHelper)
        else -> DEAL_SCORE_COMPARATOR_FACTORY.invoke(pricingHelper)
    }

    fun filter(
        aipHelper: PricingHelper,
        filter: ListingFilters,
        listing: Listing
    ): Boolean {

        // A tickets value of zero or less turns this check off. Otherwise the exact count must be
        // one of the listing's splits; for example, tickets = 4 needs 4 in splits.
        if (filter.tickets > 0 && !listing.splits.contains(filter.tickets)) {
            return false
        }

        val price = aipHelper.getListingPrice(listing)
        if (!filter.prices.withinMinMax(price)) {
            return false
        }

        val expectedValue = listing.dealQuality.expectedValue
        if (!filter.dealQualities.withinLimit(expectedValue)) {
            return false
        }

        // With the e-ticket filter off, listings pass whatever their ticket type.
        if (!listing.isEticket && filter.eTickets) {
            return false
        }

        if (filter.primaryOnly && !listing.market.characteristics.isPrimary) {
            return false
        }

        if (!listing.eligibleForPromo && filter.promoCode) {
            return false
        }

        // Only enabled accessible types count. If none are enabled, the check is skipped.
        // Otherwise a listing with null adaSubTypes, or with none of the enabled subtypes, is
        // excluded.
        val accessibleSeatTypes = filter.seatTypes.adaSeatTypes.filter(SeatTypeMeta.Accessible::enabled)
        if (accessibleSeatTypes.isNotEmpty()) {
            val adaSubTypes = listing.adaInfo?.adaSubTypes
            if (adaSubTypes == null || adaSubTypes.none { it in accessibleSeatTypes.map(SeatTypeMeta.Accessible::adaSubtype) }) {
                return false
            }
        }

        // When this filter is enabled, any listing with an obstructedView value is removed.
        if (filter.seatTypes.obstructedView?.enabled == true && listing.obstructedView != null) {
            return false
        }

        // Finds the package view model whose package equals the listing's priceType, if there is
        // one.
        val packageType = filter.packageViewModels
            .firstOrNull { it.listingsPackage == listing.priceType }

        val packageTypeFilterOff = filter
            .packageViewModels
            .none(PackageViewModel::selected)

        // With no package selected, GalroTro club packages are still shown
        val shouldRespectPackageFilter = packageType?.let { packageTypeViewModel ->
            val galrotroClub = packageTypeViewModel.listingsPackage.packagePriceType in listOf(
                ListingsPackage.PackagePriceType.Prime,
                ListingsPackage.PackagePriceType.Vip,
                ListingsPackage.PackagePriceType.VipNonSgo
            )
            // A matching package passes when it is selected. It also passes when nothing is
            // selected and it is Prime, Vip or VipNonSgo. With nothing selected, a matching
            // package of another type is hidden. A listing with no matching package passes only
            // when nothing is selected.
            packageTypeFilterOff && galrotroClub || packageTypeViewModel.selected
        } ?: packageTypeFilterOff

        if (!shouldRespectPackageFilter) {
            return false
        }

        // A tickets value of 10 also requires at least 10 in quantity, on top of the splits check.
        if (filter.tickets == 10L && listing.quantity < 10) {
            return false
        }

        val filterCollections = filter.collections

        // When collections are filtered, the listing must share at least one collectionId with
        // them.
        if (
            filterCollections.isNotEmpty() &&
            filterCollections.none { filterCollection ->
                listing.collections.any { collection -> collection.collectionId == filterCollection.collectionId }
            }
        ) {
            return false
        }

        return true
    }
}
