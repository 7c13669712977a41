/*
 * Holds one seat grouping (section, row, seat range, quantity, general-admission flag and its
 * events) that can be decoded by kotlinx.serialization and passed through an Android Parcel using
 * hand-written code. writeToParcel writes the fields in a fixed order, then the event count and
 * each event in turn. CREATOR reads them back in exactly that order, so any field added, removed
 * or reordered must change both sides the same way.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("ParcelCreator")
@Serializable
data class BulkSeatSetGroupingAbbreviated(
    @SerialName("seat_set_grouping_key")
    val seatSetGroupingKey: String,
    val section: String,
    val row: String?,
    @SerialName("starting_seat")
    val startingSeat: String?,
    @SerialName("ending_seat")
    val endingSeat: String?,
    val quantity: Int,
    @SerialName("ga")
    val isGeneralAdmission: Boolean,
    @SerialName("number_of_events")
    val numberOfEvents: Int,
    val events: List<BulkListingEventAbbreviated>,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seatSetGroupingKey)
        dest.writeString(section)
        dest.writeString(row)
        dest.writeString(startingSeat)
        dest.writeString(endingSeat)
        dest.writeInt(quantity)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0; reading treats any
        // non-zero value as true.
        dest.writeInt(if (isGeneralAdmission) 1 else 0)
        // numberOfEvents is written independently of events.size, and the two are never checked
        // against each other.
        dest.writeInt(numberOfEvents)
        // Event count first, so createFromParcel knows how many to read back
        dest.writeInt(events.size)
        for (event in events) {
            event.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BulkSeatSetGroupingAbbreviated> {
            override fun createFromParcel(parcel: Parcel): BulkSeatSetGroupingAbbreviated {
                return BulkSeatSetGroupingAbbreviated(
                    seatSetGroupingKey = parcel.readString()!!,
                    section = parcel.readString()!!,
                    row = parcel.readString(),
                    startingSeat = parcel.readString(),
                    endingSeat = parcel.readString(),
                    quantity = parcel.readInt(),
                    isGeneralAdmission = parcel.readInt() != 0,
                    numberOfEvents = parcel.readInt(),
                    events = ArrayList<BulkListingEventAbbreviated>().apply {
                        // Uses the count written just before the events, then lets each event read
                        // its own fields in sequence; a count of 0 leaves the list empty.
                        repeat(parcel.readInt()) { add(BulkListingEventAbbreviated.CREATOR.createFromParcel(parcel)) }
                    }
                )
            }

            override fun newArray(size: Int): Array<BulkSeatSetGroupingAbbreviated?> = arrayOfNulls(size)
        }
    }
}
