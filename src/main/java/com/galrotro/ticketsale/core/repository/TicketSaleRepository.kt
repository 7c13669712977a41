package com.galrotro.ticketsale.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.sales.PrelistInfoResponse

/**
 * Failures come back as Left values instead of being thrown.
 */
interface TicketSaleRepository {

    suspend fun createMarketplaceListing(
        request: MarketplaceListingRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, MarketplaceListingResponse>

    suspend fun editMarketplaceListingPrice(
        listingId: String,
        request: PricingStrategyRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PricingStrategyResponse>

    /**
     * sectionId defaults to null but rowId has no default, so a caller that skips sectionId must
     * pass rowId by name.
     */
    suspend fun getPrelistInfo(
        eventId: String,
        minQuantity: Int?,
        maxQuantity: Int?,
        sectionId: String? = null,
        rowId: String?
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PrelistInfoResponse>

}
