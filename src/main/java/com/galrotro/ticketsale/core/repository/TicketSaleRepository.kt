/*
 * Declares the suspend operations for selling tickets: creating a marketplace listing, editing a
 * listing's pricing strategy and fetching prelist info for a ticket group. Each returns an Either
 * that holds a restricted-API failure on the left or the response on the right, so failures come
 * back as values.
 */
package com.galrotro.ticketsale.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.sales.PrelistInfoResponse

interface TicketSaleRepository {

    suspend fun createMarketplaceListing(
        request: MarketplaceListingRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, MarketplaceListingResponse>

    /**
     * Returns the pricing strategy response for the listing named by listingId.
     */
    suspend fun editMarketplaceListingPrice(
        listingId: String,
        request: PricingStrategyRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PricingStrategyResponse>

    /**
     * Prelist info for the ticket group with the given quantity, price and payout method; nulls are
     * left out of the request.
     */
    suspend fun getPrelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: Int?,
        payoutMethodTypeId: String?
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PrelistInfoResponse>

}
