/*
 * Holds one integer that can be serialized with kotlinx.serialization and passed through Android
 * parcels.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ViewFromSeat(
    var ignored: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ignored)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewFromSeat> = Creator()
    }

    class Creator : Parcelable.Creator<ViewFromSeat> {
        override fun createFromParcel(parcel: Parcel): ViewFromSeat {
            // Reads back the single int that writeToParcel wrote, so a parceled value comes back
            // unchanged; any field added later must be written and read in the same order.
            return ViewFromSeat(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ViewFromSeat?> {
            return arrayOfNulls(size)
        }
    }
}
