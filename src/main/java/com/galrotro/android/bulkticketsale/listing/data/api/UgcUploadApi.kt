/*
 * Declares two Retrofit POST endpoints, one for a presigned URL and one for a submission. Both
 * take an untyped JsonObject body, so their field names are not checked at compile time.
 */
package com.galrotro.android.bulkticketsale.listing.data.api

import com.galrotro.domain.common.model.sales.UgcPresignedUrlResponse
import com.galrotro.domain.common.model.sales.UgcSubmissionResponse

import kotlinx.serialization.json.JsonObject

import retrofit2.http.Body
import retrofit2.http.POST

public interface UgcUploadApi {

    @POST("ugc/presigned_url")
    public suspend fun getPresignedUrl(
        @Body request: JsonObject,
    ): UgcPresignedUrlResponse

    @POST("ugc/submissions")
    public suspend fun submitUgc(
        @Body request: JsonObject,
    ): UgcSubmissionResponse
}
