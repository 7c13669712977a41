/*
 * Holds ticket transfer flags and optional text and code, read from JSON through kotlinx
 * serialization and passed between Android components as a Parcelable, with writeToParcel and
 * CREATOR keeping the same field order.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take the constructor defaults, so absent flags read as false.
 */
@Serializable
data class Transferability constructor(
  @SerialName("transfer_enabled")
  val transferEnabled: Boolean = false,
  @SerialName("bulk_transfer_enabled")
  val bulkTransferEnabled: Boolean = false,
  @SerialName("should_display")
  val shouldDisplay: Boolean = false,
  val text: String? = null,
  val code: String? = null,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each Boolean is written as an Int, 1 or 0. The order here must match createFromParcel
    // exactly.
    dest.writeInt(if (transferEnabled) 1 else 0)
    dest.writeInt(if (bulkTransferEnabled) 1 else 0)
    dest.writeInt(if (shouldDisplay) 1 else 0)
    dest.writeString(text)
    dest.writeString(code)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Transferability> = object : Parcelable.Creator<Transferability> {
      override fun createFromParcel(parcel: Parcel): Transferability {
        // Fields are read back in write order, and any nonzero Int counts as true.
        return Transferability(
          transferEnabled = parcel.readInt() != 0,
          bulkTransferEnabled = parcel.readInt() != 0,
          shouldDisplay = parcel.readInt() != 0,
          text = parcel.readString(),
          code = parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<Transferability?> {
        return arrayOfNulls(size)
      }
    }
  }
}
