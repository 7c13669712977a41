/*
 * Declares a Retrofit suspend GET call that returns the Iterable JWT wrapped in
 * IterableJwtResponse.
 */
package com.galrotro.android.notificationhub.data.api

import retrofit2.http.GET

interface IterableJwtApi {
  @GET("users/iterable-jwt-token")
  suspend fun getJwt(): IterableJwtResponse
}
