/*
 * Retrofit declaration of a GET request that checks availability, delivering its one response
 * through an RxJava Single.
 */
package com.galrotro.venue.commerce.android.retrofit

import com.galrotro.venue.commerce.api.galrotro.CyneTorAvailabilityResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CyneTorAvailabilityApi {

    /**
     * A null eventId leaves the event_id parameter out of the query string.
     */
    @GET("/cynetor/availability")
    fun availability(
        @Query(value = "event_id") eventId: String?,
        @Query(value = "cynetor_version") cyneTorVersion: String
    ): Single<CyneTorAvailabilityResponse>

    companion object
}
