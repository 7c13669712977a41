/*
 * Holds two thumbnail image strings keyed in JSON by their pixel sizes and copies them into and
 * out of a Parcel as two strings in a fixed order.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapThumbnails(
  @SerializedName("512x512")
  @JvmField var large: String?,
  @SerializedName("256x256")
  @JvmField var small: String?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // large must be written before small, because createFromParcel reads the first string as
    // large. Either may be null, and writeString and readString carry the null through.
    parcel.writeString(large)
    parcel.writeString(small)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MapThumbnails> = object : Parcelable.Creator<MapThumbnails> {
      override fun createFromParcel(source: Parcel): MapThumbnails {
        return MapThumbnails(
          source.readString(),
          source.readString()
        )
      }

      override fun newArray(size: Int): Array<MapThumbnails?> {
        return arrayOfNulls(size)
      }
    }
  }
}
