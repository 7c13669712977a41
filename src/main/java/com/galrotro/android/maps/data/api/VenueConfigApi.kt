/*
 * Retrofit call for an event's venue configs; Retrofit leaves null venueId or includeVenueAreas
 * out of the query string.
 */
package com.galrotro.android.maps.data.api

import com.galrotro.api.model.response.VenueConfigsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface VenueConfigApi {
  @GET("venue_configs")
  suspend fun venueConfig(
    @Query("event_id") eventId: String,
    @Query("venue_id") venueId: Long?,
    @Query("include_venue_areas") includeVenueAreas: Int?,
  ): VenueConfigsResponse
}
