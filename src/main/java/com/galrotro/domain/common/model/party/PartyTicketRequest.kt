/*
 * Holds one requested event ticket and whether it is reserved for the host, serialized under
 * snake_case JSON keys and parcelled as the id string followed by the flag.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartyTicketRequest(
    /** The event ticket Id. */
    @SerialName("ticket_id")
    val ticketId: String,
    /** Whether this ticket is reserved for the host. */
    @SerialName("reserve_for_host")
    val reserveForHost: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (reserveForHost) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyTicketRequest> = object : Parcelable.Creator<PartyTicketRequest> {
            // Reads fields in the order writeToParcel wrote them; the cast throws if a null string
            // sits at this position.
            override fun createFromParcel(parcel: Parcel): PartyTicketRequest =
                PartyTicketRequest(parcel.readString() as String, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<PartyTicketRequest?> = arrayOfNulls(size)
        }
    }
}
