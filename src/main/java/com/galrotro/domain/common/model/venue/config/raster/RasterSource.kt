/*
 * Wraps an optional MapDataUrls, serialized under the name map_data_urls, and parcels it behind a
 * leading presence int. A 0 means null and nothing follows it; otherwise the nested strings
 * follow, and createFromParcel must read them in that same layout.
 */
package com.galrotro.domain.common.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RasterSource(
    @SerialName("map_data_urls")
    var mapDataUrls: MapDataUrls? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading int flags whether the nested urls follow
        if (mapDataUrls == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1).also {
                // The nested fields go straight into this parcel after the flag rather than as a
                // separate Parcelable.
                mapDataUrls!!.writeToParcel(dest,flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RasterSource> = Creator()
    }

    class Creator : Parcelable.Creator<RasterSource> {
        override fun createFromParcel(parcel: Parcel) = RasterSource(
            if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero flag leads here, and the nested strings are read from the current
                // parcel position.
                MapDataUrls.CREATOR.createFromParcel(parcel)
            }
        )
        override fun newArray(size: Int): Array<RasterSource?> {
            return arrayOfNulls(size)
        }
    }
}
