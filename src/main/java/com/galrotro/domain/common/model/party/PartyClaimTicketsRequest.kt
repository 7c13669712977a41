/*
 * Holds two lists of party claim tickets, serialized with kotlinx under "tickets" and
 * "current_party_state", and also passed between components as an Android Parcel. writeToParcel
 * and Creator.createFromParcel must keep the same field order, because the parcel has no field
 * names.
 */
package com.galrotro.domain.common.model.party

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PartyClaimTicketsRequest(
    val tickets: List<PartyClaimTicket>,
    @SerialName("current_party_state")
    val currentPartyState: List<PartyClaimTicket>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each list is written as its size followed by its items
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tickets.size)
        tickets.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(currentPartyState.size)
        currentPartyState.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<PartyClaimTicketsRequest> {
        override fun createFromParcel(source: Parcel): PartyClaimTicketsRequest {
            // Kotlin evaluates arguments left to right, so the first count read belongs to tickets
            // and the second to currentPartyState, matching the order writeToParcel uses.
            return PartyClaimTicketsRequest(
                List(source.readInt()) { PartyClaimTicket.CREATOR.createFromParcel(source) },
                List(source.readInt()) { PartyClaimTicket.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<PartyClaimTicketsRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyClaimTicketsRequest> = Creator()
    }
}
