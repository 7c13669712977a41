/*
 * Retrofit endpoints that load one event by path id and venue configurations by event, both with
 * nullable query values.
 */
package com.galrotro.checkoutdeeplink.data.api

import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.domain.common.model.event.Event
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CheckoutDeeplinkApi {

    @GET("/events/{id}")
    suspend fun getEvent(
        @Path("id") id: String,
        @Query("preview_token") previewToken: String?
    ): Event

    /**
     * Retrofit leaves a null venueId out of the URL.
     */
    @GET("/venue_configs")
    suspend fun getVenueConfig(
        @Query("event_id") eventId: String,
        @Query("venue_id") venueId: String?
    ): VenueConfigsResponse
}
