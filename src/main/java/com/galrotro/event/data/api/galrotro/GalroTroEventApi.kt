/*
 * Declares the Retrofit call that pages through events for one performer, optionally narrowed by
 * location, geoip, pass type and add-on visibility.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.response.PaginatedEventsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GalroTroEventApi {

    /**
     * Retrofit leaves out any nullable query set to null, so only the filters that are given are
     * sent.
     */
    @GET("events")
    suspend fun fetchPaginatedEvents(
        @Query("performers.id") performerId: Long,
        @Query("page") page: Long,
        @Query("per_page") perPage: Long,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("geoip") geoip: Boolean?,
        @Query("type") passType: String?,
        @Query("addons_visible") addonsVisible: Boolean?
    ): PaginatedEventsResponse
}
