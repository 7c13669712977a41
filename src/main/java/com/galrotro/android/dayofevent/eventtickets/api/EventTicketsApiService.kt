/*
 * Declares the Retrofit endpoints for event tickets: an Rx GET for current tickets and a suspend
 * POST for acknowledgements.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EventTicketsApiService {
    @GET("event_tickets/{eventId}")
    fun eventTickets(
        @Path(value = "eventId") eventId: String,
        @Query(value = "refresh_count") refreshCount: Long?,
    ): Single<EventTicketsResponse>

    /**
     * Returns the updated tickets directly, and HTTP failures surface as thrown exceptions.
     */
    @POST("event_tickets/{eventId}/acknowledgements")
    suspend fun submitEventTicketAcknowledgements(@Path(value = "eventId") eventId: String, @Body request: EventTicketAcknowledgementsRequest): EventTicketsResponse
}
