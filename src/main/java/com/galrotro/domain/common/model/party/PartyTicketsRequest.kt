/*
 * Wraps the list of ticket requests, serialized as a tickets array and parcelled as a count
 * followed by each entry in PartyTicketRequest's own format.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PartyTicketsRequest(
    /** List of requested tickets. */
    val tickets: List<PartyTicketRequest>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries follow.
        dest.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyTicketsRequest> = object : Parcelable.Creator<PartyTicketsRequest> {
            override fun createFromParcel(parcel: Parcel): PartyTicketsRequest {
                val tickets = mutableListOf<PartyTicketRequest>()
                // Reads exactly the written count; an empty list writes 0 and comes back as an
                // empty list.
                repeat(parcel.readInt()) { tickets.add(PartyTicketRequest.CREATOR.createFromParcel(parcel)) }

                return PartyTicketsRequest(tickets)
            }

            override fun newArray(size: Int): Array<PartyTicketsRequest?> = arrayOfNulls(size)
        }
    }
}
