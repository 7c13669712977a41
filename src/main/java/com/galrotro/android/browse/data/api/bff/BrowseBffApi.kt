package com.galrotro.android.browse.data.api.bff

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit surface for `/v1/browse/app/list`, `/v1/browse/app/home`, and follow-up list pages.
 */
internal interface BrowseBffApi {
    /**
     * Browse home feed. Takes the same location and time-window params as [getList].
     */
    @GET("v1/browse/app/home")
    suspend fun getHome(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("datetime_local.gte") datetimeGte: String?,
        @Query("datetime_local.lte") datetimeLte: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("horizontal_per_page") horizontalPerPage: Int,
        @Query("vertical_per_page") verticalPerPage: Int,
    ): BffBrowseResponse

    /**
     * Initial list fetch by [tag], [taxonomyIds] or [genreIds]. Location and time-window params
     * are optional.
     */
    @GET("v1/browse/app/list")
    suspend fun getList(
        @Query("tag") tag: String?,
        @Query("taxonomy_ids") taxonomyIds: String?,
        @Query("genre_ids") genreIds: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("datetime_local.gte") datetimeGte: String?,
        @Query("datetime_local.lte") datetimeLte: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("horizontal_per_page") horizontalPerPage: Int,
        @Query("vertical_per_page") verticalPerPage: Int,
    ): BffBrowseResponse

    /**
     * Follows a next-page [url] for pagination. [arguments] are the query arguments returned
     * alongside that page path.
     */
    @GET
    suspend fun getListPage(
        @Url url: String,
        @QueryMap arguments: Map<String, String>,
    ): BffBrowseResponse
}
