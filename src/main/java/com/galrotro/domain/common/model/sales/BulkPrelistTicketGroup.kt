/*
 * Holds a ticket group id with optional grouping ticket ids and an optional listing id, read from
 * JSON through kotlinx.serialization and passed between Android components through a hand-written
 * Parcelable. writeToParcel and createFromParcel must use the same field order: id, then the
 * string list, then the listing id.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmField

@Serializable
data class BulkPrelistTicketGroup(
    val id: String,
    @SerialName("seat_set_grouping_ticket_ids")
    val seatSetGroupingTicketIds: List<String>?,
    @SerialName("listing_id")
    val listingId: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPrelistTicketGroup> = object : Parcelable.Creator<BulkPrelistTicketGroup> {
            override fun newArray(size: Int): Array<BulkPrelistTicketGroup?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BulkPrelistTicketGroup {
                // The !! on id holds because writeToParcel always writes the non-null id first.
                return BulkPrelistTicketGroup(
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                    parcel.readString(),
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null.
        dest.writeStringList(seatSetGroupingTicketIds)
        dest.writeString(listingId)
    }
}
