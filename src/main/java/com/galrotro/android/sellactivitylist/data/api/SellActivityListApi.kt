/*
 * Declares the Retrofit endpoint that fetches one page of seller activity listings.
 */
package com.galrotro.android.sellactivitylist.data.api

import com.galrotro.domain.common.model.sales.ActivitiesListingsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit API interface for fetching seller activity listings. */
interface SellActivityListApi {

    /**
     * Every call sends split_sales=true, and Retrofit leaves out the filter or l parameter when it
     * is null.
     */
    @GET("activities/listings?split_sales=true")
    suspend fun getActivityListings(
        @Query("per_page") perPage: Int,
        @Query("filter") filter: String?,
        @Query("l") cursor: String?,
    ): ActivitiesListingsResponse
}
