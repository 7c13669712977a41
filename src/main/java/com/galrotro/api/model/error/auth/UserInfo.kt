/*
 * Holds a user profile decoded from snake_case JSON with kotlinx.serialization and passed between
 * Android components through Parcelize, with a nested image holder handled the same way.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json settings reject objects missing any key, nullable
 * ones included.
 */
@Serializable
@Parcelize
data class UserInfo(
    @JvmField
    @SerialName("username")
    var userName: String?,
    @JvmField
    @SerialName("first_name")
    var firstName: String?,
    @JvmField
    @SerialName("last_name")
    var lastName: String?,
    @JvmField
    @SerialName("short_full_name")
    var shortFullName: String?,
    @JvmField
    @SerialName("full_name")
    var fullName: String?,
    @JvmField
    var id: Int,
    @JvmField
    var images: UserInfoImage?
) : Parcelable {
    /**
     * defaultImage has no SerialName, so its camelCase name is its JSON key.
     */
    @Serializable
    @Parcelize
    data class UserInfoImage(
        @JvmField
        var defaultImage: String?
    ) : Parcelable
}
