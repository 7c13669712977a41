/*
 * Stores a location as latitude, longitude and accuracy that can each be absent, serializable with
 * kotlinx under the keys "lat" and "lon" and passable through Android Parcels. In a parcel, each
 * field is written as an int presence flag followed by the value only when the flag is 1. The
 * reader must consume fields in the same order.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * Holds a latitude/longitude pair with an optional accuracy; missing coordinates read as 0.0.
 */
@Serializable
data class LatLonLocation @JvmOverloads constructor(
    @SerialName(value = "lat") val _lat: Double?,
    @SerialName(value = "lon") val _lon: Double?,
    val accuracy: Float? = null
) : Parcelable {

    val lat: Double
        get() = _lat ?: 0.0

    val lon: Double
        get() = _lon ?: 0.0

    /**
     * Order is lat, lon, accuracy; a null field writes only flag 0, so e.g. (1.5, null, null)
     * writes 1, 1.5, 0, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (_lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_lat)
        }

        if (_lon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(_lon)
        }

        // The local copy lets the nullable property smart-cast to Float for writeFloat.
        val accuracy = accuracy
        if (accuracy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(accuracy)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLonLocation> = object : Parcelable.Creator<LatLonLocation> {
            override fun createFromParcel(parcel: Parcel): LatLonLocation {
                // Each flag is read before its value, matching writeToParcel's order.
                return LatLonLocation(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() != 0) parcel.readFloat() else null
                )
            }

            override fun newArray(size: Int): Array<LatLonLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * False for a null receiver or when either coordinate is 0.0 or missing, e.g. (0.0, 12.5) gives
 * false.
 */
fun LatLonLocation?.hasLatLon(): Boolean =
    (this?.lat ?: 0.0) != 0.0 && (this?.lon ?: 0.0) != 0.0
