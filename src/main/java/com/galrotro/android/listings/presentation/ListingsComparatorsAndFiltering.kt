/*
 * Decides which listings pass the user's filters and builds the comparators that order them for
 * each sort method. The filter function applies its checks in sequence and returns false at the
 * first one that fails, so a listing is kept only if every enabled check passes. Sorting combines
 * single-key comparators through OrderedComparator: a primary key comes first, then tie-breakers,
 * and group rank is always last. Price is read through PricingHelper for the given event in both
 * filtering and sorting, so the two use the same fee-inclusive price.
 */
package com.galrotro.android.listings.presentation

import com.galrotro.android.listings.core.PricingHelper
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsPackage

import java.io.Serializable

internal object ListingsComparatorsAndFiltering {
  // **********************************************************************************************
  // * Comparators
  // **********************************************************************************************

  val PRICE_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
    OrderedComparator(
      ListingPriceComparator(pricingHelper, event),
      ListingDealScoreComparator,
      ListingGroupRankComparator
    )
  }

  private val DEAL_SCORE_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
    OrderedComparator(
      ListingDealScoreComparator,
      ListingPriceComparator(pricingHelper, event),
      ListingGroupRankComparator
    )
  }

  private val BEST_SEAT_COMPARATOR_FACTORY = { pricingHelper: PricingHelper, event: Event ->
    OrderedComparator(
      ListingBestSeatComparator,
      ListingPriceComparator(pricingHelper, event),
      ListingGroupRankComparator
    )
  }

  @Suppress("ComplexMethod", "ComplexCondition")
  fun filter(aipHelper: PricingHelper, filter: ListingFilters, listing: Listing, event: Event): Boolean {
    // A ticket count of zero or less turns this check off; otherwise the listing must offer a
    // split of exactly that size, e.g. tickets 4 rejects splits [2, 6].
    val numberOfSeats = filter.tickets
    if (numberOfSeats > 0 && !listing.splits.contains(numberOfSeats)) {
      return false
    }

    val priceWithFees = aipHelper.getListingPrice(event, listing)
    if (!filter.prices.withinMinMax(priceWithFees)) {
      return false
    }

    // The deal-quality range is checked against expectedValue, not against the absolute score used
    // by the deal-score sort.
    val dealScore = listing.dealQuality.expectedValue
    if (!filter.dealQualities.withinMinMax(dealScore)) {
      return false
    }

    // The eTickets and promoCode flags only narrow the results when they are set; when false,
    // every listing passes.
    if (listing.isEticket.not() && filter.eTickets) {
      return false
    }

    if (filter.primaryOnly && !listing.market.characteristics.isPrimary) {
      return false
    }

    if (listing.eligibleForPromo.not() && filter.promoCode) {
      return false
    }

    val adaFilters = filter.seatTypes
    // If any ADA seat type is enabled, the listing must carry at least one enabled subtype; a
    // listing with null adaInfo fails.
    val enabledAdaSeatTypes = adaFilters.adaSeatTypes.filter { it.enabled }
    val adaFilterEnabled = enabledAdaSeatTypes.isNotEmpty()
    if (adaFilterEnabled) {
      val adaSubTypes = listing.adaInfo?.adaSubTypes
      val adaIsTicket = enabledAdaSeatTypes.any { adaSubTypes?.contains(it.adaSubtype) == true }
      if (!adaIsTicket) return false
    }

    val noObViewFilterEnabled = adaFilters.obstructedView?.enabled == true
    if (noObViewFilterEnabled && listing.obstructedView != null) {
      return false
    }

    // If no package matches the listing's priceType, it is kept only when nothing is selected. If
    // a package matches and nothing is selected, it is kept only for Prime, Vip or VipNonSgo. If
    // anything is selected, it is kept only when its own package is selected.
    if (filter.packageViewModels.isNotEmpty()) {
      val matchingPackage = filter.packageViewModels.firstOrNull {
        it.listingsPackage == listing.priceType
      }

      val isRelevant = if (matchingPackage == null) {
        filter.packageViewModels.any { it.selected }.not()
      } else {
        if (filter.packageViewModels.any { it.selected }.not()) {
          matchingPackage.listingsPackage.packagePriceType in arrayOf(
            ListingsPackage.PackagePriceType.Prime,
            ListingsPackage.PackagePriceType.Vip,
            ListingsPackage.PackagePriceType.VipNonSgo
          )
        } else {
          matchingPackage.selected
        }
      }

      if (isRelevant.not()) {
        return false
      }
    }

    // A count of 10 also requires at least 10 tickets in total, on top of the split check above.
    if (numberOfSeats == 10L && listing.quantity < 10) return false

    if (filter.collections.isNotEmpty()) {
      // Keeps the listing if it shares at least one collectionId with any filtered collection.
      val collectionFiltered = filter.collections.any { filterByCollection ->
        listing.collections.any { listingCollection ->
          listingCollection.collectionId == filterByCollection.collectionId
        }
      }

      if (collectionFiltered.not()) return false
    }

    return true
  }

  fun listingsComparator(
    sortMethod: ListingSortMethod,
    pricingHelper: PricingHelper,
    event: Event
  ): Comparator<Listing> {
    // Any sort method other than price or best seat falls back to deal score; each call builds a
    // new comparator bound to the given helper and event.
    return when (sortMethod) {
      ListingSortMethod.SORT_BY_PRICE -> PRICE_COMPARATOR_FACTORY(pricingHelper, event)
      ListingSortMethod.SORT_BY_BEST_SEAT -> BEST_SEAT_COMPARATOR_FACTORY(pricingHelper, event)
      else -> DEAL_SCORE_COMPARATOR_FACTORY(pricingHelper, event)
    }
  }

  /*
  Applies the given comparators in order; the first one that does not report equality decides.
  */
  class OrderedComparator<T>(
    private vararg val comparators: Comparator<T>
  ) : Comparator<T> {

    /**
     * e.g. with price then group rank, equal prices (0) fall through to rank, and a rank result of
     * -1 is returned as is.
     */
    override fun compare(firstListing: T, secondListing: T): Int {
      comparators.forEach { comparator ->
        val compare = comparator.compare(firstListing, secondListing)
        if (compare != 0) return compare
      }

      return 0
    }
  }

  class ListingPriceComparator(
    private val aipHelper: PricingHelper,
    private val event: Event
  ) : Comparator<Listing> {
    override fun compare(firstListing: Listing, secondListing: Listing): Int {
      // Both prices are recomputed on every comparison, so a sort calls the helper about twice per
      // comparison.
      val price1 = aipHelper.getListingPrice(event, firstListing)
      val price2 = aipHelper.getListingPrice(event, secondListing)

      return price1.compareTo(price2)
    }
  }

  object ListingGroupRankComparator : Comparator<Listing>, Serializable {
    /**
     * Lower group rank sorts first.
     */
    override fun compare(firstListing: Listing, secondListing: Listing): Int {
      val groupRank1 = firstListing.groupRank
      val groupRank2 = secondListing.groupRank
      return when {
        groupRank1 < groupRank2 -> -1
        groupRank1 == groupRank2 -> 0
        else -> 1
      }
    }

    // Keeps the singleton on deserialization
    private fun readResolve(): Any = ListingGroupRankComparator
  }

  // Higher deal score first
  object ListingDealScoreComparator : Comparator<Listing> {
    override fun compare(firstListing: Listing, secondListing: Listing): Int {
      // Inverts the natural order: a result of 1 becomes -1, and any other non-zero result becomes
      // 1.
      return when (firstListing.dealQuality.absolute.compareTo(secondListing.dealQuality.absolute)) {
        0 -> 0
        1 -> -1
        else -> 1
      }
    }
  }

  // Higher expected value first
  object ListingBestSeatComparator : Comparator<Listing> {
    override fun compare(firstListing: Listing, secondListing: Listing): Int {
      return when (firstListing.dealQuality.expectedValue.compareTo(secondListing.dealQuality.expectedValue)) {
        0 -> 0
        1 -> -1
        else -> 1
      }
    }
  }
}
