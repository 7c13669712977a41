/*
 * Holds venue areas keyed by string plus lists of Long values keyed by section, read from JSON
 * through kotlinx.serialization and passed between Android components through a hand-written
 * Parcel format. writeToParcel writes each map as a count followed by its entries, Creator reads
 * them back in that same order, and CREATOR exposes Creator to Android.
 */
package com.galrotro.domain.common.model.venue.config

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueAreasResponse(
    val areas: Map<String, VenueAreaResponse> = emptyMap(),
    @SerialName("by_section") val bySection: Map<String, List<Long>> = emptyMap(),
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells Creator how many entries to read, so any change to the write order
        // must be mirrored in createFromParcel.
        dest.writeInt(areas.size)
        areas.forEach { (key, value) ->
            dest.writeString(key)
            // Each area writes itself inline with no length marker, so its own creator must
            // consume exactly what it wrote.
            value.writeToParcel(dest, flags)
        }

        dest.writeInt(bySection.size)
        bySection.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeInt(value.size)
            // For example, section "A" with [5, 7] is written as the string "A", the int 2, then
            // the longs 5 and 7.
            value.forEach(dest::writeLong)
        }
    }

    class Creator : Parcelable.Creator<VenueAreasResponse> {
        override fun createFromParcel(parcel: Parcel): VenueAreasResponse {
            val areasSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written.
            val areas = LinkedHashMap<String?, VenueAreaResponse>(areasSize)
            repeat(areasSize) {
                val key = parcel.readString()
                val value = parcelableCreator<VenueAreaResponse>().createFromParcel(parcel)
                areas[key] = value
            }

            val bySectionSize = parcel.readInt()
            val bySection = LinkedHashMap<String?, List<Long>>(bySectionSize)
            repeat(bySectionSize) {
                val key = parcel.readString()
                val valuesSize = parcel.readInt()
                val values = ArrayList<Long>(valuesSize)
                repeat(valuesSize) {
                    values.add(parcel.readLong())
                }
                // If a key appears twice in the parcel, the later entry replaces the earlier one.
                bySection[key] = values
            }

            // Keys are taken from the parcel as they are, without null checks.
            @Suppress("UNCHECKED_CAST")
            return VenueAreasResponse(
                areas = areas as Map<String, VenueAreaResponse>,
                bySection = bySection as Map<String, List<Long>>,
            )
        }

        override fun newArray(size: Int): Array<VenueAreasResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueAreasResponse> = Creator()
    }
}
