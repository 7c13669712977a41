/*
 * Pairs a seat's display note with a priority, serialized by kotlinx with the property names as
 * keys and parceled by hand. The note string is written before the long and read back in that
 * order.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SeatDetail(
    val displayNote: String,
    val priority: Long,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayNote)
        dest.writeLong(priority)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatDetail> = object : Parcelable.Creator<SeatDetail> {
            // A null note read from the Parcel throws at the !! instead of building a SeatDetail.
            override fun createFromParcel(parcel: Parcel) = SeatDetail(
                displayNote = parcel.readString()!!,
                priority = parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<SeatDetail?>(size)
        }
    }
}
