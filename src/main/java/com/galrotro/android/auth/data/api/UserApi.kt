/*
 * Describes the account-change endpoints for Retrofit. Email, password, verification and resend
 * calls are form POSTs, while name and phone changes are PUT requests to me with every value in
 * the query string and no body. The updates return the user, the password change a
 * UserAuthResponse, and the resends nothing.
 */
package com.galrotro.android.auth.data.api

import androidx.annotation.Keep
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.user.AuthUser
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

@Keep
public interface UserApi {

    /**
     * Only this call in the interface sends a scope.
     */
    @FormUrlEncoded
    @POST("users/change_password")
    suspend fun changePassword(
        @Field("password") password: ProtectedString,
        @Field("new_password") newPassword: ProtectedString,
        @Field("verification_code") verificationCode: ProtectedString,
        @Field("email") email: String,
        @Field("scope") scope: String
    ): UserAuthResponse

    @FormUrlEncoded
    @POST("users/email/resend-verify")
    suspend fun resendVerifyEmail(
        @Field("email") email: String,
    )

    /**
     * Not form encoded: the number goes in the query string under mobile_phone.
     */
    @POST("users/mobile-phone/resend-verify")
    suspend fun resendVerifyPhone(
        @Query("mobile_phone") toPhone: String
    )

    @FormUrlEncoded
    @POST("users/email/update")
    suspend fun updateEmailAddress(
        @Field("email") emailAddress: String,
        @Field("verification_code") verificationCode: ProtectedString,
    ): AuthUser

    /**
     * updateFirstName, updateLastName and updateName all PUT to me and differ only in which name
     * parameters they send.
     */
    @PUT("me")
    suspend fun updateFirstName(
        @Query("first_name") firstName: String,
        @Query("verification_code") verificationCode: ProtectedString,
    ): AuthUser

    @PUT("me")
    suspend fun updateLastName(
        @Query("last_name") lastName: String,
        @Query("verification_code") verificationCode: ProtectedString,
    ): AuthUser

    @PUT("me")
    suspend fun updateName(
        @Query("first_name") firstName: String,
        @Query("last_name") lastName: String,
        @Query("verification_code") verificationCode: ProtectedString,
    ): AuthUser

    @PUT("me")
    suspend fun updatePhoneNumber(
        @Query("mobile_phone") phoneNumber: String,
        @Query("verification_code") verificationCode: ProtectedString,
    ): AuthUser

    /**
     * Here the code is sent as code, not as verification_code like in the update calls.
     */
    @FormUrlEncoded
    @POST("users/mobile-phone/verify")
    suspend fun verifyPhone(
        @Field("mobile_phone") phoneNumber: String,
        @Field("code") verificationCode: ProtectedString,
    ): AuthUser
}
