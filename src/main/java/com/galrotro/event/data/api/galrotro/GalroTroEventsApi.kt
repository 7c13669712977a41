/*
 * Retrofit suspend endpoints on the events resource used by GalroTroEventRepository. One returns a
 * page of a performer's events, optionally near coordinates or a geo-IP location. The other
 * returns aggregation buckets.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.response.EventAggregationsResponse
import com.galrotro.api.model.response.PaginatedEventsResponse
import com.galrotro.domain.common.identifier.EventAggregation
import retrofit2.http.GET
import retrofit2.http.Query

public interface GalroTroEventsApi {
    /**
     * Retrofit omits nullable query values that are null, so the repository passes null for
     * location options it does not use.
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
        @Query("addons_visible") addonsVisible: Boolean?,
    ): PaginatedEventsResponse

    /**
     * The repository calls this with catalogVersion 2 and perPage 0.
     */
    @GET("events")
    suspend fun getEventAggregations(
        @Query("performers.id") performerId: Long,
        @Query("aggregations") aggregations: List<EventAggregation>,
        @Query("aggregation_bucket_size") aggregationBucketSize: Int,
        @Query("catalog_version") catalogVersion: Int,
        @Query("per_page") perPage: Int,
    ): EventAggregationsResponse
}
