/*
 * Carries display metadata for a discovery list, decoded by kotlinx.serialization and passed
 * between Android components as a Parcelable; writeToParcel and createFromParcel must handle the
 * same fields in the same order.
 */
package com.galrotro.api.model.discovery

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class DiscoveryDisplayInfo(
  var name: String? = null,
  @SerialName("short_name") var shortName: String? = null,
  var orientation: DiscoveryListOrientation? = null,
  var tag: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(shortName)
    // A 1/0 flag precedes orientation so null round-trips; the enum travels as its name.
    orientation?.let {
      parcel.writeInt(1)
      parcel.writeString(it.name)
    } ?: parcel.writeInt(0)
    parcel.writeString(tag)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DiscoveryDisplayInfo> {
      override fun createFromParcel(parcel: Parcel): DiscoveryDisplayInfo {
        return DiscoveryDisplayInfo(
          name = parcel.readString(),
          shortName = parcel.readString(),
          orientation = if (parcel.readInt() == 0) null else DiscoveryListOrientation.valueOf(parcel.readString()!!),
          tag = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<DiscoveryDisplayInfo?> = arrayOfNulls(size)
    }
  }
}
