/*
 * Holds a summary of one event inside a bulk listing: titles, id, seats, ticket ids, quantity and
 * ticket group id. It can be decoded with kotlinx.serialization, where each ticket id passes
 * through StringAsNumberSerializer. It is also written to and read from an Android Parcel by hand.
 * writeToParcel and the CREATOR must keep the same field order, so a change to one needs the same
 * change in the other.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkListingEventAbbreviated(
    val title: String,
    @SerialName("short_title")
    val shortTitle: String,
    val id: Long,
    val seats: List<BulkListingSeatAbbreviated>,
    @SerialName("ticket_ids")
    val ticketIds: List<@Serializable(StringAsNumberSerializer::class) String>,
    val quantity: Int,
    @SerialName("ticket_group_id")
    val ticketGroupId: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(shortTitle)
            writeLong(id)
            // The seat count goes first so the reader knows how many seat records follow, and each
            // seat then writes itself into the same parcel.
            writeInt(seats.size)
            seats.forEach { it.writeToParcel(dest, flags) }
            writeStringList(ticketIds)
            writeInt(quantity)
            writeString(ticketGroupId)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BulkListingEventAbbreviated> =
            object : Parcelable.Creator<BulkListingEventAbbreviated> {
                override fun createFromParcel(parcel: Parcel): BulkListingEventAbbreviated =
                    with(parcel) {
                        // Fields are read back in the exact order they were written. For seats, a
                        // count of 0 gives the empty range 1..0 and so an empty list, and a count
                        // of 3 runs the seat CREATOR three times.
                        BulkListingEventAbbreviated(
                            title = readString()!!,
                            shortTitle = readString()!!,
                            id = readLong(),
                            seats = (1..readInt())
                                .map { BulkListingSeatAbbreviated.CREATOR.createFromParcel(parcel) },
                            ticketIds = createStringArrayList() as List<String>,
                            quantity = readInt(),
                            ticketGroupId = readString()!!,
                        )
                    }

                override fun newArray(size: Int): Array<BulkListingEventAbbreviated?> =
                    arrayOfNulls(size)
            }
    }
}
