/*
 * Retrofit service fetching venue configs with a GET; both ids are nullable, and Retrofit leaves
 * out a query parameter whose value is null.
 */
package com.galrotro.maps.api

import com.galrotro.api.model.response.VenueConfigsResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface MapDataApi {

    @GET("venue_configs")
    suspend fun venueConfig(
        @Query("event_id") eventId: Long?,
        @Query("venue_id") venueId: Long?,
    ): VenueConfigsResponse?
}
