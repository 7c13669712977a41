package com.galrotro.api.contract

import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import com.galrotro.domain.common.model.user.AuthUser

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface GalroTroApiServiceUpload {

    /**
     * Sends a multipart POST to users/{userId}/profile-image, and the Single emits the response
     * parsed as an AuthUser.
     */
    @Multipart
    @POST("users/{id}/profile-image")
    fun uploadProfilePhoto(
        @Path("id") userId: String,
        @Part profileImage: MultipartBody.Part,
    ): Single<AuthUser>

    /** Sends a ticket file as the "file" part of a multipart POST to ingestions; the answer is the new ingestion. */
    @Multipart
    @POST("ingestions")
    fun uploadTicketIngestion(@Part file: MultipartBody.Part): Single<TicketIngestion>
}
