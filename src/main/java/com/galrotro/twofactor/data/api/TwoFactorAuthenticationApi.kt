/*
 * Declares the Retrofit endpoints to enable, activate and disable two-factor authentication; each
 * is a suspending POST whose reply is decoded into its own response type.
 */
package com.galrotro.twofactor.data.api

import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.twofactor.authentication.ActivationMode
import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationActivateResponse
import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationDisableResponse
import com.galrotro.domain.common.model.twofactor.authentication.TwoFactorAuthenticationEnableResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

internal interface TwoFactorAuthenticationApi {

    /**
     * Mode and phone number go as URL query parameters rather than in a request body, so no form
     * encoding is declared.
     */
    @POST("users/twofa/enable")
    suspend fun enableTwoFactorAuthentication(
        @Query("mode") mode: ActivationMode,
        @Query("mobile_phone") phoneNumber: String,
    ): TwoFactorAuthenticationEnableResponse

    /**
     * The code is sent as a form field, which is why form URL encoding is required.
     */
    @FormUrlEncoded
    @POST("users/twofa/activate")
    suspend fun activateTwoFactorAuthentication(
        @Field("code") code: ProtectedString,
    ): TwoFactorAuthenticationActivateResponse

    /**
     * Takes the same code form field as activation.
     */
    @FormUrlEncoded
    @POST("users/twofa/disable")
    suspend fun disableTwoFactorAuthentication(
        @Field("code") code: ProtectedString,
    ): TwoFactorAuthenticationDisableResponse
}
