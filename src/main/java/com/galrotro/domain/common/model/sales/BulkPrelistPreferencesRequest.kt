/*
 * Holds a prelist preferences request (optional quantity, ticket groups, optional payout method
 * type id) with snake_case JSON keys and hand-written Parcelable support. writeToParcel writes the
 * quantity behind a presence flag, then the group count and each group, then the id string.
 * Creator reads these back in that exact sequence, because a Parcel is read positionally.
 */
package com.galrotro.domain.common.model.sales

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BulkPrelistPreferencesRequest(
    @SerialName("quantity")
    val quantity: Int?,
    @SerialName("ticket_groups")
    val ticketGroups: List<BulkPrelistTicketGroup>,
    @SerialName("payout_method_type_id")
    val payoutMethodTypeId: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A nullable Int has no writer that accepts null, so a flag comes first: quantity 3 writes
        // 1 then 3, and null writes only 0.
        quantity.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        val size = ticketGroups.size
        dest.writeInt(size)
        ticketGroups.forEach { it.writeToParcel(dest, flags) }
        // writeString accepts null, and readString in the Creator returns it back as null, so no
        // flag is needed here.
        dest.writeString(payoutMethodTypeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BulkPrelistPreferencesRequest> = Creator()
    }

    class Creator : Parcelable.Creator<BulkPrelistPreferencesRequest> {
        override fun createFromParcel(parcel: Parcel): BulkPrelistPreferencesRequest {
            // A 0 flag means no quantity follows, so the next int read is the group count.
            val quantity = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val size = parcel.readInt()
            val ticketGroups = ArrayList<BulkPrelistTicketGroup>(size)
            for (index in 0..<size) {
                ticketGroups.add(BulkPrelistTicketGroup.CREATOR.createFromParcel(parcel))
            }

            // This read must stay after the group loop, since the string was written after the
            // last ticket group.
            val payoutMethodTypeId = parcel.readString()
            return BulkPrelistPreferencesRequest(
                quantity = quantity,
                ticketGroups = ticketGroups,
                payoutMethodTypeId = payoutMethodTypeId,
            )
        }

        override fun newArray(size: Int): Array<BulkPrelistPreferencesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
