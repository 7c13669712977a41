/*
 * Describes the authentication endpoints for Retrofit, which builds the implementation from these
 * annotations. Sign-in calls all POST to oauth/access_token, most with grant_type fixed in the URL
 * query and the credentials plus a shared block of device and session fields in a form body; the
 * single-use token grant instead takes grant type and token type as caller-supplied fields. Other
 * calls hit user endpoints for single-use tokens, backup codes, the profile, registration,
 * one-time passwords, password reset and two-factor resend. ProtectedString, AccessToken and enum
 * arguments become field or header text through Retrofit's string conversion, which falls back to
 * toString().
 */
package com.galrotro.android.auth.data.api

import androidx.annotation.Keep
import com.galrotro.api.model.auth.OneTimePasswordResponse
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.api.model.response.SingleUseTokenResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.OneTimePasswordType
import com.galrotro.domain.common.model.user.AuthUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Keep stops code shrinking from stripping or renaming this interface, whose methods and
 * annotations Retrofit reads by reflection.
 */
@Keep
public interface AuthApi {

    /**
     * The access token goes only in the Authorization header, and the request has no body.
     */
    @POST("users/single_use_token")
    suspend fun singleUseToken(
        @Header("Authorization") authorization: AccessToken
    ): SingleUseTokenResponse

    /**
     * Unlike the other access_token calls, the grant type travels as a form field, so the caller
     * must supply it along with the token type.
     */
    @FormUrlEncoded
    @POST("oauth/access_token")
    suspend fun authenticateSingleUseToken(
        @Field("subject_token") singleUseToken: ProtectedString,
        @Field("grant_type") grantType: String,
        @Field("subject_token_type") tokenType: String,
    ): AuthResponse

    /**
     * Wire names come from each Field annotation, not from the Kotlin parameter names, so
     * deviceClass is sent as app_device_manufacturer, deviceType as app_os and sgereq as
     * session_id; renaming a parameter leaves the request unchanged.
     */
    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=password")
    suspend fun authenticatePassword(
        @Field("username") username: String,
        @Field("password") password: ProtectedString,
        @Field("scope") scope: String,
        @Field("app_device_manufacturer") deviceClass: String,
        @Field("app_device_model") deviceModel: String,
        @Field("app_device_unique_id") deviceId: String,
        @Field("app_os") deviceType: String,
        @Field("app_os_version") deviceVersion: String,
        @Field("app_version") sgAppVersion: String,
        @Field("session_id") sgereq: String,
    ): AuthResponse

    /**
     * Sends the address as email, where the password and one-time password grants use username.
     */
    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=sms_otp")
    suspend fun authenticateSmsOtp(
        @Field("email") email: String,
        @Field("sms_code") smsCode: ProtectedString,
        @Field("scope") scope: String,
        @Field("app_device_manufacturer") deviceClass: String,
        @Field("app_device_model") deviceModel: String,
        @Field("app_device_unique_id") deviceId: String,
        @Field("app_os") deviceType: String,
        @Field("app_os_version") deviceVersion: String,
        @Field("app_version") sgAppVersion: String,
        @Field("session_id") sgereq: String,
    ): AuthResponse

    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=otpw_code")
    suspend fun authenticateOneTimePassword(
        @Field("username") username: String,
        @Field("client_token") clientToken: ProtectedString,
        @Field("server_token") serverToken: ProtectedString,
        @Field("scope") scope: String,
        @Field("app_device_manufacturer") deviceClass: String,
        @Field("app_device_model") deviceModel: String,
        @Field("app_device_unique_id") deviceId: String,
        @Field("app_os") deviceType: String,
        @Field("app_os_version") deviceVersion: String,
        @Field("app_version") sgAppVersion: String,
        @Field("session_id") sgereq: String,
    ): AuthResponse

    /**
     * Both two-factor grants identify the pending sign-in by login_token; this one adds the code,
     * the next one a password.
     */
    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=twofa")
    suspend fun authenticateTwoFA(
        @Field("login_token") loginToken: ProtectedString,
        @Field("twofa_code") twoFACode: ProtectedString,
        @Field("scope") scope: String,
        @Field("app_device_manufacturer") deviceClass: String,
        @Field("app_device_model") deviceModel: String,
        @Field("app_device_unique_id") deviceId: String,
        @Field("app_os") deviceType: String,
        @Field("app_os_version") deviceVersion: String,
        @Field("app_version") sgAppVersion: String,
        @Field("session_id") sgereq: String,
    ): AuthResponse

    @FormUrlEncoded
    @POST("oauth/access_token?grant_type=twofa_password")
    suspend fun authenticateTwoFaPassword(
        @Field("login_token") loginToken: ProtectedString,
        @Field("password") password: ProtectedString,
        @Field("scope") scope: String,
        @Field("app_device_manufacturer") deviceClass: String,
        @Field("app_device_model") deviceModel: String,
        @Field("app_device_unique_id") deviceId: String,
        @Field("app_os") deviceType: String,
        @Field("app_os_version") deviceVersion: String,
        @Field("app_version") sgAppVersion: String,
        @Field("session_id") sgereq: String,
    ): AuthResponse

    /**
     * Not a token grant: it posts only the login token and backup code, with no scope or device
     * fields.
     */
    @FormUrlEncoded
    @POST("users/twofa/backup_code")
    suspend fun disableTwoFA(
        @Field("login_token") loginToken: ProtectedString,
        @Field("backup_code") backupCode: ProtectedString,
    ): DisableTwoFAResponse

    /**
     * Retrofit omits a header whose value is null, so a null token sends the request without
     * Authorization.
     */
    @GET("me/extended")
    suspend fun meExtended(
        @Header("Authorization") authorization: AccessToken?
    ): AuthUser

    /**
     * Retrofit leaves null values for Authorization, mobile_phone and promo_code out of the
     * request.
     */
    @FormUrlEncoded
    @POST("users")
    suspend fun register(
        @Header("Authorization") authorization: AccessToken?,
        @Field("email") email: String,
        @Field("password") password: ProtectedString,
        @Field("mobile_phone") phoneNumber: String?,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("promo_code") promoCode: String?,
        @Field("scope") scope: String
    ): AuthResponse

    /**
     * There is no return type, so the response body is not parsed and success yields Unit.
     */
    @FormUrlEncoded
    @POST("emails")
    suspend fun registerPasswordless(
        @Field("email") email: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("mobile_phone") phoneNumber: String?,
        @Field("promo_code") promoCode: String?
    )

    @FormUrlEncoded
    @POST("users/otpw")
    suspend fun requestOneTimePassword(
        @Field("email") email: String,
        @Field("mode") mode: OneTimePasswordMode,
        @Field("otpw_type") otpwType: OneTimePasswordType,
    ): OneTimePasswordResponse

    @FormUrlEncoded
    @POST("users/reset_password")
    suspend fun resetPassword(
        @Field("email") email: String,
    )

    /**
     * Needs only the login token from the pending two-factor sign-in.
     */
    @FormUrlEncoded
    @POST("users/twofa/resend_login")
    suspend fun resendTwoFALogin(
        @Field("login_token") loginToken: ProtectedString,
    ): ResendTwoFALoginResponse
}
