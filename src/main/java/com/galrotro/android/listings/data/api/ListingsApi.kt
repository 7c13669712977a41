/*
 * Retrofit declaration of the single event-listings request.
 */
package com.galrotro.android.listings.data.api

import com.galrotro.android.profiling.AssessNullability
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.model.listings.ApiListingResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ListingsApi {

    /**
     * The fixed _include_seats=1 query is always sent and the queryMap entries are added alongside
     * it. Retrofit omits the access code, the market and the currency header when they are null.
     */
    @AssessNullability
    @GET("/event_listings_v2?_include_seats=1")
    suspend fun getListingsV2(
        @Query("id") eventId: Long,
        @Query("sixpack_client_id") sixpackClientId: DeviceUserId,
        @QueryMap queryMap: @JvmSuppressWildcards Map<String, String>,
        @Query("sgo_ac") accessCode: String?,
        @Query("market") market: String?,
        @Header("X-Sg-Currency-Code") userCurrencyCode: String?,
    ): ApiListingResponse
}
