/*
 * Retrofit endpoints for one listing: a GET that loads its sales activity by id with
 * split_sales=true, and a PUT to a full URL.
 */
package com.galrotro.android.sellactivitydetail.data.api

import com.galrotro.domain.common.model.sales.SellActivityDetailResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface SellActivityDetailApi {

    @GET("activities/listings/{id}?split_sales=true")
    suspend fun fetchSellActivityDetailById(
        @Path("id") id: String
    ): SellActivityDetailResponse

    @PUT
    suspend fun delistListing(
        @Url url: String
    )
}
