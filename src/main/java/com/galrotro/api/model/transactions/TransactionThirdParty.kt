/*
 * Represents a third-party fulfillment transaction that kotlinx.serialization encodes under the
 * tag "third_party_fulfillment" and that Android can pass as a Parcelable. The fulfillment is
 * written inline by its own writeToParcel, so no class name is stored for it. It is read back
 * through ThirdPartyFulfillment.CREATOR, and id and createdAt follow in that order.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.domain.common.date.LocalDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("third_party_fulfillment")
data class TransactionThirdParty(
  val data: ThirdPartyFulfillment,
  @Serializable(with = StringAsNumberSerializer::class) override val id: String,
  @Serializable(
    with = LocalDateSerializer::class,
  )
  @SerialName("created_at")
  override val createdAt: Date,
) : Transaction() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The fulfillment's fields come first in the parcel, so createFromParcel must read them all
    // through ThirdPartyFulfillment.CREATOR before it reads id.
    data.writeToParcel(dest, flags)
    dest.writeString(id)
    dest.writeSerializable(createdAt)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransactionThirdParty> = object : Parcelable.Creator<TransactionThirdParty> {
      // Reads exactly what writeToParcel wrote, in the same order. The !! and the Date cast throw
      // if the parcel does not match that layout.
      override fun createFromParcel(parcel: Parcel) = TransactionThirdParty(
        data = ThirdPartyFulfillment.CREATOR.createFromParcel(parcel),
        id = parcel.readString()!!,
        createdAt = parcel.readSerializable() as Date,
      )

      override fun newArray(size: Int): Array<TransactionThirdParty?> {
        return arrayOfNulls(size)
      }
    }
  }
}
