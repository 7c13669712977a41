package com.galrotro.ticketsale.data.repository

import arrow.core.Either
import arrow.core.left
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.listing.MarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.sales.PrelistInfoResponse
import com.galrotro.ticketsale.core.repository.TicketSaleRepository
import com.galrotro.ticketsale.data.api.TicketSaleApi

class TicketSaleRepositoryImpl(
    private val ticketSaleApi: TicketSaleApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper
) : TicketSaleRepository {

    /**
     * Any Throwable from the API call is mapped to a domain failure and returned as Left, not
     * rethrown.
     */
    override suspend fun createMarketplaceListing(
        request: MarketplaceListingRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, MarketplaceListingResponse> = try {
        Either.Right(ticketSaleApi.createMarketplaceListing(request = request))
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun editMarketplaceListingPrice(
        listingId: String,
        request: PricingStrategyRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PricingStrategyResponse> = try {
        Either.Right(ticketSaleApi.editListingPrice(listingId = listingId, request = request))
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    /**
     * The null default for sectionId comes from the interface, since an override cannot declare
     * its own defaults.
     */
    override suspend fun getPrelistInfo(
        eventId: String,
        minQuantity: Int?,
        maxQuantity: Int?,
        sectionId: String?,
        rowId: String?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PrelistInfoResponse> = try {
        // All filters are passed through unchanged, nulls included.
        Either.Right(
            ticketSaleApi.getPrelistInfo(
                eventId = eventId,
                minQuantity = minQuantity,
                maxQuantity = maxQuantity,
                sectionId = sectionId,
                rowId = rowId,
            )
        )
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }
}
