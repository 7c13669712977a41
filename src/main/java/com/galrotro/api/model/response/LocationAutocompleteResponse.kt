/*
 * Holds a nullable list of city locations, read from the JSON key "locations", and lets it travel
 * as a Parcelable. writeToParcel writes a presence flag, then the size and each element, and the
 * nested Creator reads them back in that same order, so both must change together.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.CityLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationAutocompleteResponse(
    @SerialName("locations")
    var cityLocations: List<CityLocation>? = ArrayList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val cityLocations = this.cityLocations
        // A leading 0 marks a null list, 1 a present one
        if (cityLocations == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        // The size goes before the elements so createFromParcel knows how many to read: two
        // locations write 1, 2, then two parcelables.
        dest.writeInt(cityLocations.size)
        for (i in cityLocations) dest.writeParcelable(i, flags)
    }

    class Creator : Parcelable.Creator<LocationAutocompleteResponse> {
        override fun createFromParcel(source: Parcel): LocationAutocompleteResponse {
            val items: ArrayList<CityLocation?>?
            if (source.readInt() == 0) {
                items = null
            } else {
                val size = source.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    items.add(source.readParcelable<CityLocation>(LocationAutocompleteResponse::class.java.classLoader))
                }
            }
            // Elements are read as nullable and then cast to a non-null list with no per-element
            // check.
            @Suppress("UNCHECKED_CAST")
            val cityLocations = items as List<CityLocation>?
            return LocationAutocompleteResponse(cityLocations)
        }

        override fun newArray(size: Int): Array<LocationAutocompleteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationAutocompleteResponse> = LocationAutocompleteResponse.Creator()
    }
}
