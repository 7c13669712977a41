/*
 * Seat feature data is decoded from JSON through kotlinx serialization and can also travel through
 * an Android Parcel by way of hand-written writeToParcel and CREATOR pairs. The outer class
 * parcels a map from int ids to SeatFeature, plus a map from string keys to maps of string keys to
 * int lists, and puts a 0 or 1 presence flag in front of each nullable part. Each reader must
 * consume values in exactly the order its writer emits them. The outer writer calls SeatFeature's
 * writer inline and the outer reader calls SeatFeature's CREATOR, so any field change must touch
 * both sides of both classes.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkSeatFeatures(
    @SerialName("available_seat_features")
    val availableSeatFeatures: Map<Int, SeatFeature>?,

    @SerialName("seat_features_by_ticket_group_and_ticket")
    val seatFeaturesByTicketGroups: Map<String, Map<String, List<Int>>>?
) : Parcelable {

    @Serializable
    data class SeatFeature(
        val id: Int,
        val label: String,
        val priority: Int,

        @SerialName("detailed_display")
        val detailedDisplay: String,

        @SerialName("detailed_display_md")
        val detailedDisplayMd: String? = null,

        @SerialName("filter_id")
        val filterId: Int? = null,

        @SerialName("venue_id")
        val venueId: Int? = null,

        @SerialName("venue_name")
        val venueName: String? = null,

        @SerialName("icon_url_small")
        val smallIconUrl: String? = null,

        @SerialName("icon_url_large")
        val largeIconUrl: String? = null,

        @SerialName("created_at")
        val createdAt: String,

        @SerialName("updated_at")
        val updatedAt: String,

        @SerialName("icon_name")
        val iconName: String? = null
    ) : Parcelable {
        /**
         * The markdown text wins unless it is null or blank, so detailedDisplayMd set to "  "
         * returns detailedDisplay instead.
         */
        fun getPreferredDetailedDisplay(): String {
            return detailedDisplayMd?.ifBlank { null } ?: detailedDisplay
        }

        override fun describeContents(): Int = 0

        /**
         * This field order is the contract that createFromParcel reads back, and label,
         * detailedDisplay, createdAt and updatedAt are read with !!, so they must be written as
         * non-null strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(label)
            dest.writeInt(priority)
            dest.writeString(detailedDisplay)
            dest.writeString(detailedDisplayMd)
            // Nullable ints are written as a presence flag followed by the value
            filterId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            venueId?.let {
                dest.writeInt(1)
                dest.writeInt(it)
            } ?: dest.writeInt(0)
            dest.writeString(venueName)
            dest.writeString(smallIconUrl)
            dest.writeString(largeIconUrl)
            dest.writeString(createdAt)
            dest.writeString(updatedAt)
            dest.writeString(iconName)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<SeatFeature> = object : Parcelable.Creator<SeatFeature> {
                // For a nullable int the flag is read first, and the value only when the flag is
                // nonzero: a null filterId was written as a lone 0, so no further int is consumed
                // for it.
                override fun createFromParcel(parcel: Parcel): SeatFeature = SeatFeature(
                    id = parcel.readInt(),
                    label = parcel.readString()!!,
                    priority = parcel.readInt(),
                    detailedDisplay = parcel.readString()!!,
                    detailedDisplayMd = parcel.readString(),
                    filterId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    venueId = if (parcel.readInt() != 0) parcel.readInt() else null,
                    venueName = parcel.readString(),
                    smallIconUrl = parcel.readString(),
                    largeIconUrl = parcel.readString(),
                    createdAt = parcel.readString()!!,
                    updatedAt = parcel.readString()!!,
                    iconName = parcel.readString()
                )

                override fun newArray(size: Int): Array<SeatFeature?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Each map is written as a presence flag, then its size, then its entries, and the nested map
     * repeats size-then-entries at every level; for example {"g1": {"t1": [5, 7]}} writes 1, 1,
     * "g1", 1, "t1", 2, 5, 7.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        availableSeatFeatures?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { (key, value) ->
                dest.writeInt(key)
                // The feature is written inline with no flag or class name of its own, so the
                // reader has to call SeatFeature.CREATOR directly to decode it.
                value.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)

        seatFeaturesByTicketGroups?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeInt(value.size)
                value.forEach { (ticketKey, ticketValue) ->
                    dest.writeString(ticketKey)
                    dest.writeInt(ticketValue.size)
                    ticketValue.forEach { seat ->
                        dest.writeInt(seat)
                    }
                }
            }
        } ?: dest.writeInt(0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BulkSeatFeatures> = object : Parcelable.Creator<BulkSeatFeatures> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): BulkSeatFeatures = BulkSeatFeatures(
                availableSeatFeatures = parcel.readInt().takeIf { it != 0 }?.let {
                    // MutableList runs its initializer once per index in order, so each entry
                    // reads its key and then its feature in sequence; toMap into a LinkedHashMap
                    // keeps that order, and a repeated key keeps its later value.
                    MutableList(parcel.readInt()) {
                        parcel.readInt() to SeatFeature.CREATOR.createFromParcel(parcel)
                    }.toMap(LinkedHashMap())
                },
                seatFeaturesByTicketGroups = parcel.readInt().takeIf { it != 0 }?.let {
                    MutableList(parcel.readInt()) {
                        parcel.readString() to MutableList(parcel.readInt()) {
                            parcel.readString() to MutableList(parcel.readInt()) { parcel.readInt() }
                        }.toMap(LinkedHashMap())
                    }.toMap(LinkedHashMap()) as Map<String, Map<String, List<Int>>>
                }
            )

            override fun newArray(size: Int): Array<BulkSeatFeatures?> = arrayOfNulls(size)
        }
    }
}
