/*
 * Retrofit endpoint that fetches bucket assignments with a GET to bucket, passing the client id as
 * the uuid query parameter.
 */
package com.galrotro.android.experimentation.sevenpack

import com.galrotro.android.experimentation.sevenpack.model.SevenpackBucketingResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

@Deprecated("") interface SevenpackApiService {

    @GET("bucket")
    fun bucket(
        @Query("uuid") uuid: String
    ): Single<SevenpackBucketingResponse>
}
