/*
 * Retrofit endpoints for payout methods: adding posts a request, editing puts one to a specific
 * id, and fetching lists them. Each call suspends and returns the parsed response body.
 */
package com.galrotro.payout.data.api

import com.galrotro.domain.common.model.payouts.PayoutMethodRequest
import com.galrotro.domain.common.model.payouts.PayoutMethodResponse
import com.galrotro.domain.common.model.payouts.PayoutMethodsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PayoutApi {

    @POST("v2/payout_methods")
    suspend fun addPayoutMethod(@Body request: PayoutMethodRequest): PayoutMethodResponse

    @GET("v2/payout_methods")
    suspend fun fetchPayoutMethods(): PayoutMethodsResponse

    /**
     * The id is filled into the {id} path segment, and the request is sent as the body.
     */
    @PUT("v2/payout_methods/{id}")
    suspend fun editPayoutMethod(
        @Path("id") id: String,
        @Body request: PayoutMethodRequest,
    ): PayoutMethodResponse
}
