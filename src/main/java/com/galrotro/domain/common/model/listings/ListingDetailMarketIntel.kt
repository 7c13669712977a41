/*
 * Models the market-intel labels shown on a listing detail as a closed set of parcelable variants:
 * cheapest and best-deal forms, each either plain or tied to an area or a section.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Sealed, so a when over it can be exhaustive without an else branch.
 */
sealed interface ListingDetailMarketIntel : Parcelable {

    @Parcelize
    data class Cheapest(val ticketCount: Int) : ListingDetailMarketIntel

    @Parcelize
    data class CheapestInArea(
        val areaLabel: String,
        val ticketCount: Int,
    ) : ListingDetailMarketIntel

    @Parcelize
    data class CheapestInSection(
        val priceDifferenceToSecondCheapest: BigDecimal?,
        val ticketCountInSectionAtPrice: Int,
    ) : ListingDetailMarketIntel

    @Parcelize
    data class BestDeal(val hasPerks: Boolean) : ListingDetailMarketIntel

    @Parcelize
    data class BestDealInArea(val areaLabel: String, val hasPerks: Boolean) : ListingDetailMarketIntel

    @Parcelize
    data class BestDealInSection(val hasPerks: Boolean) : ListingDetailMarketIntel
}
