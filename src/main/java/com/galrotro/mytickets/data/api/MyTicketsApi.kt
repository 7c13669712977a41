/*
 * Retrofit call to GET my-tickets/{id}. It returns Unit, so only success or a thrown exception
 * counts.
 */
package com.galrotro.mytickets.data.api

import retrofit2.http.GET
import retrofit2.http.Path

public interface MyTicketsApi {
    @GET("my-tickets/{id}")
    suspend fun fetchMyTicketsById(@Path("id") id: String)
}
