/*
 * Holds a venue's name, city, state and country, and can be serialized with kotlinx.serialization
 * or passed through an Android Parcel. writeToParcel writes the four strings in declared order and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BulkVenue(
    val name: String,
    val city: String,
    val state: String,
    val country: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkVenue> = object : Parcelable.Creator<BulkVenue> {
            override fun createFromParcel(parcel: Parcel): BulkVenue {
                // A null read for any field throws NullPointerException instead of building a
                // venue with a missing value.
                return BulkVenue(
                    name = parcel.readString()!!,
                    city = parcel.readString()!!,
                    state = parcel.readString()!!,
                    country = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BulkVenue?> = arrayOfNulls(size)
        }
    }
}
