/*
 * Declares a Retrofit service of suspending GET calls for venues, their configurations and their
 * events; each method's response body is deserialized into its return type.
 */
package com.galrotro.android.venue.data.api

import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.api.model.response.VenueConfigsResponse
import com.galrotro.domain.common.model.venue.Venue
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GalroTroVenueApi {

    /**
     * The slug is a query filter, so a list wrapper comes back, not one venue.
     */
    @GET("venues")
    suspend fun fetchVenueBySlug(@Query("slug") slug: String): VenuesApiResponse

    @GET("venue_configs")
    suspend fun fetchVenueConfigsByVenueId(@Query("venue_id") venueId: Long): VenueConfigsResponse

    @GET("venues/{id}")
    suspend fun fetchVenueById(@Path("id") venueId: Long): Venue

    @GET("events")
    suspend fun fetchEventsByVenueId(
        @Query("venue.id") venueId: Long,
        @Query("per_page") perPage: Int,
        @Query("page") page: Int
    ): PaginatedEventsResponse

    /**
     * Same endpoint as the paged call, but sends a sort key and no page number.
     */
    @GET("events")
    suspend fun fetchPopularEventsByVenueId(
        @Query("venue.id") venueId: Long,
        @Query("sort") sort: String,
        @Query("per_page") perPage: Int
    ): PaginatedEventsResponse

}
