/*
 * Gson-mapped Parcelable record of a party user; id and email are declared non-null, while both
 * name parts and the image URL may be null.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write code and CREATOR from the constructor properties.
 */
@Parcelize
data class ApiPartyUserResponse(
    @SerializedName("id") val id: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
) : Parcelable
