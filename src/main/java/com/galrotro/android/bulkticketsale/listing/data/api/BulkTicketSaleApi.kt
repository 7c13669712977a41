/*
 * Describes the Retrofit endpoints for bulk ticket listing. Each suspend method returns the
 * decoded body directly, so Retrofit throws on a non-2xx response or a failed call instead of
 * returning an error value.
 */
package com.galrotro.android.bulkticketsale.listing.data.api

import com.galrotro.android.bulkticketsale.listing.core.repository.BulkUpdatePricingStrategyResponse
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkUpdatePricingStrategyRequest
import com.galrotro.domain.common.model.sales.BulkUserListingsRequest
import com.galrotro.domain.common.model.sales.BulkUserListingsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

public interface BulkTicketSaleApi {

    /**
     * Retrofit resolves a path with a leading slash against the host root and drops any path in
     * the base URL. The three session endpoints do this, while the others are appended to the base
     * URL path.
     */
    @POST("/prelist/session")
    public suspend fun createPrelistSession(
        @Body request: BulkCreatePrelistSessionRequest,
    ): BulkCreatePrelistSessionResponse

    @GET("/prelist/session/{session_id}")
    public suspend fun getPrelistSession(
        @Path("session_id") sessionId: String,
    ): BulkGetPrelistSessionResponse

    @GET("/prelist/edit_session/{listing_id}")
    public suspend fun getPrelistEditSession(
        @Path("listing_id") listingId: String,
    ): BulkGetPrelistSessionResponse

    /**
     * This endpoint and setPrelistPrices post the same request type to two v3 endpoints.
     */
    @POST("v3/prelist/summary")
    public suspend fun buildPrelistSummary(
        @Body request: BulkPrelistRequest
    ): BulkPrelistSummaryResponse

    @POST("v3/prelist/prices")
    public suspend fun setPrelistPrices(
        @Body request: BulkPrelistRequest
    ): BulkPrelistPricesResponse

    @POST("v3/listings/bulk")
    public suspend fun createListings(
        @Body request: BulkUserListingsRequest
    ): BulkUserListingsResponse

    /**
     * Retrofit sends each id as its own repeated parameter, for example listing_id=a&listing_id=b.
     */
    @GET("v2/listings/bulk")
    public suspend fun getListingStatus(
        @Query("listing_id") listingIds: List<String>
    ): BulkGetUserListingStatusesResponse

    /**
     * Uses the same path as getListingStatus and selects the listings by bulk_listing_id instead.
     */
    @GET("v2/listings/bulk")
    public suspend fun getBulkListingStatuses(
        @Query("bulk_listing_id") bulkListingId: String
    ): BulkGetUserListingStatusesResponse

    /**
     * This is the only PUT in the interface, and its path has no version prefix.
     */
    @PUT("listings/bulk")
    public suspend fun updateListingPricingStrategy(
        @Body request: BulkUpdatePricingStrategyRequest
    ): BulkUpdatePricingStrategyResponse

    @POST("prelist/preferences")
    public suspend fun setPrelistPreferences(
        @Body request: BulkPrelistPreferencesRequest
    ): BulkPrelistPreferencesResponse
}
