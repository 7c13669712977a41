/*
 * Pairs an integer hash with a millisecond timestamp and makes the pair Parcelable by hand.
 * writeToParcel and CREATOR must use the same field order: the int first, then the long.
 */
package com.galrotro.domain.view.extensions

import android.os.Parcel
import android.os.Parcelable

internal data class ConfigurationState(val hash: Int, val persistedAtEpochMilli: Long) : Parcelable {

  override fun describeContents(): Int = 0

  /**
   * Any new field or reordering here must be mirrored in createFromParcel, or restored values are
   * read from the wrong positions.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(hash)
    dest.writeLong(persistedAtEpochMilli)
  }

  companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ConfigurationState> =
      object : Parcelable.Creator<ConfigurationState> {

        override fun createFromParcel(source: Parcel): ConfigurationState =
          ConfigurationState(source.readInt(), source.readLong())

        override fun newArray(size: Int): Array<ConfigurationState?> = arrayOfNulls(size)
      }
  }
}
