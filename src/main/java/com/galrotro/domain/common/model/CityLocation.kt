/*
 * Holds one city-level place record that can be written both with kotlinx serialization and as an
 * Android Parcel. The Parcel path writes fields in a fixed sequence in writeToParcel, and CREATOR
 * rebuilds the object by reading them back in that same sequence, so the two must change together.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CityLocation(
    var id: Long = 0,
    var location: LatLonLocation? = null,
    var city: String? = null,
    var country: String? = null,
    var areaCode: String? = null,
    var metroCode: String? = null,
    var state: String? = null,
    var score: Double = 0.0,
    var postalCode: String? = null,
    var range: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Presence flag for the nullable location: 0 = absent, 1 = present
        val location = this.location
        if (location == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested location is written inline into the same parcel, so the reader must call
            // LatLonLocation.CREATOR right after the flag, before reading city.
            location.writeToParcel(dest, flags)
        }
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(areaCode)
        dest.writeString(metroCode)
        dest.writeString(state)
        dest.writeDouble(score)
        dest.writeString(postalCode)
        dest.writeString(range)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityLocation> {
            override fun createFromParcel(parcel: Parcel): CityLocation {
                // Arguments are read positionally in constructor order, mirroring writeToParcel;
                // reordering or inserting a field on one side only shifts every later read.
                return CityLocation(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else LatLonLocation.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns a null-filled array of the requested size; for example, size 3 gives three
            // nulls.
            override fun newArray(size: Int): Array<CityLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
