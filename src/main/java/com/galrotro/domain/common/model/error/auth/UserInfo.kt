/*
 * Holds a user profile that is both JSON-serializable, with snake_case keys for the name fields,
 * and passable through Android Parcels. writeToParcel and CREATOR.createFromParcel must use the
 * same order: five nullable strings, the id, then an int flag and, when it is nonzero, the nested
 * image. The nested UserInfoImage stores its one string the same way and is written inline inside
 * the parent's parcel.
 */
package com.galrotro.domain.common.model.error.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName("username")
    var userName: String?,
    @SerialName("first_name")
    var firstName: String?,
    @SerialName("last_name")
    var lastName: String?,
    @SerialName("short_full_name")
    var shortFullName: String?,
    @SerialName("full_name")
    var fullName: String?,
    var id: Int,
    var images: UserInfoImage?
) : Parcelable {
    @Serializable
    data class UserInfoImage(
        var defaultImage: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(defaultImage)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UserInfoImage> {
                override fun newArray(size: Int): Array<UserInfoImage?> = arrayOfNulls(size)

                // Reads back the single string that writeToParcel wrote, so a null defaultImage
                // round-trips as null.
                override fun createFromParcel(parcel: Parcel): UserInfoImage = UserInfoImage(parcel.readString())
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(shortFullName)
        dest.writeString(fullName)
        dest.writeInt(id)
        // Presence flag precedes the optional image
        val images = images
        // The local copy lets the null check smart-cast, which a mutable property would not allow.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The image is written inline, with no class name, so the reader must call
            // UserInfoImage.CREATOR directly.
            images.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
            // Reads must follow writeToParcel's order exactly, since a swap would shift every
            // later value. A flag of 0 gives null images, and any other flag reads the image
            // string next.
            override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else UserInfoImage.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
