package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.ViewQuality
import java.io.Serializable
import java.util.Comparator

/**
 * Each listing must pass every active filter in turn; the first one it fails returns false.
 */
internal object ListingsComparatorsAndFiltering {

    /**
     * Returns true if '[listing]' matches the filters in '[filters]'
     *
     * @param listing The listing we're considering and returning 'true' or 'false' if it matches the selected filters
     * @param filters The data relevant to the applied filters
     * @param logic Gets the display price of the listing for the event
     * @param event the event this listing is for
     */
    fun filter(
        logic: GetListingDisplayPriceForEventLogic,
        filters: ListingFilters,
        listing: Listing,
        event: Event,
    ): Boolean {
        val quantity = filters.quantity
        val selectedPerks: Set<SeatFeature> = filters.selectedPerks
        val selectedSections = filters.selectedSections

        val seatTypesFilterer = filters.seatTypes

        // A positive quantity must be one of the listing's allowed split sizes; zero or less turns
        // the quantity filter off.
        if (quantity > 0 && !listing.splits.contains(quantity)) return false

        // Prices are checked in the user's currency, using the display price for this event.
        val priceInUserCurrency = (logic as GetListingDisplayPriceForEventLogic.Impl).invoke(
            listing = listing,
            event = event,
        )
        if (priceInUserCurrency == null || !filters.prices.withinMinMax(priceInUserCurrency)) return false

        // The deal quality range is checked against expectedValue, the same field the best-seat
        // sort uses.
        val dealQuality = listing.dealQuality.expectedValue
        if (!filters.dealQualities.withinMinMax(dealQuality)) return false

        if (!listing.isEticket && filters.eTickets) return false
        if (filters.primaryOnly && listing.market.characteristics.isPrimary.not()) return false
        if (!listing.eligibleForPromo && filters.promoCode) return false

        if (filters.isAdaFilterActive()) {
            val listingSubTypes = listing.adaInfo?.adaSubTypes

            val adaSubtypeSeatTypes = seatTypesFilterer.adaSeatTypes.filter {
                it.enabled
            }

            // With the accessibility filter on but no enabled subtype, every listing is rejected.
            if (adaSubtypeSeatTypes.isEmpty()) return false
            // A listing without adaInfo never matches, because the null-safe contains check is not
            // true.
            if (adaSubtypeSeatTypes.none { listingSubTypes?.contains(it.adaSubtype) == true }) return false
        }

        // An enabled obstructed-view toggle removes obstructed listings; it does not keep only
        // them.
        if (
            seatTypesFilterer.obstructedView?.enabled == true &&
            listing.viewQuality is ViewQuality.Obstructed
        ) {
            return false
        }

        // With no package view models at all, package rules are skipped and every listing passes
        // this step.
        val includeListing = filters.packageViewModels.isEmpty() || run {
            val listingsPackage = filters.packageViewModels.find { it.listingsPackage == listing.priceType }
            val allPackagesUnchecked = filters.packageViewModels.none { it.selected }
            // if no package is checked - keep listings without a matching package
            // and auto select prime, vip and non-SGO vip listings
            when {
                // A listing with no matching package model passes only while no package is
                // selected.
                listingsPackage == null -> allPackagesUnchecked
                // With nothing selected, packaged listings pass only for Prime, Vip or VipNonSgo;
                // other package types are dropped.
                allPackagesUnchecked -> listingsPackage.listingsPackage.packagePriceType.let {
                    it == ListingsPackage.PackagePriceType.Prime ||
                        it == ListingsPackage.PackagePriceType.Vip ||
                        it == ListingsPackage.PackagePriceType.VipNonSgo
                }
                else -> listingsPackage.selected
            }
        }
        if (!includeListing) return false

        // 10+ exclusive filter
        if (quantity == 10L && listing.quantity < 10L) return false

        // Check to see if the listing is located in ANY of the selected sections
        if (selectedSections.isNotEmpty()) {
            if (!listing.sections.any { it in selectedSections }) {
                return false
            }
        }

        // Check to see if the listing has ANY of the selected perks
        if (selectedPerks.isNotEmpty()) {
            // Perks are matched by key, so a listing feature with the same key counts even if
            // other fields differ.
            if (!selectedPerks.any { selectedPerk ->
                    listing.seatFeatures.any { it.key == selectedPerk.key }
                }
            ) {
                return false
            }
        }

        // Only an explicit false rejects: with no venue area or no section list the result is null
        // and the listing passes.
        if (filters.venueArea?.sections?.contains(listing.mapKey?.section) == false) {
            return false
        }

        return true
    }

    fun listingsComparator(
        method: ListingSortMethod,
        logic: GetListingDisplayPriceForEventLogic,
        event: Event,
    ): Comparator<Listing> {
        // Any sort method other than price or best seat falls back to deal score ordering.
        return when (method) {
            ListingSortMethod.SORT_BY_PRICE -> PRICE_COMPARATOR_FACTORY(logic, event)
            ListingSortMethod.SORT_BY_BEST_SEAT -> BEST_SEAT_COMPARATOR_FACTORY(logic, event)
            else -> DEAL_SCORE_COMPARATOR_FACTORY(logic, event)
        }
    }

    /**
     * All factories share one signature so callers can pick any of them; only the price factory
     * uses logic and event.
     */
    val BEST_SEAT_COMPARATOR_FACTORY = { _: GetListingDisplayPriceForEventLogic, _: Event ->
        ListingBestSeatComparator
    }

    val DEAL_SCORE_COMPARATOR_FACTORY = { _: GetListingDisplayPriceForEventLogic, _: Event ->
        ListingDealScoreComparator
    }

    val PRICE_COMPARATOR_FACTORY = { logic: GetListingDisplayPriceForEventLogic, event: Event ->
        // Compare by price but for equivalent pricing items, group together ones that share a group rank
        OrderedComparator(
            ListingPriceComparator(logic, event),
            ListingGroupRankComparator,
        )
    }

    /**
     * Used to put listings into groups by their group rank when sorting
     */
    object ListingGroupRankComparator : Comparator<Listing>, Serializable {
        /**
         * Returning the singleton keeps a single instance after deserialization.
         */
        private fun readResolve(): Any = ListingGroupRankComparator

        override fun compare(listing: Listing, otherListing: Listing): Int {
            val listingGroupRank = listing.groupRank
            val otherListingGroupRank = otherListing.groupRank

            return listingGroupRank.compareTo(otherListingGroupRank)
        }
    }

    /**
     * A Comparator class to compare listings by their display price for the event
     */
    class ListingPriceComparator(private val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic, private val event: Event) : Comparator<Listing> {
        override fun compare(listing: Listing, otherListing: Listing): Int {
            // The display price is recomputed for both listings on every comparison, so a sort
            // calls it many times.
            val listingPrice = getListingDisplayPriceForEvent.invoke(listing, event)
            val otherListingPrice = getListingDisplayPriceForEvent.invoke(otherListing, event)
            return compareValues(listingPrice, otherListingPrice)
        }
    }

    /**
     * Comparators are tried in order and the first nonzero result wins; with none given, all items
     * compare equal.
     */
    class OrderedComparator<T>(vararg val comparators: Comparator<T>) : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            for (comparator in comparators) {
                val compare = comparator.compare(o1, o2)
                if (compare != 0) {
                    return compare
                }
            }
            return 0
        }
    }

    /**
     * A Comparator class to compare listings by absolute deal quality, highest first
     */
    object ListingDealScoreComparator : Comparator<Listing> {
        override fun compare(listing: Listing, otherListing: Listing): Int {
            val dealScore = listing.dealQuality.absolute
            val otherDealScore = otherListing.dealQuality.absolute
            // Flips the result so the highest score sorts first: 1 becomes -1 and any other
            // nonzero value becomes 1.
            return when (dealScore.compareTo(otherDealScore)) {
                0 -> 0
                1 -> -1
                else -> 1
            }
        }
    }

    /**
     * A Comparator class to compare listings by expected value, highest first
     */
    object ListingBestSeatComparator : Comparator<Listing> {
        override fun compare(listing: Listing, otherListing: Listing): Int {
            val expectedValue = listing.dealQuality.expectedValue
            val otherExpectedValue = otherListing.dealQuality.expectedValue
            // Same flip as the deal score sort, so the highest expectedValue comes first.
            return when (expectedValue.compareTo(otherExpectedValue)) {
                0 -> 0
                1 -> -1
                else -> 1
            }
        }
    }
}
