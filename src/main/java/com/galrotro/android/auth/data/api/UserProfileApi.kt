/*
 * Profile endpoints for Retrofit: a username change as a query on PUT me, and an image upload as
 * multipart to a path built from the user id.
 */
package com.galrotro.android.auth.data.api

import androidx.annotation.Keep
import com.galrotro.domain.common.model.user.AuthUser
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
public interface UserProfileApi {

    @PUT("me")
    suspend fun updateUsername(@Query("username") username: String): AuthUser

    @POST("users/{user_id}/profile-image")
    @Multipart
    suspend fun uploadProfileImage(
        @Path("user_id") userId: String,
        @Part profileImage: MultipartBody.Part
    ): AuthUser
}
