/*
 * Wraps one TicketIngestion as a TicketGroupHistory entry that can travel as JSON or through an
 * Android Parcel. In JSON, a "type" value of "user_ingestion" selects this subclass. In a Parcel,
 * the nested ingestion is the whole state: writeToParcel writes it as one value and CREATOR reads
 * it back.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.ingestions.TicketIngestion
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
@SerialName("user_ingestion")
data class TicketGroupHistoryTicketIngestion(
  @JvmField val data: TicketIngestion,
) : TicketGroupHistory() {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) {
    // This single write must stay in step with the single read in createFromParcel.
    dest.writeParcelable(data, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TicketGroupHistoryTicketIngestion> =
      object : Parcelable.Creator<TicketGroupHistoryTicketIngestion> {
        // Uses this class's loader to resolve the nested Parcelable. If the read yields null, the
        // non-null cast throws.
        override fun createFromParcel(parcel: Parcel): TicketGroupHistoryTicketIngestion =
          TicketGroupHistoryTicketIngestion(
            data =
              parcel
                .readParcelable<TicketIngestion?>(
                  TicketGroupHistoryTicketIngestion::class.java.getClassLoader(),
                ) as TicketIngestion,
          )

        override fun newArray(size: Int): Array<TicketGroupHistoryTicketIngestion?> = arrayOfNulls(size)
      }
  }
}
