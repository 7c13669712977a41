/*
 * Holds one grouping of seats (section, optional row and seat range, quantity, general-admission
 * flag) together with the events it applies to. It is read from JSON through kotlinx.serialization
 * and passed between Android components as a Parcelable. writeToParcel and createFromParcel must
 * handle the fields in the same order and with the same encodings. Each event in the list is
 * written and read by BulkListingEvent's own parcel code.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkSeatSetGrouping(
    @SerialName("seat_set_grouping_key") val seatSetGroupingKey: String,
    val section: String,
    val row: String?,
    @SerialName("starting_seat") val startingSeat: String?,
    @SerialName("ending_seat") val endingSeat: String?,
    val quantity: Int,
    @SerialName("ga") val isGeneralAdmission: Boolean,
    @SerialName("number_of_events") val numberOfEvents: Int,
    val events: List<BulkListingEvent>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkSeatSetGrouping> = Creator()
    }

    class Creator : Parcelable.Creator<BulkSeatSetGrouping> {
        override fun createFromParcel(parcel: Parcel): BulkSeatSetGrouping {
            // Key and section are always written non-null, so the `!!` holds for parcels from
            // writeToParcel; a null here throws.
            val seatSetGroupingKey = parcel.readString()!!
            val section = parcel.readString()!!
            val row = parcel.readString()
            val startingSeat = parcel.readString()
            val endingSeat = parcel.readString()
            val quantity = parcel.readInt()
            // Any nonzero int reads as true, matching the 1 that writeToParcel writes for true.
            val isGeneralAdmission = parcel.readInt() != 0
            // This is a separate field from the list size, so the two can differ, e.g. 3 with an
            // empty list.
            val numberOfEvents = parcel.readInt()
            // The events are stored as their count followed by each event.
            val count = parcel.readInt()
            val events = ArrayList<BulkListingEvent>(count)
            for (i in 0 until count) {
                events.add(BulkListingEvent.CREATOR.createFromParcel(parcel))
            }
            return BulkSeatSetGrouping(
                seatSetGroupingKey = seatSetGroupingKey,
                section = section,
                row = row,
                startingSeat = startingSeat,
                endingSeat = endingSeat,
                quantity = quantity,
                isGeneralAdmission = isGeneralAdmission,
                numberOfEvents = numberOfEvents,
                events = events
            )
        }

        override fun newArray(size: Int): Array<BulkSeatSetGrouping?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seatSetGroupingKey)
        dest.writeString(section)
        dest.writeString(row)
        dest.writeString(startingSeat)
        dest.writeString(endingSeat)
        dest.writeInt(quantity)
        dest.writeInt(if (isGeneralAdmission) 1 else 0)
        dest.writeInt(numberOfEvents)
        // The size goes first so the reader knows how many events to read; 0 yields an empty list.
        dest.writeInt(events.size)
        events.forEach { it.writeToParcel(dest, flags) }
    }
}
