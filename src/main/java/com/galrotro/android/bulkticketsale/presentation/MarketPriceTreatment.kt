package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.SgiqPricing

/**
 * Only the Treatment variants carry pricing. Pending and Off carry none, so callers fall back to
 * other prices.
 */
internal sealed interface MarketPriceTreatment {
    /**
     * Shared by NewListing and LiveListing so callers can read sgiqPricing without telling them
     * apart.
     */
    interface Treatment : MarketPriceTreatment {
        val sgiqPricing: SgiqPricing
    }

    /** Market Price is still pending. */
    data object Pending : MarketPriceTreatment

    /** Market Price is disabled; fall back to existing behavior. */
    data object Off : MarketPriceTreatment

    /** No listing has been created yet for this event+section selection. The wrapped price is the market price for opening the price at. */
    data class NewListing(override val sgiqPricing: SgiqPricing) : Treatment

    /** A listing already exists for this event+section selection. The wrapped price is the current user's live price for the listing. */
    data class LiveListing internal constructor(
        override val sgiqPricing: SgiqPricing,
        val livePrice: Int,
    ) : Treatment
}
