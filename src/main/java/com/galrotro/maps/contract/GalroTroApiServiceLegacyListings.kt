package com.galrotro.maps.contract

import com.galrotro.maps.model.response.LegacyListingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GalroTroApiServiceLegacyListings {

    /**
     * Get listings of tickets for an event
     *
     * @param eventId id of the event
     */
    @GET("event_listings?all_markets=1")
    fun listings(
        @Query("sixpack_client_id") sixpackClientId: String,
        @Query("id") eventId: Long,
        @QueryMap queryMap: Map<String, String>?,
        @Query("sgo_ac") accessCode: String? = null
    ): Single<LegacyListingsResponse>
}
