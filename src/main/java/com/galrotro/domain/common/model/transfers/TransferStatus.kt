/*
 * Records one status a transfer passed through: its type and a UTC time read from the JSON key
 * datetime_utc by a custom ISO 8601 serializer. It is also a Parcelable, and the parcel must be
 * read in the order it was written.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import java.util.Date

/**
 * A representation of a particular status that a transfer took
 */
@Serializable
data class TransferStatus(
    var type: TransferType?,
    @Serializable(with = UtcIso8601DateSerializer::class) @SerialName("datetime_utc") var statusDateUtc: Date?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0/1 flag comes before the enum's name so a null type survives the round trip; the date
    // needs no flag because writeSerializable accepts null.
    if (type == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeString(type!!.name)
    }
    dest.writeSerializable(statusDateUtc)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransferStatus> = Creator()
  }

  class Creator : Parcelable.Creator<TransferStatus> {
    override fun createFromParcel(parcel: Parcel): TransferStatus {
      // TransferType.valueOf throws if the parceled name matches no constant, for example after an
      // enum entry is renamed.
      return TransferStatus(
          if (parcel.readInt() == 0) null else TransferType.valueOf(parcel.readString()!!),
          parcel.readSerializable() as Date?
      )
    }

    override fun newArray(size: Int): Array<TransferStatus?> {
      return arrayOfNulls(size)
    }
  }
}
