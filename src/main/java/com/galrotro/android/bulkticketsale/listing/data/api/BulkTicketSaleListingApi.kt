/*
 * Retrofit service for the prelist endpoints, where each suspend function makes one HTTP call and
 * returns the decoded body, which may be null. The two session paths begin with a slash, which
 * Retrofit resolves from the host root, while the other paths are resolved relative to the base
 * URL's path.
 */
package com.galrotro.android.bulkticketsale.listing.data.api

import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionRequest
import com.galrotro.domain.common.model.sales.BulkCreatePrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesRequest
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistRequest
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Being internal, it can only be referenced from code in this module.
 */
internal interface BulkTicketSaleListingApi {
    /**
     * The request body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("prelist/summary")
    suspend fun buildPrelistSummary(
        @Body request: BulkPrelistRequest,
    ): BulkPrelistSummaryResponse?

    @POST("/prelist/session")
    suspend fun createPrelistSession(
        @Body request: BulkCreatePrelistSessionRequest,
    ): BulkCreatePrelistSessionResponse?

    @GET("/prelist/session/{session_id}")
    suspend fun getPrelistSession(
        @Path("session_id") sessionId: String
    ): BulkGetPrelistSessionResponse?

    @POST("prelist/preferences")
    suspend fun setPrelistPreferences(
        @Body request: BulkPrelistPreferencesRequest,
    ): BulkPrelistPreferencesResponse?

    @POST("prelist/prices")
    suspend fun setPrelistPrices(
        @Body request: BulkPrelistRequest,
    ): BulkPrelistPricesResponse?
}
