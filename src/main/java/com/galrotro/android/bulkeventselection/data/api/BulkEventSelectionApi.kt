/*
 * Declares the Retrofit GET calls for the two grouping endpoints. As suspend functions returning
 * the body type, they give back the parsed response directly and report HTTP or parsing errors by
 * throwing.
 */
package com.galrotro.android.bulkeventselection.data.api

import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingResponse
import com.galrotro.domain.common.model.sales.BulkSeatSetGroupingResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BulkEventSelectionApi {
    @GET("/my_tickets/performer_venue_grouping")
    suspend fun getPerformerVenueGrouping(): BulkPerformerVenueGroupingResponse

    /**
     * Each argument is sent as the query parameter named in its annotation. No page-number
     * parameter is sent.
     */
    @GET("/my_tickets/seat_set_grouping")
    suspend fun getSeatSetGrouping(
        @Query("performer_venue_grouping_key") performerVenueGroupingKey: String,
        @Query("seat_set_grouping_key") seatSetGroupingKey: String,
        @Query("domain_id") domainId: String,
        @Query("per_page") perPage: Int,
    ): BulkSeatSetGroupingResponse
}
