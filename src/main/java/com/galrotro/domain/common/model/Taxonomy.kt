/*
 * Describes a taxonomy entry with an id, an optional parent id and an optional name. Both
 * kotlinx.serialization and Gson map the parent id from the JSON key parent_id. For Parcelable,
 * writeToParcel and CREATOR must stay in step field by field.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Taxonomy(
    @JvmField
    var id: Long,
    @JvmField
    @SerialName("parent_id")
    @SerializedName("parent_id")
    var parentId: Long?,
    var name: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // A Parcel has no nullable long, so an int flag comes first: 0 means null, and 1 means a
        // long follows.
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId!!)
        }
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<Taxonomy> = object : Parcelable.Creator<Taxonomy> {
            // This mirrors the write order. For a null parent the flag 0 is read and no long is
            // consumed, so the name is read next.
            override fun createFromParcel(`in`: Parcel): Taxonomy {
                return Taxonomy(
                    `in`.readLong(),
                    if (`in`.readInt() == 0) null else `in`.readLong(),
                    `in`.readString()
                )
            }

            override fun newArray(size: Int): Array<Taxonomy?> {
                return arrayOfNulls<Taxonomy?>(size)
            }
        }
    }
}
