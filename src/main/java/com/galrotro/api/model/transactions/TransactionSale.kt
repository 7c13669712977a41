/*
 * Represents a sale transaction that kotlinx.serialization encodes under the type tag "sale" and
 * that Android can pass around in a Parcel. In JSON, the id goes through StringAsNumberSerializer
 * and created_at through LocalDateSerializer. In a Parcel, writeToParcel and
 * CREATOR.createFromParcel must handle the three fields in the same order: data, then id, then
 * createdAt.
 */
package com.galrotro.api.model.transactions

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.model.listing.Sale
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sale")
data class TransactionSale(
  val data: Sale,
  @Serializable(with = StringAsNumberSerializer::class) override val id: String,
  @Serializable(
    with = LocalDateSerializer::class,
  )
  @SerialName("created_at")
  override val createdAt: Date,
) : Transaction() {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Written with writeParcelable, so the reader must call readParcelable with a class loader
    // that can find the Sale class.
    dest.writeParcelable(data, flags)
    dest.writeString(id)
    dest.writeSerializable(createdAt)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TransactionSale> = object : Parcelable.Creator<TransactionSale> {
      override fun createFromParcel(parcel: Parcel): TransactionSale {
        // The !! calls throw if a null comes back where a value was written, and the cast throws
        // if the serializable read is not a Date.
        return TransactionSale(
          data = parcel.readParcelable(TransactionSale::class.java.classLoader)!!,
          id = parcel.readString()!!,
          createdAt = parcel.readSerializable() as Date,
        )
      }

      override fun newArray(size: Int): Array<TransactionSale?> {
        return arrayOfNulls(size)
      }
    }
  }
}
