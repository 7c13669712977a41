/*
 * Assigns at most one market intel badge to each listing id and returns the badges in insertion
 * order. Every write uses putIfAbsent, so the order of the steps sets priority: badges already
 * carried as MarqueeModePrices come first, then overall cheapest, overall best deal, per-group
 * area and club wins, and finally in-section badges. Group wins are computed only when area groups
 * are supplied, and in-section badges only when area badges are enabled. The private helpers
 * reduce each list in one pass and keep the earlier listing on ties.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.listings.AreaMarketIntelBadge
import com.galrotro.domain.common.model.listings.DealQuality.Companion.hasDealQuality
import com.galrotro.domain.common.model.listings.ListRowMarketIntel
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.MarketIntelBadge
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.hasAccessibleSeating
import com.galrotro.domain.common.model.listings.mappedSectionKey
import com.galrotro.domain.common.model.listings.priceFor
import com.galrotro.domain.common.model.pricing.PricingOption

/**
 * Determines the market intel badges (cheapest, best deal, section awards, and optional
 * area awards) for a list of listings.
 *
 */
class DetermineMarketIntelBadgesLogic {
  /**
   * A candidate win in a specific group. Carries the group label (for display) and the group
   * rank (index of the group among the listing's groups, area first, then clubs).
   */
  private data class GroupWin(
    val listing: Listing,
    val badge: AreaMarketIntelBadge,
    val groupRank: Int,
  )

  operator fun invoke(
    allListings: List<Listing>,
    activePricingOption: PricingOption,
    forTicketPerSection: ArrayList<Listing>?, // if null, in-section badges are computed from all listings
    areaBadgesEnabled: Boolean,
    hideLockedListings: Boolean,
    sectionAreaBadgeGroups: Map<String, AreaBadgeGroup>?,
  ): LinkedHashMap<String, ListRowMarketIntel> {
    /**
     * When hideLockedListings is set, listings whose hasAccessibleSeating() is true leave the
     * cheapest, best-deal and group contests. The preserved badges and the section buckets still
     * read allListings.
     */
    val marketIntelListings = when {
      hideLockedListings -> allListings.filter { !it.hasAccessibleSeating() }
      else -> allListings
    }

    val badges = LinkedHashMap<String, ListRowMarketIntel>()

    // ensure already known badges are preserved
    allListings.forEach { listing ->
      (listing.marketIntelProps as? MarqueeModePrices)?.let { badges.putIfAbsent(listing.id, it) }
    }

    // Cheapest and best-deal on the full marketIntelListings list.
    val cheapest = marketIntelListings.cheapestOf(activePricingOption)
    /**
     * bestDealOf returns the first listing with the highest absolute deal quality. It returns null
     * when the list is empty or when that top listing has no deal quality.
     */
    val bestDeal = marketIntelListings.bestDealOf()
    /**
     * A listing that is both cheapest and best deal keeps CHEAPEST, because this put runs first.
     */
    cheapest?.let { badges.putIfAbsent(it.id, MarketIntelBadge.CHEAPEST) }
    bestDeal?.let { badges.putIfAbsent(it.id, MarketIntelBadge.BEST_DEAL) }

    val areaGroups = sectionAreaBadgeGroups

    /**
     * Group winners are applied after the loop, sorted by rank. sortedBy is stable, so at equal
     * rank the cheapest wins go before the best-deal wins. A listing that wins several groups
     * keeps the lowest-ranked badge.
     */
    if (areaGroups != null) {
      // Keys take the form "area:<id>" or "club:<key>", so an area id and a club key can never
      // collide.
      val bestDealWins = LinkedHashMap<String, GroupWin>()
      val cheapestWins = LinkedHashMap<String, GroupWin>()

      // The position of each group in this listing's list becomes its rank. An area group is rank
      // 0 with the clubs after it, and without an area group the first club is rank 0.
      marketIntelListings.forEach { listing ->
        // Collect club groups associated with this listing
        val clubGroups = listing.seatFeatures
          .filter { it.isClub }
          .map { "club:${it.key}" to it.label }

        // Area group from sectionAreaBadgeGroups, ranked ahead of the club groups
        val areaGroup = listing.mapKey?.section?.let { areaGroups[it] }
          ?.let { "area:${it.id}" to it.label }

        (listOfNotNull(areaGroup) + clubGroups)
          .forEachIndexed { index, (compositeKey, label) ->
            val bestDealExisting = bestDealWins[compositeKey]
            // Only listings with deal quality compete. The strict greater-than keeps the earlier
            // listing when two are tied.
            if (listing.dealQuality.hasDealQuality() && (
                bestDealExisting == null ||
                listing.dealQuality.absolute > bestDealExisting.listing.dealQuality.absolute
              )
            ) {
              bestDealWins[compositeKey] = GroupWin(
                listing,
                AreaMarketIntelBadge(AreaMarketIntelBadge.Kind.BEST_DEAL, label),
                index,
              )
            }

            val cheapestExisting = cheapestWins[compositeKey]
            // The first listing seen in a group wins it outright. A later listing replaces it only
            // when it is strictly cheaper according to compareValues.
            if (cheapestExisting == null ||
              compareValues(
                listing.priceFor(activePricingOption),
                cheapestExisting.listing.priceFor(activePricingOption),
              ) < 0
            ) {
              cheapestWins[compositeKey] = GroupWin(
                listing,
                AreaMarketIntelBadge(AreaMarketIntelBadge.Kind.CHEAPEST, label),
                index,
              )
            }
          }
      }

      // Apply all group wins in deterministic ranked order
      (cheapestWins.values + bestDealWins.values)
        .sortedBy { it.groupRank }
        .forEach { badges.putIfAbsent(it.listing.id, it.badge) }
    }

    if (areaBadgesEnabled) {
      // With area badges enabled and no per-section list, in-section badges come from grouping all
      // listings into buckets by spatialSectionKey.
      if (forTicketPerSection == null) {
        // no in-section badges alongside area badges
        if (areaGroups != null) {
          return badges
        }

        // Listings with no spatialSectionKey are dropped before grouping, so they can never win a
        // section.
        val marketIntelSectionBucketsUnfiltered = allListings
          .filter { it.spatialSectionKey != null }
          .groupBy { it.spatialSectionKey ?: error("Required value was null.") }

        // The cheapest listing of each section is ranked across sections by ascending price.
        var sectionCheapest = allListings.rankedSectionWinners(
          allListings = marketIntelSectionBucketsUnfiltered,
          pickBest = { cheapestOf(activePricingOption) },
          rankComparator = compareBy { it.priceFor(activePricingOption) },
        )

        // The best-deal listing of each section is ranked by descending absolute deal quality, so
        // the best deal comes first.
        var sectionBestDeal = allListings.rankedSectionWinners(
          allListings = marketIntelSectionBucketsUnfiltered,
          pickBest = { bestDealOf() },
          rankComparator = compareByDescending { it.dealQuality.absolute },
        )

        // The overall cheapest listing is skipped here. For example, with section winners priced
        // 10, 12, 15 and 20 where 10 is the overall cheapest, the listings priced 12, 15 and 20
        // are the candidates.
        assignInSectionBadges(
          badges = badges,
          badgeType = MarketIntelBadge.CHEAPEST_IN_SECTION,
          bestDealListingId = cheapest?.id,
          rankedSectionWinners = sectionCheapest,
        )

        // Here the listing that is skipped is the overall best deal.
        assignInSectionBadges(
          badges = badges,
          badgeType = MarketIntelBadge.BEST_DEAL_IN_SECTION,
          bestDealListingId = bestDeal?.id,
          rankedSectionWinners = sectionBestDeal,
        )

        return badges
      }

      // With a per-section list, only its single cheapest listing can get this badge, and only if
      // mappedSectionKey() is non-null. This path also runs when area groups are present.
      val cheapestInSectionId =
        forTicketPerSection.cheapestOf(activePricingOption)
          ?.takeIf { it.mappedSectionKey() != null }
          ?.id
      if (cheapestInSectionId != null) {
        badges.putIfAbsent(cheapestInSectionId, MarketIntelBadge.CHEAPEST_IN_SECTION)
      }

      val bestDealInSectionId =
        forTicketPerSection.bestDealOf()
          ?.takeIf { it.mappedSectionKey() != null }
          ?.id
      if (bestDealInSectionId != null) {
        badges.putIfAbsent(bestDealInSectionId, MarketIntelBadge.BEST_DEAL_IN_SECTION)
      }
    }

    return badges
  }

  /**
   * The receiver is the full listing list. Its order breaks ranking ties, because sortedWith is
   * stable.
   */
  private fun List<Listing>.rankedSectionWinners(
    allListings: Map<String, List<Listing>>,
    pickBest: List<Listing>.() -> Listing?,
    rankComparator: Comparator<Listing>,
  ): List<Listing> {
    // Picks one winner per bucket, drops any winner without a mappedSectionKey, and gathers the
    // ids that remain.
    val sectionWinnerIds = allListings
      .values
      .mapNotNull { sectionListings ->
        sectionListings
          .pickBest()
          ?.takeIf { it.mappedSectionKey() != null }
          ?.id
      }
      .toSet()

    return filter { it.id in sectionWinnerIds }
      .sortedWith(rankComparator)
  }

  /**
   * filterNot runs before take(3), so the skipped listing does not use up a slot. A winner that
   * already has a badge still counts toward the three, even though putIfAbsent leaves it
   * unchanged.
   */
  private fun assignInSectionBadges(
    badges: MutableMap<String, ListRowMarketIntel>,
    badgeType: MarketIntelBadge,
    bestDealListingId: String?,
    rankedSectionWinners: List<Listing>,
  ) {
    // assign in-section badges only for the best N sections by rank.
    rankedSectionWinners
      .asSequence()
      .filterNot { it.id == bestDealListingId }
      .take(3)
      .forEach { badges.putIfAbsent(it.id, badgeType) }
  }

  /**
   * Finds a best deal, if any. Both single pass.
   */

  internal fun List<Listing>.bestDealOf(): Listing? {
    // Pick the highest absolute dealQuality.
    return reduceOrNull { acc, l -> if (l.dealQuality.absolute > acc.dealQuality.absolute) l else acc }
      ?.takeIf { it.dealQuality.hasDealQuality() }
  }
  /**
   * Returns the first listing with the lowest price, or null for an empty list; for example,
   * all-in prices 30, 25, 25 give the first 25. The when is an expression, so any new
   * PricingOption needs a branch here.
   */
  private fun List<Listing>.cheapestOf(option: PricingOption): Listing? {
    return when (option) {
      PricingOption.AIP -> reduceOrNull { acc, listing -> if (listing.allInPrice < acc.allInPrice) listing else acc }
      PricingOption.BASE -> reduceOrNull { acc, listing -> if (listing.basePrice < acc.basePrice) listing else acc }
    }
  }
}
