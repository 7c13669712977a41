/*
 * Retrofit declaration of a GET request whose query string is built entirely from a
 * caller-supplied map, with the answer delivered once as an RxJava Single.
 */
package com.galrotro.venue.commerce.android.retrofit

import com.galrotro.venue.commerce.api.galrotro.CyneTorInterceptResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CyneTorInterceptApi {
    @GET("/cynetor/intercept")
    fun cyneTorIntercept(
        @QueryMap params: Map<String, String>
    ): Single<CyneTorInterceptResponse>

    companion object
}
