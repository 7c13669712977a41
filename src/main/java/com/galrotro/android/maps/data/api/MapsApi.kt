/*
 * Retrofit endpoints for map geometry, fetched by id or by full URL, and for raw map style
 * documents.
 */
package com.galrotro.android.maps.data.api

import com.galrotro.domain.common.model.maps.MapGeometryResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MapsApi {

  @GET("maps/{id}.json")
  suspend fun map(
    @Path("id") mapId: String,
    @Query("points") points: Int,
  ): MapGeometryResponse

  @GET
  suspend fun mapByUrl(
    @Url mapUrl: String,
    @Header("Cache-Control") cacheControl: String,
    @Query("points") points: Int,
  ): MapGeometryResponse

  /**
   * Returns the raw ResponseBody, so the style is left unparsed for the caller to read.
   */
  @GET
  suspend fun mapStyleByUrl(
    @Url styleUrl: String,
  ): ResponseBody
}
