/*
 * Pairs a ticket id with an optional user id, decoding user_id from JSON through
 * StringAsNumberSerializer, and parcels both as two strings written and read in the same order.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartyClaimTicket(
  @SerialName("ticket_id")
  val ticketId: String,
  @SerialName("user_id")
  @Serializable(with = StringAsNumberSerializer::class)
  val userId: String?
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(ticketId)
      writeString(userId)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PartyClaimTicket> = object : Parcelable.Creator<PartyClaimTicket> {
      // A null userId survives writeString and readString, while ticketId is asserted non-null on
      // read.
      override fun createFromParcel(parcel: Parcel) = PartyClaimTicket(
        ticketId = parcel.readString()!!,
        userId = parcel.readString()
      )

      override fun newArray(size: Int) = arrayOfNulls<PartyClaimTicket>(size)
    }
  }
}
