/*
 * Holds a party ticket claim decoded from JSON by kotlinx.serialization, with claimed_at parsed
 * through UtcIso8601DateSerializer, and carries it across Android parcels by hand. writeToParcel
 * and CREATOR.createFromParcel must keep the same order: ticketId, then a 0/1 flag with size and
 * items for ticketMeta, then a 0/1 flag with the user, then the date.
 */
package com.galrotro.domain.common.model.party

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartyClaimResponse(
  @SerialName("ticket_id")
  val ticketId: String,

  @SerialName("ticket_meta")
  val ticketMeta: List<TicketMeta>? = null,

  @SerialName("user")
  val user: PartyUserResponse? = null,

  @SerialName("claimed_at")
  @Serializable(UtcIso8601DateSerializer::class)
  val claimStartDate: Date
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(ticketId)
      when {
        ticketMeta == null -> writeInt(0)
        else -> {
          // Presence flag, then the list size
          writeInt(1)
          writeInt(ticketMeta.size)
          ticketMeta.forEach { it.writeToParcel(dest, flags) }
        }
      }
      when {
        // A bare 0 with no payload marks a null user, and the creator maps that 0 back to null.
        user == null -> writeInt(0)
        else -> {
          writeInt(1)
          user.writeToParcel(dest, flags)
        }
      }
      // The date is written as a Java Serializable, which matches the readSerializable cast to
      // Date on the way back.
      writeSerializable(claimStartDate)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PartyClaimResponse> = object : Parcelable.Creator<PartyClaimResponse> {
      override fun createFromParcel(parcel: Parcel): PartyClaimResponse {
        return PartyClaimResponse(
          ticketId = parcel.readString()!!,
          ticketMeta = if (parcel.readInt() == 0) null else {
            arrayListOf<TicketMeta>().apply {
              // The range bound calls readInt once, so the stored size is read before any
              // TicketMeta; for example, a size of 2 reads two entries in turn.
              for (i in 0 until parcel.readInt()) {
                add(TicketMeta.CREATOR.createFromParcel(parcel))
              }
            }
          },
          user = if (parcel.readInt() == 0) null else {
            parcelableCreator<PartyUserResponse>().createFromParcel(parcel)
          },
          claimStartDate = parcel.readSerializable() as Date
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<PartyClaimResponse>(size)
    }
  }
}
