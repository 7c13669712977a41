/*
 * Holds one seat string that kotlinx.serialization can encode and an Android Parcel can carry;
 * writeToParcel stores the seat and Creator reads it back from the same position.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class BulkListingSeatAbbreviated(
    val seat: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(seat)
    }

    public class Creator : Parcelable.Creator<BulkListingSeatAbbreviated> {
        /**
         * The non-null assertion throws if the parcel holds null here; writeToParcel always writes
         * a non-null seat.
         */
        override fun createFromParcel(parcel: Parcel): BulkListingSeatAbbreviated = BulkListingSeatAbbreviated(
            seat = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<BulkListingSeatAbbreviated?> = arrayOfNulls(
            size = size
        )
    }

    public companion object {
        @kotlin.jvm.JvmField
        public val CREATOR: Parcelable.Creator<BulkListingSeatAbbreviated> = Creator()
    }
}
