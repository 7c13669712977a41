/*
 * Carries an experiment's name, bucket and participation flag, read from JSON by Gson and passed
 * between Android components as a Parcel, with fields written and read in the same fixed order.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaExperiment(
  @JvmField var name: String?,
  @JvmField var bucket: String?,
  @SerializedName("should_participate")
  @JvmField var shouldParticipate: Boolean
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
    writeString(name)
    writeString(bucket)
    // The boolean is stored as an int, 1 for true and 0 for false, and the reader treats any
    // nonzero int as true.
    writeInt((if (shouldParticipate) 1 else 0))
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MetaExperiment> = object : Parcelable.Creator<MetaExperiment> {
      override fun createFromParcel(source: Parcel): MetaExperiment {
        return MetaExperiment(
          source.readString(),
          source.readString(),
          source.readInt() != 0
        )
      }

      override fun newArray(size: Int): Array<MetaExperiment?> {
        return arrayOfNulls(size)
      }
    }
  }
}
