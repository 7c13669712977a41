/*
 * Retrofit query for one performer's events by slug within a half-open local time window: gte
 * includes the start and lt excludes the end.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.response.EventsResponse
import io.reactivex.Single
import java.util.Date
import retrofit2.http.GET
import retrofit2.http.Query

interface EventBySlugAndDateApi {
    @GET("events")
    fun eventBySlugAndDate(
        @Query("performers.slug") performerSlug: String,
        @Query("datetime_local.gte") eventRangeStart: Date,
        @Query("datetime_local.lt") eventRangeEnd: Date,
    ): Single<EventsResponse>
}
