package com.galrotro.android.dayofevent.venue.link.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service that resolves the event a venue link points at.
 */
interface EventVenueLinkApiService {
    @GET("venue-link")
    fun getEventIdFromVenueId(@Query("venue_id") venueId: String): Single<EventVenueLinkResponse>
}
