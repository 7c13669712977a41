package com.galrotro.domain.common.model.social

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SocialData(
    /** The type of the social data.  */
    var type: String?,
    /**
     * Template of the social string
     */
    var template: String?,
    /**
     * special handling representation when the string describes multiple friends in a single impression
     * Plural template of the social string
     */
    @SerialName("plural_template")
    var pluralTemplate: String?,
    /** List of friends  */
    var friends: List<SgUser>? = ArrayList()
) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match createFromParcel exactly, since the parcel stores values without
        // names.
        dest.writeString(type)
        dest.writeString(template)
        dest.writeString(pluralTemplate)
        val friends = friends
        // The 0/1 flag lets a null friends list come back as null rather than empty.
        if (friends == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Size followed by each friend, without per-element null markers
            dest.writeInt(friends.size)
            for (friend in friends) {
                // Each friend is written by SgUser.writeToParcel and read back by SgUser.CREATOR,
                // so the two must stay in step.
                friend.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SocialData> {
        override fun createFromParcel(parcel: Parcel): SocialData = SocialData(
            type = parcel.readString(),
            template = parcel.readString(),
            pluralTemplate = parcel.readString(),
            friends = if (parcel.readInt() == 0) null else {
                // For two friends the parcel holds 1, then 2, then two SgUser records; the size
                // also presizes the list.
                val size = parcel.readInt()
                ArrayList<SgUser>(size).apply {
                    repeat(size) {
                        add(SgUser.CREATOR.createFromParcel(parcel))
                    }
                }
            },
        )

        override fun newArray(size: Int): Array<SocialData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialData> = Creator()
    }
}
