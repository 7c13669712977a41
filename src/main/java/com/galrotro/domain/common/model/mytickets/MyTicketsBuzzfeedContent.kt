/*
 * Base type for content items, with the JSON subtype chosen by a "data_type" field, that can be
 * both serialized and parceled. Each item carries a raw style string, mutable local metadata about
 * its position within a parent, and optional meta with a cache flag and experiment entries. The
 * style type and position values are computed lazily on first read, so localMetadata has to be
 * assigned before any of them is read. The nested types write their own parcels by hand.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("data_type")
sealed class MyTicketsBuzzfeedContent : Parcelable {

    abstract val id: String

    abstract val rawStyleType: String?

    abstract var localMetadata: LocalMetadata?

    abstract val meta: Meta?

    val styleType: MyTicketsBuzzfeedStyleType by lazy {
        parseToStyleType(rawStyleType)
    }

    /**
     * Compares the raw string with each style's serializedName; a null or unmatched string gives
     * UNKNOWN.
     */
    private fun parseToStyleType(styleType: String?): MyTicketsBuzzfeedStyleType {
        return MyTicketsBuzzfeedStyleType.values().find {
            it.serializedName == styleType
        } ?: MyTicketsBuzzfeedStyleType.UNKNOWN
    }

    /**
     * The lazy value is taken from localMetadata on first read, so later changes to localMetadata
     * are not seen here; a missing metadata object gives -1.
     */
    val rankWithinParent: Int by lazy {
        localMetadata?.rankWithinParent ?: UNKNOWN_RANK
    }

    val totalParentSize: Int by lazy {
        localMetadata?.totalParentSize ?: 0
    }

    /**
     * For example, rank 2 with size 3 gives true; with no metadata, -1 equals 0 - 1, so this is
     * also true.
     */
    val isLastInParent: Boolean by lazy {
        rankWithinParent == totalParentSize - 1
    }

    @Serializable
    data class LocalMetadata(
        @Transient
        var rankWithinParent: Int = UNKNOWN_RANK,
        @Transient
        var totalParentSize: Int = 0
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun toString() = "LocalMetadata{REMOVED}"

        /**
         * Writes rank, then size; createFromParcel reads them in that same order, so the two must
         * change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(rankWithinParent)
            writeInt(totalParentSize)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocalMetadata> {
                override fun newArray(size: Int) = arrayOfNulls<LocalMetadata>(size)

                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    LocalMetadata(
                        rankWithinParent = readInt(),
                        totalParentSize = readInt()
                    )
                }
            }
        }
    }

    @Serializable
    abstract class Meta : Parcelable {
        abstract val cache: Boolean

        abstract val experiments: List<Experiment>?

        @Serializable
        data class Experiment(
            @SerialName(value = "should_participate")
            val shouldParticipate: Boolean,
            val name: String?,
            val bucket: String?
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                // The Boolean is stored as 1 or 0, and any non-zero value reads back as true.
                writeInt(if (shouldParticipate) 1 else 0)
                writeString(name)
                writeString(bucket)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Experiment> {
                    override fun newArray(size: Int) = arrayOfNulls<Experiment>(size)

                    override fun createFromParcel(parcel: Parcel) = with(parcel) {
                        Experiment(
                            shouldParticipate = readInt() != 0,
                            name = readString(),
                            bucket = readString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Parcel code is generated here; the defaults are no caching and an empty experiment list when
     * JSON omits those fields.
     */
    @Serializable
    @Parcelize
    data class MetaDefault(
        override val cache: Boolean = EMPTY_CACHE,
        override val experiments: List<Meta.Experiment>? = EMPTY_EXPERIMENTS
    ) : Meta(), Parcelable

    companion object {
        /**
         * Marks a position that is not known.
         */
        private const val UNKNOWN_RANK = -1

        private val EMPTY_EXPERIMENTS = emptyList<Meta.Experiment>()
        private const val EMPTY_CACHE = false
    }
}
