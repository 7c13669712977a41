/*
 * Defines the base for My Tickets feed items, whose JSON subtype is chosen by the data_type field
 * and which can travel in Android parcels. Subtypes supply an id, optional meta, a raw style
 * string and a mutable local position record. The base derives the style enum, rank and
 * last-in-parent flag lazily, so localMetadata and rawStyleType must be set before these are first
 * read.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Suppress("MagicNumber")
@Serializable
@JsonClassDiscriminator("data_type")
sealed class MyTicketsBuzzfeedContent : Parcelable {

    abstract val id: String
    abstract val meta: Meta?
    abstract var localMetadata: LocalMetadata?

    abstract val rawStyleType: String?

    val styleType: MyTicketsBuzzfeedStyleType by lazy {
        parseToStyleType(rawStyleType)
    }

    val rankWithinParent: Int by lazy {
        localMetadata?.rankWithinParent ?: -1
    }

    val totalParentSize: Int by lazy {
        localMetadata?.totalParentSize ?: 0
    }

    val isLastInParent: Boolean by lazy {
        // Rank 2 with size 3 gives true; with no localMetadata the defaults make -1 equal 0 - 1,
        // so this is also true.
        rankWithinParent == totalParentSize - 1
    }

    @Serializable
    abstract class Meta : Parcelable {
        abstract val cache: Boolean
        abstract val experiments: List<Experiment>?

        @Serializable
        @Parcelize
        data class Experiment(
            @SerialName("should_participate")
            val shouldParticipate: Boolean,
            val name: String?,
            val bucket: String?
        ) : Parcelable
    }

    @Serializable
    @Parcelize
    data class MetaDefault(
        override val cache: Boolean = false,
        override val experiments: List<Meta.Experiment>? = emptyList()
    ) : Meta()

    @Parcelize
    @Serializable
    data class LocalMetadata(
        @Transient
        var rankWithinParent: Int = -1,
        @Transient
        var totalParentSize: Int = 0
    ) : Parcelable {
        override fun toString(): String {
            return "LocalMetadata{REMOVED}"
        }
    }

    private fun parseToStyleType(str: String?): MyTicketsBuzzfeedStyleType {
        // Exact, case-sensitive match on serializedName; null or unmatched input gives UNKNOWN.
        return MyTicketsBuzzfeedStyleType.values().firstOrNull { it.serializedName == str }
            ?: MyTicketsBuzzfeedStyleType.UNKNOWN
    }
}
