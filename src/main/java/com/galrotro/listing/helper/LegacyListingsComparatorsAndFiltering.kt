/*
 * Orders LegacyListing values for display. The best-seat and deal-score comparators rank by a
 * deal-quality field, highest first. On a tie they fall back to a price comparator built from the
 * same pricing helper and event. That comparator ranks by ascending price and breaks equal prices
 * by ascending group rank. A shared factory lambda builds the price comparator, so all three
 * orderings end in the same tie rules.
 */
package com.galrotro.listing.helper

import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.LegacyListing
import java.io.Serializable

object LegacyListingsComparatorsAndFiltering {

    // Higher expected value sorts first; ties fall back to price
    class LegacyListingBestSeatComparator(aipHelper: PricingHelper, event: Event) : Comparator<LegacyListing> {

        private val backupPriceComparator: Comparator<LegacyListing> = LEGACY_PRICE_COMPARATOR_FACTORY(aipHelper, event)

        override fun compare(firstListing: LegacyListing, secondListing: LegacyListing): Int {
            // The raw compareTo result is matched by exact value. 0 defers to price and 1 becomes
            // -1, so the higher value comes first. Any other non-zero result puts the first
            // listing after the second.
            return when (firstListing.dealQuality.expectedValue.compareTo(secondListing.dealQuality.expectedValue)) {
                0 -> backupPriceComparator.compare(firstListing, secondListing)

                1 -> -1

                else -> 1
            }
        }
    }

    // Higher absolute deal score sorts first; ties fall back to price
    class LegacyListingDealScoreComparator(aipHelper: PricingHelper, event: Event) : Comparator<LegacyListing> {

        private val backupPriceComparator: Comparator<LegacyListing> = LEGACY_PRICE_COMPARATOR_FACTORY(aipHelper, event)

        override fun compare(firstListing: LegacyListing, secondListing: LegacyListing): Int {
            // Uses the same result mapping as the best-seat comparator, applied to the absolute
            // deal score.
            return when (firstListing.dealQuality.absolute.compareTo(secondListing.dealQuality.absolute)) {
                0 -> backupPriceComparator.compare(firstListing, secondListing)

                1 -> -1

                else -> 1
            }
        }
    }

    class LegacyListingPriceComparator(
        private val aipHelper: PricingHelper,
        private val event: Event
    ) : Comparator<LegacyListing> {

        override fun compare(firstListing: LegacyListing, secondListing: LegacyListing): Int {
            // Sorts by ascending price, e.g. 40 before 55. On equal prices, takeIf returns null
            // and the comparison drops to group rank.
            return aipHelper.getLegacyListingPrice(event, firstListing).compareTo(
                aipHelper.getLegacyListingPrice(event, secondListing)
            ).takeIf {
                it != 0
            } ?: ListingGroupRankComparator.compare(firstListing, secondListing)
        }
    }

    val LEGACY_PRICE_COMPARATOR_FACTORY: (PricingHelper, Event) -> Comparator<LegacyListing> = { pricingHelper, event ->
        LegacyListingPriceComparator(
            pricingHelper,
            event
        )
    }

    object ListingGroupRankComparator : Comparator<LegacyListing>, Serializable {

        override fun compare(firstListing: LegacyListing, secondListing: LegacyListing): Int {
            // Both group ranks must be non-null. A null rank throws NullPointerException partway
            // through a sort.
            return firstListing.groupRank!!.compareTo(secondListing.groupRank!!)
        }
    }
}
