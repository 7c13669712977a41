/*
 * Retrofit service with one suspend GET on the listings endpoint, its arguments sent as query
 * parameters; the module builds it from a shared Retrofit instance.
 */
package com.galrotro.listingdetail.data.api

import com.galrotro.domain.common.model.listing.MarketplaceListingsResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ListingDetailApi {
    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, as page is by
     * default.
     */
    @GET("listings")
    suspend fun getMarketplaceListings(
        @Query("per_page") perPage: Int? = 0,
        @Query("page") page: Int? = null,
        @Query("include_listing_details") includeListingDetails: Boolean = false,
        @Query("only_active_listings") onlyActiveListings: Boolean = true,
    ): MarketplaceListingsResponse
}
