/*
 * Retrofit declarations of the ticket sale endpoints: creating a marketplace listing, changing a
 * listing's pricing strategy, and fetching prelist info for a ticket group. Each call is a suspend
 * function that returns the decoded response body.
 */
package com.galrotro.ticketsale.data.api

import com.galrotro.domain.common.model.listing.MarketplaceListingRequest
import com.galrotro.domain.common.model.listing.MarketplaceListingResponse
import com.galrotro.domain.common.model.listing.PricingStrategyRequest
import com.galrotro.domain.common.model.listing.PricingStrategyResponse
import com.galrotro.domain.common.model.sales.PrelistInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

public interface TicketSaleApi {

    @POST("listings")
    public suspend fun createMarketplaceListing(
        @Body request: MarketplaceListingRequest,
    ): MarketplaceListingResponse

    /**
     * listingId fills the {id} path segment, so a listingId of "abc" sends a PUT to
     * listings/abc/pricing_strategy.
     */
    @PUT("listings/{id}/pricing_strategy")
    public suspend fun editListingPrice(
        @Path("id") listingId: String,
        @Body request: PricingStrategyRequest,
    ): PricingStrategyResponse

    /**
     * Null query values are left out of the request.
     */
    @GET("ticket_groups/{ticket_group_id}/prelist_info")
    public suspend fun getPrelistInfo(
        @Path("ticket_group_id") ticketGroupId: String,
        @Query("quantity") quantity: Int?,
        @Query("price_per_ticket") pricePerTicket: Int?,
        @Query("payout_method_type_id") payoutMethodTypeId: String?,
    ): PrelistInfoResponse
}
