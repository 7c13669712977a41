/*
 * Retrofit service loading map geometry either through the id path template or from a full URL;
 * both calls append a points query parameter and may return null.
 */
package com.galrotro.maps.contract

import com.galrotro.maps.model.response.MapGeometryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

internal interface GalroTroApiServiceMaps {

    //region Maps

    @GET("maps/{id}.json")
    suspend fun map(
        @Path(value = "id") mapId: String,
        @Query(value = "points") points: Int,
    ): MapGeometryResponse?

    @GET
    suspend fun mapByUrl(
        @Url mapUrl: String,
        @Query(value = "points") points: Int,
    ): MapGeometryResponse?

    //endregion
}
