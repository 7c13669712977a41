/*
 * Models a pass with optional stats, name, image, type and parent reference, readable from JSON
 * through the SerialName keys and passable between Android components as a Parcelable. Getters
 * derive an id, a parent id and a parent type from the raw fields. The writeToParcel methods and
 * the Creator classes must read and write fields in the same order, and each nullable stats or
 * parent id is written after a 0/1 presence flag.
 */
package com.galrotro.domain.common.model.pass

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pass(
    val stats: Stats?,
    val name: String?,
    val image: String?,
    @SerialName("pass_type")
    val passType: String?,
    @SerialName("parent_id")
    private val _parentId: Long?,
    @SerialName("parent_type")
    private val _parentType: String?,
) : Parcelable {

    /**
     * Built from the name, for example "Gold Pass" gives "pass-id-gold-pass", and a null name
     * gives "pass-id-"; only spaces are replaced, and Locale.US keeps lowercasing the same on
     * every device.
     */
    val id: String
        get() {
            val idSuffix = name?.lowercase(Locale.US)?.replace(" ", "-")
            return "pass-id-${idSuffix.orEmpty()}"
        }
    /**
     * -1 stands for a missing parent id.
     */
    val parentId: Long
        get() = _parentId ?: -1L
    val parentType: ParentType
        get() = when (_parentType) {
            "performer" -> ParentType.PERFORMER
            "venue" -> ParentType.VENUE
            else -> ParentType.UNKNOWN
        }

    @Serializable
    enum class ParentType {
        PERFORMER, VENUE, UNKNOWN
    }

    @Serializable
    data class Stats(
        @SerialName("event_count")
        var eventCount: Int = 0,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventCount)
        }

        class Creator : Parcelable.Creator<Stats> {
            override fun newArray(size: Int) = arrayOfNulls<Stats?>(size)

            override fun createFromParcel(parcel: Parcel) = Stats(parcel.readInt())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Stats> = Creator()
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag tells createFromParcel whether stats bytes follow.
        if (stats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            stats.writeToParcel(dest, flags)
        }
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(passType)
        if (_parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(_parentId)
        }
        dest.writeString(_parentType)
    }

    class Creator : Parcelable.Creator<Pass> {
        override fun newArray(size: Int) = arrayOfNulls<Pass?>(size)

        /**
         * Arguments are read in exactly the order writeToParcel writes them, so reordering either
         * side corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = Pass(
            if (parcel.readInt() != 0) Stats.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readLong() else null,
            parcel.readString()
        )
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Pass> = Creator()
    }
}
