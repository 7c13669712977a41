package com.galrotro.event.data.api.galrotro

import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Loads one event by id; preview_token is left out of the query when null.
 */
interface EventApi {
    @GET("events/{id}")
    fun event(
        @Path("id") eventId: Long,
        @Query("preview_token") previewToken: String?,
    ): Single<Event>
}
