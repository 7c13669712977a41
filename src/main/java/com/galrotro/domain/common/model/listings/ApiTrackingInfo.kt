/*
 * Holds tracking figures decoded from JSON by kotlinx.serialization under the snake_case names in
 * SerialName, with the available field going through BooleanAsIntSerializer. It is also Parcelable
 * by hand: writeToParcel writes fields in a fixed sequence and CREATOR reads them back in that
 * same sequence, so adding, removing or reordering a field means changing both together.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.BooleanAsIntSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiTrackingInfo(
    @SerialName(value = "days_away") val daysAway: Long,
    @SerialName(value = "dq_version") val dqVersion: String,
    @SerialName(value = "has_hap") val hasHap: Long,
    @SerialName(value = "available")
    @Serializable(BooleanAsIntSerializer::class)
    val isAvailable: Boolean,
    @SerialName(value = "is_ga") val isGa: Long,
    val markets: Map<String, Long>,
    @SerialName(value = "num_listings") val numListings: Long,
    @SerialName(value = "num_listings_dq") val numListingsDq: Long
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiTrackingInfo> = object : Parcelable.Creator<ApiTrackingInfo> {
            // Reads fields in exactly the order writeToParcel wrote them; a null string for
            // dqVersion or a market key makes the not-null assertion throw.
            override fun createFromParcel(parcel: Parcel) =
                ApiTrackingInfo(
                    daysAway = parcel.readLong(),
                    dqVersion = parcel.readString()!!,
                    hasHap = parcel.readLong(),
                    isAvailable = parcel.readInt() != 0,
                    isGa = parcel.readLong(),
                    // Map is stored as its size followed by key/value pairs
                    markets = run {
                        // A size of 0 gives an empty map; each entry is read key first, then
                        // value, matching the write loop.
                        val size = parcel.readInt()
                        val map = mutableMapOf<String, Long>()
                        for (i in 0 until size) {
                            map[parcel.readString()!!] = parcel.readLong()
                        }
                        return@run map
                    },
                    numListings = parcel.readLong(),
                    numListingsDq = parcel.readLong()
                )

            override fun newArray(size: Int) = arrayOfNulls<ApiTrackingInfo>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(daysAway)
        dest.writeString(dqVersion)
        dest.writeLong(hasHap)
        // True is written as 1 and false as 0; the reader treats any nonzero int as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeLong(isGa)
        markets.let {
            // The count goes first so the reader knows how many key/value pairs follow.
            dest.writeInt(it.size)
            for ((key, value) in it) {
                dest.writeString(key)
                dest.writeLong(value)
            }
        }
        dest.writeLong(numListings)
        dest.writeLong(numListingsDq)
    }
}
