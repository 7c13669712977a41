/*
 * Declares a Retrofit POST to the relative path "codes" that sends a codes request body and emits
 * one response through a Single.
 */
package com.galrotro.event.data.api.galrotro

import com.galrotro.api.model.codes.CodesRequestBody
import com.galrotro.api.model.codes.CodesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface ValidateAndAddCodeApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL.
     */
    @POST("codes")
    fun validateAndAddCode(@Body codesRequest: CodesRequestBody): Single<CodesResponse>
}
