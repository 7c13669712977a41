/*
 * Retrofit endpoints for event listings. A suspend call returns a ListingsResponse for one
 * listing. An RxJava Single returns the raw ApiListingResponse, the input type that
 * ListingResponseModelMapper converts.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.profiling.AssessNullability

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

public interface ListingsApi {

  @GET("/event_listings_v2")
  public suspend fun getListingById(
    @Query("id") eventId: Long,
    @Query("listing_id") listingId: String?,
    @Query("market") marketName: String?,
    @Query("sixpack_client_id") sixpackClientId: String,
  ): ListingsResponse

  @GET("/event_listings_v2?_include_seats=1")
  @AssessNullability
  public fun getListingsV2(
    @Query("id") eventId: Long,
    @Query("sixpack_client_id") sixpackClientId: String,
    @QueryMap queryMap: Map<String, String>?,
    @Query("sgo_ac") accessCode: String?,
    @Query("market") market: String?,
  ): Single<ApiListingResponse>
}
