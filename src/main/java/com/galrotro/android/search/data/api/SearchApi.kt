package com.galrotro.android.search.data.api

import com.galrotro.android.search.core.model.ApiSearchResultsResponse
import com.galrotro.android.search.core.model.SearchType
import retrofit2.http.GET
import retrofit2.http.Query

public interface SearchApi {
    /**
     * Retrofit leaves null device ids, query, lat, lon and geoIp out of the query, and repeats types[] once per list
     * element.
     */
    @GET("autosuggest")
    public suspend fun fetchSearchResults(
        @Query("advertising_id") advertisingId: String?,
        @Query("device_id") androidId: String?,
        @Query("q") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geoip") geoIp: Boolean?,
        @Query("is_user_input") isUserInput: Boolean,
        @Query("types[]") types: List<@JvmSuppressWildcards SearchType>,
    ): ApiSearchResultsResponse
}
