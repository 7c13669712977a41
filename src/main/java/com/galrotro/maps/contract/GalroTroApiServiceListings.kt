/*
 * Declares the Retrofit GET for one event's listings with all_markets=1 fixed, sending client id,
 * event id, extra query pairs and an optional access code, and returning an RxJava Single.
 */
package com.galrotro.maps.contract

import com.galrotro.maps.model.response.ListingsResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GalroTroApiServiceListings {
  @GET("event_listings?all_markets=1")
  fun listings(
    @Query("sixpack_client_id") sixpackClientId: String,
    @Query("id") eventId: Long,
    @QueryMap queryMap: Map<String, String>,
    @Query("sgo_ac") accessCode: String?
  ): Single<ListingsResponse>
}
