/*
 * Wraps a single URL as a listing mark that can be serialized with kotlinx.serialization and
 * passed through an Android Parcel, where the URL is the only field written and read back.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ListingMark(
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        const val VERIFIED_MARK = "is_verified"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ListingMark> {
            // Reads back the one string that writeToParcel wrote; the !! throws if that string
            // comes back null.
            override fun createFromParcel(parcel: Parcel) =
                ListingMark(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ListingMark?>(size)
        }
    }
}
