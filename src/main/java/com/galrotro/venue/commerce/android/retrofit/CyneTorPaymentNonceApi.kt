/*
 * Retrofit declaration of a suspending POST that puts a token in the path and a request body in
 * the call, returning the nonce response directly.
 */
package com.galrotro.venue.commerce.android.retrofit

import com.galrotro.venue.commerce.api.galrotro.CyneTorPaymentNonceRequest
import com.galrotro.venue.commerce.api.galrotro.CyneTorPaymentNonceResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

@JvmSuppressWildcards
interface CyneTorPaymentNonceApi {
    /**
     * The token replaces {token}, and with no leading slash the path resolves relative to the base
     * URL's path.
     */
    @POST("cynetor/payment_methods/{token}")
    suspend fun fetchTokenNonce(
        @Path("token") token: String,
        @Body request: CyneTorPaymentNonceRequest
    ): CyneTorPaymentNonceResponse
}
