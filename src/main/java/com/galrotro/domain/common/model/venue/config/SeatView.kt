/*
 * Wraps one Int, defaulting to 0, that is serialized and parceled as a single int, so a SeatView
 * survives a trip through a Parcel unchanged.
 */
package com.galrotro.domain.common.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SeatView(
    var ignored: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ignored)
    }

    class Creator : Parcelable.Creator<SeatView> {
        override fun createFromParcel(parcel: Parcel): SeatView {
            return SeatView(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SeatView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Android framework can rebuild SeatView values from a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SeatView> = Creator()
    }

}
