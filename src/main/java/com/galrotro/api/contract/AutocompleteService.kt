/*
 * Declares a Retrofit GET call to the autocomplete endpoint that emits its parsed response once
 * through an RxJava Single.
 */
package com.galrotro.api.contract

import com.galrotro.api.model.response.AutocompleteResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface AutocompleteService {

    /**
     * Null arguments are left out of the URL, and each entry in types becomes its own types[]
     * parameter.
     */
    @GET("autocomplete")
    fun autocomplete(
        @Query("advertising_id") advertisingId: String?,
        @Query("device_id") androidId: String?,
        @Query("q") query: String?,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("geoip") geoIp: Boolean?,
        @Query("is_user_input") isUserInput: Boolean,
        @Query("types[]") types: List<String>?
    ): Single<AutocompleteResponse>
}
