/*
 * Holds a city choice and writes it to a Parcel by hand; createFromParcel must read the fields in
 * exactly the order writeToParcel writes them.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * City selection with an optional state and optional coordinates.
 */
data class BrowseCityLocation(
  val city: String,
  val state: String?,
  val lat: Double?,
  val lon: Double?,
) : Parcelable {

  /**
   * False when either coordinate is null, e.g. lat 40.7 with lon null.
   */
  val hasLatLon: Boolean
    get() = lat != null && lon != null

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    dest.writeString(city)
    dest.writeString(state)
    // Each nullable Double is preceded by a 0/1 flag because Parcel has no null Double: lat 40.7
    // writes 1 then 40.7, and a null lat writes only 0.
    if (lat == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(lat)
    }
    if (lon == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(lon)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BrowseCityLocation> = object : Parcelable.Creator<BrowseCityLocation> {
      override fun createFromParcel(parcel: Parcel) = BrowseCityLocation(
        city = parcel.readString()!!,
        state = parcel.readString(),
        lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
        lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
      )

      override fun newArray(size: Int) = arrayOfNulls<BrowseCityLocation>(size)
    }
  }
}
