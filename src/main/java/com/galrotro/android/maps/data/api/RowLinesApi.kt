/*
 * Retrofit call that fetches row-line geometry for a map config id, with a caller-chosen
 * Cache-Control header.
 */
package com.galrotro.android.maps.data.api

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface RowLinesApi {
  @GET("row_lines/{map_config_id}.json")
  suspend fun rowLines(
    @Path("map_config_id") mapConfigId: Long,
    @Header("Cache-Control") cacheControl: String,
  ): RowLinesGeometryApiResponse
}
