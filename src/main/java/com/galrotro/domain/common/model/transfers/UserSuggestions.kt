/*
 * Holds two nullable user lists, strangers and friends, and can be serialized with kotlinx or
 * passed through an Android Parcel. writeToParcel writes strangers and then friends, and CREATOR
 * reads them back in that same order. Any change to one side must be mirrored on the other, or
 * every value read after the change is misread.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.SgUser
import kotlinx.serialization.Serializable

@Serializable
public data class UserSuggestions(
    val strangers: List<SgUser>? = listOf(),
    val friends: List<SgUser>? = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as a presence flag, its size and then every element
        strangers?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
        friends?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UserSuggestions> = object : Parcelable.Creator<UserSuggestions> {
            override fun createFromParcel(parcel: Parcel): UserSuggestions {

                // The strangers flag is read first because it was written first, and a 0 means no
                // size or elements follow.
                val strangers = if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // For example, a size of 2 reads two users in a row through SgUser.CREATOR,
                    // and each read must consume exactly what SgUser.writeToParcel wrote.
                    ArrayList<SgUser>(size).also { list ->
                        repeat(size) { list.add(SgUser.CREATOR.createFromParcel(parcel)) }
                    }
                }

                val friends = if(parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<SgUser>(size).also { list ->
                        repeat(size) { list.add(SgUser.CREATOR.createFromParcel(parcel)) }
                    }
                }

                // Null lists stay null here and do not fall back to the empty-list defaults of the
                // constructor.
                return UserSuggestions(strangers, friends)
            }

            override fun newArray(i: Int): Array<UserSuggestions?> {
                return arrayOfNulls(i)
            }
        }
    }
}
