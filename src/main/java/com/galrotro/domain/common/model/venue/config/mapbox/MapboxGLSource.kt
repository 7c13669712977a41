/*
 * Wraps an optional StyleUrls, read from the JSON key style_urls, for serialization and parceling.
 * writeToParcel writes a flag, 0 for null or 1 followed by the StyleUrls data, and the Creator
 * reads that flag first to decide whether to rebuild StyleUrls.
 */
package com.galrotro.domain.common.model.venue.config.mapbox

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapboxGLSource(
    @JvmField
    @SerialName("style_urls")
    var styleUrls: StyleUrls? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (styleUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            styleUrls!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapboxGLSource> = Creator()
    }

    class Creator : Parcelable.Creator<MapboxGLSource> {
        override fun createFromParcel(parcel: Parcel): MapboxGLSource {
            return MapboxGLSource(
                if (parcel.readInt() == 0) null else parcelableCreator<StyleUrls>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MapboxGLSource?> {
            return arrayOfNulls(size)
        }
    }
}
