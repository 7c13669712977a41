/*
 * Models response metadata: a status code plus an optional city location read from the geolocation
 * key. Equality and hashing use both fields. writeToParcel and Creator share one layout: status,
 * then a 0/1 presence flag, then the location's own parcel data when the flag is 1.
 */
package com.galrotro.domain.common.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.CityLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Metadata of an API response.
 */
@Serializable
open class Meta(

    @JvmField
    val status: Int = 0,

    @SerialName("geolocation")
    val cityLocation: CityLocation? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because runtime classes are compared, an instance of a subclass of this open class never
        // equals a plain Meta, even when both fields match.
        if (javaClass != other?.javaClass) return false

        other as Meta

        if (status != other.status) return false
        if (cityLocation != other.cityLocation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status
        // Example: status 200 with no location gives 31 * 200 + 0 = 6200.
        result = 31 * result + (cityLocation?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(status)
            if (cityLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                cityLocation.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta = with(parcel) {
            Meta(
                status = readInt(),
                cityLocation = if (readInt() == 0) null else CityLocation.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()
    }
}
