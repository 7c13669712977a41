/*
 * Wraps a numeric warning code as a Parcelable written as a single long, with a few predefined
 * codes held on the companion.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable

data class ListingWarningCode(val code: Long) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(code)
    }

    companion object CREATOR : Parcelable.Creator<ListingWarningCode> {
        /**
         * Because this is a data class, a code read back from a parcel equals the matching
         * constant by value, not by identity.
         */
        @JvmField
        val AMBIGUOUS_SECTION = ListingWarningCode(0)
        @JvmField
        val ROW_RANGE = ListingWarningCode(1)
        @JvmField
        val NULL = ListingWarningCode(-1)

        override fun createFromParcel(parcel: Parcel): ListingWarningCode {
            return ListingWarningCode(parcel)
        }

        override fun newArray(size: Int): Array<ListingWarningCode?> {
            return arrayOfNulls(size)
        }
    }
}
