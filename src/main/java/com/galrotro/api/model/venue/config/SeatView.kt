/*
 * Wraps a single int that defaults to 0 and parcels it as one int, so a MapConfig can carry a seat
 * view entry.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcel
import android.os.Parcelable

data class SeatView(
  var ignored: Int = 0
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The value is written even when it is 0, so the reader consumes exactly one int.
    parcel.writeInt(ignored)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SeatView> = object : Parcelable.Creator<SeatView> {
      override fun createFromParcel(source: Parcel): SeatView {
        return SeatView(source.readInt())
      }

      override fun newArray(size: Int): Array<SeatView?> {
        return arrayOfNulls(size)
      }
    }
  }
}
