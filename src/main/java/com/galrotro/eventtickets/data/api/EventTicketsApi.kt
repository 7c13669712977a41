/*
 * Retrofit endpoint that fetches an event's tickets by id into an untyped body.
 */
package com.galrotro.eventtickets.data.api

import retrofit2.http.GET
import retrofit2.http.Path

interface EventTicketsApi {
    @GET("sg-event-tickets/{id}")
    suspend fun fetchEventTicketsById(@Path("id") id: String): Any
}
