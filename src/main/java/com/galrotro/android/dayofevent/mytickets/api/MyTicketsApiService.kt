/*
 * Declares the Retrofit endpoint for the ticket feed: a GET to a caller-supplied URL with three
 * boolean query flags, decoded into one feed response.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MyTicketsApiService {

    @GET
    suspend fun myTickets(
        @Url url: String?,
        @Query("user_initiated_refresh") userInitiatedRefresh: Boolean,
        @Query("from_account_linking") fromAccountLinking: Boolean,
        @Query("prefer_cache") preferCache: Boolean,
    ): MyTicketsBuzzfeedResponse
}
