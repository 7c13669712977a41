/*
 * Groups a venue map's sources, thumbnails, view-from-seat and seat view settings with a numeric
 * id, and parcels them in declaration order. Each nullable child is preceded by an int flag, 1
 * when present and 0 when null, and its own data follows only when it is present. createFromParcel
 * reads each flag and calls the matching CREATOR only for a nonzero flag. The id is written last
 * and defaults to 0.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.venue.config.ViewFromSeat

data class MapConfig(
  @JvmField var sources: MapSources? = null,
  @JvmField var thumbnail: MapThumbnails? = null,
  @SerializedName("vfs")
  @JvmField var viewFromSeat: ViewFromSeat? = null,
  @JvmField var seatview: SeatView? = null,
  @JvmField var id: Long = 0L
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Example: with only thumbnail set, the stream is 0, then 1 and the thumbnail's two strings,
    // then 0, 0, and finally the id as a long.
    sources?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    thumbnail?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    viewFromSeat?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    seatview?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    parcel.writeLong(id)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MapConfig> = object : Parcelable.Creator<MapConfig> {
      override fun createFromParcel(source: Parcel): MapConfig {
        // Arguments are evaluated left to right, which keeps the reads in the same order as the
        // writes above.
        return MapConfig(
          source.readInt().let { if (it != 0) MapSources.CREATOR.createFromParcel(source) else null },
          source.readInt().let { if (it != 0) MapThumbnails.CREATOR.createFromParcel(source) else null },
          source.readInt().let { if (it != 0) ViewFromSeat.CREATOR.createFromParcel(source) else null },
          source.readInt().let { if (it != 0) SeatView.CREATOR.createFromParcel(source) else null },
          source.readLong()
        )
      }

      override fun newArray(size: Int): Array<MapConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
