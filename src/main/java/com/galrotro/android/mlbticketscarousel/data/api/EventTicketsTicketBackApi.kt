/*
 * Retrofit GET endpoint for the direct-connect ticket back of one event ticket. The event id fills
 * the path, and the other four identifiers are sent as query parameters.
 */
package com.galrotro.android.mlbticketscarousel.data.api

import com.galrotro.domain.common.model.tickets.DirectConnectTicketBackResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventTicketsTicketBackApi {
    @GET("event_tickets/{event_id}/ticket_back_direct_connect")
    suspend fun directConnectTicketBack(
        @Path("event_id") eventId: Long,
        @Query("sg_ticket_group_id") ticketGroupId: String,
        @Query("patron_id") patronId: String,
        @Query("dc_event_id") directConnectEventId: String,
        @Query("dc_ticket_id") directConnectTicketId: String,
    ): DirectConnectTicketBackResponse
}
