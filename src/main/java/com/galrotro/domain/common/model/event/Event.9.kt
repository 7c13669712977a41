package com.galrotro.domain.common.model.event

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class Event() : Parcelable, EventDateTimeProvider {
    @JvmField
    public var id: Long = 0

    public var type: String = ""
        private set

    public @Serializable data class Playoffs(
        val id: Int = 0,
        @SerialName("parent_id")
        val parentId: Int? = null,
        val name: String = "",
        val ordinal: Int? = null,
        val active: Boolean = false,
        val start: String? = null,
        val end: String? = null,
        val type: String = "",
        val taxonomy: Int = 0,
        val ancestors: List<PlayoffAncestor> = emptyList()
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Field order here is the wire format. The Creator below reads in exactly this order, so
         * adding, removing or reordering a field means changing both sides together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)

            // A nullable Int is written as a presence flag, then the value only if present. For
            // example, parentId 5 writes 1, 5, while null writes just 0.
            if (parentId == null) {
                parcel.writeInt(0) // 0 mean false
            } else {
                parcel.writeInt(1) // 1 means true
                parcel.writeInt(parentId)
            }

            parcel.writeString(name)

            if (ordinal == null) {
                parcel.writeInt(0) // 0 means false
            } else {
                parcel.writeInt(1) // 1 means true
                parcel.writeInt(ordinal)
            }

            parcel.writeInt(if (active) 1 else 0)

            parcel.writeString(start)
            parcel.writeString(end)
            parcel.writeString(type)
            parcel.writeInt(taxonomy)

            // ancestor count, then each ancestor in order
            parcel.writeInt(ancestors.size)
            for (ancestor in ancestors) {
                ancestor.writeToParcel(parcel, flags)
            }
        }

        public @Serializable data class PlayoffAncestor(
            val id: Int, val name: String, val type: String
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeString(type)
            }

            public class Creator : Parcelable.Creator<PlayoffAncestor> {
                /**
                 * The reads must follow the writeToParcel order of id, name, type.
                 */
                override fun createFromParcel(parcel: Parcel): PlayoffAncestor =
                    PlayoffAncestor(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<PlayoffAncestor?> = arrayOfNulls(size)
            }

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<PlayoffAncestor> = Creator()
            }
        }

        public class Creator : Parcelable.Creator<Playoffs> {
            override fun createFromParcel(parcel: Parcel): Playoffs {
                val id = parcel.readInt()

                var parentId: Int? = null
                // Any nonzero flag counts as present. When the flag is 0 no value follows, so
                // nothing more is read for this field.
                if (parcel.readInt() != 0) {
                    parentId = parcel.readInt()
                }

                // name and type are non-null on write, so the !! holds for parcels produced by
                // writeToParcel. start and end may be null and are read without it.
                val name = parcel.readString()!!

                var ordinal: Int? = null
                if (parcel.readInt() != 0) {
                    ordinal = parcel.readInt()
                }

                val active = parcel.readInt() != 0

                val start = parcel.readString()
                val end = parcel.readString()
                val type = parcel.readString()!!
                val taxonomy = parcel.readInt()

                // The count comes first. Each ancestor is then read inline with no header of its
                // own, and an empty list reads nothing.
                val ancestorCount = parcel.readInt()
                val ancestors = ArrayList<PlayoffAncestor>(ancestorCount)
                repeat(ancestorCount) {
                    ancestors.add(PlayoffAncestor.CREATOR.createFromParcel(parcel))
                }

                return Playoffs(
                    id = id,
                    parentId = parentId,
                    name = name,
                    ordinal = ordinal,
                    active = active,
                    start = start,
                    end = end,
                    type = type,
                    taxonomy = taxonomy,
                    ancestors = ancestors
                )
            }

            override fun newArray(size: Int): Array<Playoffs?> = arrayOfNulls(size)
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Playoffs> = Creator()
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
