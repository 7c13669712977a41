/*
 * Links a user listing to its event, ticket group and optional bulk listing.
 * StringAsNumberSerializer moves all four ids to and from JSON as strings. writeToParcel writes
 * them as four strings in declaration order, and Creator reads them back positionally in that same
 * order.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkUserListing(
    @Serializable(StringAsNumberSerializer::class)
    val id: String,
    @SerialName("bulk_listing_id")
    @Serializable(StringAsNumberSerializer::class)
    val bulkListingId: String? = null,
    @SerialName("event_id")
    @Serializable(StringAsNumberSerializer::class)
    val eventId: String,
    @SerialName("ticket_group_id")
    @Serializable(StringAsNumberSerializer::class)
    val ticketGroupId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null bulkListingId can be written, because writeString accepts null. The reader keeps
        // it nullable.
        dest.writeString(bulkListingId)
        dest.writeString(eventId)
        dest.writeString(ticketGroupId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkUserListing> = Creator()
    }

    class Creator : Parcelable.Creator<BulkUserListing> {
        override fun createFromParcel(parcel: Parcel): BulkUserListing {
            // Reads follow the write order id, bulkListingId, eventId, ticketGroupId. A null id,
            // eventId or ticketGroupId throws at its !!.
            return BulkUserListing(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BulkUserListing?> {
            return arrayOfNulls(size)
        }
    }
}
