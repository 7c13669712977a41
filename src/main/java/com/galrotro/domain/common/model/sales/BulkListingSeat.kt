/*
 * Holds one seat label and whether it can be sold, serializable through kotlinx.serialization and
 * parceled by hand, with the read order matching the write order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BulkListingSeat(
    val seat: String,
    val sellable: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(seat)
            // Parcel has no boolean writer here, so the flag is stored as 1 or 0, and reading
            // treats any nonzero value as true.
            writeInt(if (sellable) 1 else 0)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BulkListingSeat> =
            object : Parcelable.Creator<BulkListingSeat> {
                override fun createFromParcel(parcel: Parcel): BulkListingSeat =
                    with(parcel) {
                        BulkListingSeat(
                            seat = readString()!!,
                            sellable = readInt() != 0,
                        )
                    }

                override fun newArray(size: Int): Array<BulkListingSeat?> = arrayOfNulls(size)
            }
    }
}
