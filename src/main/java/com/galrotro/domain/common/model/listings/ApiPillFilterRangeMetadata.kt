/*
 * Holds a whole-number range read from the JSON keys max_value and min_value, and stores it in a
 * Parcel as two longs.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiPillFilterRangeMetadata(
    @SerialName("max_value")
    val maxValue: Long,
    @SerialName("min_value")
    val minValue: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Max is written before min because createFromParcel's first readLong fills maxValue, the
        // constructor's first parameter; changing either order alone would swap the bounds.
        parcel.writeLong(maxValue)
        parcel.writeLong(minValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiPillFilterRangeMetadata> = Creator()
    }

    class Creator : Parcelable.Creator<ApiPillFilterRangeMetadata> {
        override fun createFromParcel(parcel: Parcel): ApiPillFilterRangeMetadata {
            return ApiPillFilterRangeMetadata(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<ApiPillFilterRangeMetadata?> = arrayOfNulls(size)
    }
}
