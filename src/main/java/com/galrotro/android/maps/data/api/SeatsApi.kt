/*
 * Retrofit call that fetches seat GeoJSON for a map config id, with a caller-chosen Cache-Control
 * header.
 */
package com.galrotro.android.maps.data.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SeatsApi {
  @GET("seats/geojson/{map_config_id}.json")
  suspend fun seats(
    @Path("map_config_id") mapConfigId: Long,
    @Header("Cache-Control") cacheControl: String,
  ): SeatsGeometryApiResponse
}
