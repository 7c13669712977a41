/*
 * Wraps optional meta and a list of tracked venues read from the JSON key "preferences". It
 * parcels meta, then a count, then each venue's fields written inline; the creator reads the count
 * and rebuilds that many venues through TrackedVenue.CREATOR.
 */
package com.galrotro.api.model

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.response.meta.Meta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackedVenuesResponse(
    @JvmField
    var meta: Meta?,
    @JvmField
    @SerialName("preferences")
    var trackedVenues: List<TrackedVenue> = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(meta, flags)
        // The count must precede the venues so the reader knows how many to rebuild.
        dest.writeInt(trackedVenues.size)
        trackedVenues.forEach {
            // Each venue is written without a class header, so it must be read back directly by
            // TrackedVenue.CREATOR rather than readParcelable.
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackedVenuesResponse> = object : Parcelable.Creator<TrackedVenuesResponse> {
            override fun createFromParcel(parcel: Parcel): TrackedVenuesResponse {
                val meta = parcel.readParcelable<Meta>(TrackedVenuesResponse::class.java.classLoader)
                val size = parcel.readInt()
                // A count of 0 yields an empty list, matching the default.
                val list = (0 until size).map {
                    TrackedVenue.CREATOR.createFromParcel(parcel)
                }
                return TrackedVenuesResponse(
                    meta = meta,
                    trackedVenues = list,
                )
            }

            override fun newArray(size: Int): Array<TrackedVenuesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
