/*
 * Holds a listing event that kotlinx.serialization decodes from snake_case JSON and that can also
 * be passed through an Android Parcel. A Parcel stores values without field names, so
 * writeToParcel and Creator.createFromParcel must handle fields in exactly the same order.
 * Booleans are written as 1 or 0 ints and dates as Serializable objects. Seats and the secondary
 * performer use their own parcel code.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.LocalDateSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkListingEvent(
  val title: String,
  @SerialName("short_title")
  val shortTitle: String,
  val id: Long,
  val seats: List<BulkListingSeat>,
  @SerialName("ticket_ids")
  val ticketIds: List<@Serializable(with = StringAsNumberSerializer::class) String?>,
  val quantity: Int,
  @SerialName("ticket_group_id")
  val ticketGroupId: String,
  @SerialName("sellable_quantity")
  val sellableQuantity: Int,
  @SerialName("all_sellable")
  val allSellable: Boolean,
  @SerialName("any_sellable")
  val anySellable: Boolean,
  @SerialName("has_party")
  val hasParty: Boolean,
  @SerialName("datetime_utc")
  @Serializable(with = UtcIso8601DateSerializer::class)
  val dateTimeUtc: Date,
  @SerialName("datetime_local")
  @Serializable(with = LocalDateSerializer::class)
  val dateTimeLocal: Date,
  @SerialName("datetime_tbd")
  val dateTimeTbd: Boolean,
  @SerialName("date_tbd")
  val dateTbd: Boolean,
  @SerialName("time_tbd")
  val timeTbd: Boolean,
  @SerialName("secondary_performer")
  val secondaryPerformer: BulkPerformer?,
) : Parcelable {
  /**
   * Zero means the parcel holds no file descriptors.
   */
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(title)
      writeString(shortTitle)
      writeLong(id)
      // Seat count first, then each seat
      writeInt(seats.size)
      // With two seats, the parcel gets 2 and then two seat blocks, and the reader builds List(2)
      // by calling the seat creator twice.
      seats.forEach { it.writeToParcel(this, flags) }
      // writeStringList writes each entry with writeString, so null ticket ids come back as nulls
      // through createStringArrayList.
      writeStringList(ticketIds)
      writeInt(quantity)
      writeString(ticketGroupId)
      writeInt(sellableQuantity)
      writeInt(if (allSellable) 1 else 0)
      writeInt(if (anySellable) 1 else 0)
      writeInt(if (hasParty) 1 else 0)
      writeSerializable(dateTimeUtc)
      writeSerializable(dateTimeLocal)
      writeInt(if (dateTimeTbd) 1 else 0)
      writeInt(if (dateTbd) 1 else 0)
      writeInt(if (timeTbd) 1 else 0)
      // The 1 or 0 presence flag tells the reader whether performer data follows.
      if (secondaryPerformer == null) {
        writeInt(0)
      } else {
        writeInt(1)
        secondaryPerformer.writeToParcel(this, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<BulkListingEvent> {
    /**
     * Each read must match the write order above, and each !! throws if the parcel has no value at
     * that position.
     */
    override fun createFromParcel(parcel: Parcel): BulkListingEvent = BulkListingEvent(
      title = parcel.readString()!!,
      shortTitle = parcel.readString()!!,
      id = parcel.readLong(),
      seats = List(parcel.readInt()) { BulkListingSeat.CREATOR.createFromParcel(parcel) },
      ticketIds = parcel.createStringArrayList()!!,
      quantity = parcel.readInt(),
      ticketGroupId = parcel.readString()!!,
      sellableQuantity = parcel.readInt(),
      allSellable = parcel.readInt() != 0,
      anySellable = parcel.readInt() != 0,
      hasParty = parcel.readInt() != 0,
      dateTimeUtc = parcel.readSerializable() as Date,
      dateTimeLocal = parcel.readSerializable() as Date,
      dateTimeTbd = parcel.readInt() != 0,
      dateTbd = parcel.readInt() != 0,
      timeTbd = parcel.readInt() != 0,
      secondaryPerformer = if (parcel.readInt() == 0) {
        null
      } else {
        BulkPerformer.CREATOR.createFromParcel(parcel)
      },
    )

    /**
     * Returns an all-null array that the Parcelable framework fills.
     */
    override fun newArray(size: Int) = arrayOfNulls<BulkListingEvent>(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BulkListingEvent> = Creator()
  }
}
