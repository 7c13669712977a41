/*
 * Wraps an optional MapDataUrls, filled by Gson from the map_data_urls key, and parcels it with a
 * leading int flag so that a null value survives the round trip.
 */
package com.galrotro.api.model.venue.config.raster

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RasterSource(
    @SerializedName("map_data_urls")
    var mapDataUrls: MapDataUrls? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writes 1 followed by the nested fields when present, or only 0 when null; the CREATOR
        // reads this flag first to decide whether to parse a MapDataUrls.
        mapDataUrls.let {
            if (it != null) {
                dest.writeInt(1)
                it.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RasterSource> = object : Parcelable.Creator<RasterSource> {
            override fun createFromParcel(parcel: Parcel) =
                RasterSource(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MapDataUrls.CREATOR.createFromParcel(parcel)
                    }
                )
            override fun newArray(size: Int): Array<RasterSource?> = arrayOfNulls(size)
        }
    }
}
