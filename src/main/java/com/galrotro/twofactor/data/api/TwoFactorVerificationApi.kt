/*
 * Retrofit declaration of two calls that share the users/verification_code path. A GET asks the
 * server to send a code, passing the method as the verification_method query parameter, and
 * ignores any reply body. A form-encoded POST submits the entered code as the verification_code
 * field and decodes the reply.
 */
package com.galrotro.twofactor.data.api

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TwoFactorVerificationApi {
    /**
     * Send verification code to user
     */
    @GET("users/verification_code")
    suspend fun sendTwoFactorVerificationCode(
        @Query("verification_method") verificationMethod: VerificationMethod,
    )

    /**
     * Confirm verification code
     */
    @FormUrlEncoded
    @POST("users/verification_code")
    suspend fun exchangeTwoFactorVerificationCode(@Field("verification_code") verificationCode: ProtectedString): VerificationCodeResponse
}
