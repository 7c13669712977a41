/*
 * Declares the Retrofit endpoints for logging in. A form POST trades an authorization code, plus
 * optional device, app and session details, for an AuthResponse. The other two calls pass that
 * response's access token in the Authorization header to fetch the extended user or a single-use
 * token, so they depend on a completed exchange.
 */
package com.galrotro.android.auth.data.api

import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.user.AuthUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Turns off a line-length lint check for this interface.
 */
@Suppress("MaxLineLength")
public interface AuthenticationApi {

    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=authorization_code")
    public suspend fun authenticateOAuthToken(
        @Field("code") code: ProtectedString,
        @Field("code_verifier") codeVerifier: ProtectedString?,
        @Field("app_device_manufacturer") appDeviceManufacturer: String?,
        @Field("app_device_model") appDeviceModel: String?,
        @Field("app_device_unique_id") appDeviceUnique: String?,
        @Field("app_os") appOs: String?,
        @Field("app_os_version") appOsVersion: String?,
        @Field("app_version") appVersion: String?,
        @Field("session_id") sessionId: String?,
    ): AuthResponse

    /**
     * When the token is null, Retrofit sends no Authorization header at all.
     */
    @GET("me/extended")
    public suspend fun meExtended(
        @Header("Authorization") authorization: AccessToken?,
    ): AuthUser

    @POST("users/single_use_token")
    public suspend fun singleUseToken(
        @Header("Authorization") authorization: AccessToken?,
    ): SingleUseTokenResponse
}
