/*
 * Carries a listing warning, made of an optional code and an optional message, through an Android
 * Parcel. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.galrotro.maps.model.listing

import android.os.Parcel
import android.os.Parcelable

data class ListingWarning(
    var code: ListingWarningCode? = null,
    var message: String? = null
) : Parcelable {
    /**
     * A zero flag means no code was written, so nothing is read for it and the next read is the
     * message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { ListingWarningCode.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code != null) {
            parcel.writeInt(1)
            code?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<ListingWarning> {
        override fun createFromParcel(parcel: Parcel): ListingWarning {
            return ListingWarning(parcel)
        }

        override fun newArray(size: Int): Array<ListingWarning?> {
            return arrayOfNulls(size)
        }
    }
}
