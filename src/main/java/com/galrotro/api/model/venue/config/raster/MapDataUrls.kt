/*
 * Holds the retina and normal map data URLs, either of which may be null, and makes them
 * Parcelable by writing and reading the two strings in a fixed order.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable

data class MapDataUrls(
    var retina: String? = null,
    var normal: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // createFromParcel reads retina then normal, so these writes must keep this order.
        dest.writeString(retina)
        dest.writeString(normal)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapDataUrls> = object : Parcelable.Creator<MapDataUrls> {
            override fun createFromParcel(parcel: Parcel) = MapDataUrls(
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<MapDataUrls?> = arrayOfNulls(size)
        }
    }
}
