/*
 * Retrofit definition of the bucketing call: a GET to bucket, relative to the base URL, with the
 * client id sent as the uuid query parameter.
 */
package com.galrotro.android.sevenpack

import com.galrotro.android.sevenpack.model.SevenpackBucketingResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface SevenpackApiService {
    @GET("bucket")
    fun bucket(@Query("uuid") clientUuid: String): Single<SevenpackBucketingResponse>
}
