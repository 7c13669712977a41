/*
 * Bundles an optional Mapbox GL source and an optional raster source and moves them through a
 * Parcel. Each is written as an int flag, followed by the source's own data when it is non-null.
 * The creator reads the flag before deciding whether to call that source's CREATOR, so both sides
 * must keep mapboxgl before raster.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.venue.config.mapbox.MapboxGLSource
import com.galrotro.api.model.venue.config.raster.RasterSource

data class MapSources(
  @JvmField var mapboxgl: MapboxGLSource? = null,
  @JvmField var raster: RasterSource? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The flags argument is not passed on, and nested sources are written with 0.
    mapboxgl?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    raster?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MapSources> = object : Parcelable.Creator<MapSources> {
      override fun createFromParcel(source: Parcel): MapSources {
        // If both flags are 0, both properties come back null, the same result as the default
        // constructor.
        return MapSources(
          source.readInt().let { if (it != 0) MapboxGLSource.CREATOR.createFromParcel(source) else null },
          source.readInt().let { if (it != 0) RasterSource.CREATOR.createFromParcel(source) else null }
        )
      }

      override fun newArray(size: Int): Array<MapSources?> {
        return arrayOfNulls(size)
      }
    }
  }
}
