package com.galrotro.android.support.api

import com.galrotro.domain.common.model.support.SupportInfoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the support categories shown on the contact-support screen. A leading
 * slash resolves from the host, dropping any path on Retrofit's base URL.
 */
interface SupportInfoApi {

    /**
     * [source] is the API value of where the user entered the support flow; a null source is left
     * out of the query.
     */
    @GET("/support/info")
    fun supportInfo(@Query("source") source: String?): Single<SupportInfoResponse>
}
