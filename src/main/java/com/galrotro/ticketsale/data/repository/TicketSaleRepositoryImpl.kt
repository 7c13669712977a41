/*
 * Implements the ticket-sale repository by forwarding each call to TicketSaleApi and wrapping the
 * outcome in an Either. A returned response becomes Right. Any Throwable thrown during the call is
 * caught, and the failure mapper turns it into a restricted-API failure on the Left. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.galrotro.ticketsale.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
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

    override suspend fun createMarketplaceListing(
        request: MarketplaceListingRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, MarketplaceListingResponse> = try {
        // The request is passed through unchanged; the API's response becomes the Right value.
        ticketSaleApi.createMarketplaceListing(request = request).right()
    } catch (throwable: Throwable) {
        // Whatever is thrown ends here; the mapper alone decides which failure it becomes.
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun editMarketplaceListingPrice(
        listingId: String,
        request: PricingStrategyRequest
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PricingStrategyResponse> = try {
        // The repository's editMarketplaceListingPrice corresponds to the API's editListingPrice,
        // with the same arguments.
        ticketSaleApi.editListingPrice(listingId = listingId, request = request).right()
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }

    override suspend fun getPrelistInfo(
        ticketGroupId: String,
        quantity: Int?,
        pricePerTicket: Int?,
        payoutMethodTypeId: String?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, PrelistInfoResponse> = try {
        // A null quantity, price or payout method is passed through unchanged; this method adds no
        // defaults or checks of its own.
        ticketSaleApi.getPrelistInfo(
            ticketGroupId = ticketGroupId,
            quantity = quantity,
            pricePerTicket = pricePerTicket,
            payoutMethodTypeId = payoutMethodTypeId,
        ).right()
    } catch (throwable: Throwable) {
        errorMapper.mapFromThrowable(throwable).left()
    }
}
