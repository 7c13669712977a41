/*
 * Holds two optional URL strings, retina and normal, that kotlinx.serialization can serialize and
 * that can travel through an Android Parcel.
 */
package com.galrotro.domain.common.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MapDataUrls(
    var retina: String? = null,
    var normal: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Retina is written before normal, and createFromParcel reads them back by position, so
        // the two orders must change together.
        dest.writeString(retina)
        dest.writeString(normal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDataUrls> = Creator()
    }

    class Creator : Parcelable.Creator<MapDataUrls> {
        override fun createFromParcel(parcel: Parcel): MapDataUrls {
            // The first string read becomes retina and the second normal; a null written by
            // writeString reads back as null.
            return MapDataUrls(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MapDataUrls?> {
            return arrayOfNulls(size)
        }
    }

}
