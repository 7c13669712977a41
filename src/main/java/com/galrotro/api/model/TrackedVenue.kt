/*
 * Holds a venue plus a flag saying whether it is tracked. The flag is decoded from the JSON key
 * "tracked", and the object is passed between Android components as a Parcelable whose creator
 * reads fields in the order writeToParcel writes them.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.venue.Venue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackedVenue(
    @JvmField
    var venue: Venue,
    @JvmField
    @SerialName("tracked")
    var isTracking: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the venue first, then the flag as 1 or 0; createFromParcel must read them back in
     * this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(venue, flags)
        dest.writeInt(if (isTracking) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedVenue> = object : Parcelable.Creator<TrackedVenue> {
            override fun createFromParcel(parcel: Parcel): TrackedVenue {
                // The !! throws if the parcel holds a null venue, because the venue field is
                // non-null.
                return TrackedVenue(
                    venue = parcel.readParcelable(TrackedVenue::class.java.classLoader)!!,
                    isTracking = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TrackedVenue?> {
                return arrayOfNulls(size)
            }
        }

        // Orders by venue name; venues without a name sort last.
        @JvmField
        val COMPARATOR_NAME =
            Comparator<TrackedVenue> { venue, other ->
                val name = venue.venue.name
                val otherName = other.venue.name
                when {
                    // Equal names, including two nulls, tie; for example "Cafe" against null gives
                    // -1, so the named venue sorts first.
                    name == otherName -> 0
                    name == null -> 1
                    otherName == null -> -1
                    else -> name.compareTo(otherName)
                }
            }
    }
}
