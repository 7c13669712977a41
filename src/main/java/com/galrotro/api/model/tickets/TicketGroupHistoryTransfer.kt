/*
 * Wraps one Transfer as a TicketGroupHistory entry that can travel as JSON or through an Android
 * Parcel. In JSON, a "type" value of "transfer" selects this subclass. In a Parcel, the nested
 * transfer is the only value: writeToParcel writes it and CREATOR reads it back in the same order.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.transfers.Transfer
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
@SerialName("transfer")
data class TicketGroupHistoryTransfer(
  @JvmField val data: Transfer,
) : TicketGroupHistory() {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // Any field added here must be read back at the same position in createFromParcel.
    dest.writeParcelable(data, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TicketGroupHistoryTransfer> =
      object : Parcelable.Creator<TicketGroupHistoryTransfer> {
        // Resolves the nested Parcelable with this class's loader. A null read makes the cast to
        // Transfer throw.
        override fun createFromParcel(parcel: Parcel): TicketGroupHistoryTransfer =
          TicketGroupHistoryTransfer(
            data =
              parcel
                .readParcelable<Transfer?>(
                  TicketGroupHistoryTransfer::class.java.getClassLoader(),
                ) as Transfer,
          )

        override fun newArray(size: Int): Array<TicketGroupHistoryTransfer?> = arrayOfNulls(size)
      }
  }
}
