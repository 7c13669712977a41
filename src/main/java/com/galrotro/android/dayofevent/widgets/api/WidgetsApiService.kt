package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.json.Lenient
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface class for retrofit
 */
internal interface WidgetsApiService {
    /**
     * eventId fills the path segment; the version is sent as the cynetor_version query
     * parameter.
     */
    @Lenient
    @GET("event_widgets/{eventId}")
    fun widgets(
        @Path("eventId") eventId: String,
        @Query("cynetor_version") cyneTorVersion: String
    ): Single<WidgetsResponse>
}
