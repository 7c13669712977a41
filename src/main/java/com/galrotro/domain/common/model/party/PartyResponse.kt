/*
 * Holds a party record that is decoded from JSON with snake_case keys and passed between Android
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Lists are prefixed with their size,
 * and the optional integrated claims are prefixed with a 0/1 presence flag. Both methods must
 * change together whenever a field is added, removed or reordered.
 */
package com.galrotro.domain.common.model.party

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartyResponse(

    val id: Long,

    @SerialName("event_id")
    val eventId: EventId,

    @SerialName("share_url")
    val shareUrl: String,

    @SerialName("link_uuid")
    val linkUuid: PartyLinkUuid,
    val host: PartyUserResponse,
    val tickets: List<PartyClaimResponse>,

    @SerialName("integrated_tickets_claim_information")
    val integratedClaims: IntegratedClaims? = null,

    @SerialName("event_tickets_pointer")
    val eventTicketsPointer: MyTicketsBuzzfeedContentEventTicketsPointer,
    val acknowledgements: List<Acknowledgement>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartyResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PartyResponse> {
        override fun createFromParcel(parcel: Parcel): PartyResponse {
            // The reads must mirror writeToParcel exactly, because one mismatch shifts every later
            // read and corrupts or breaks decoding.
            return PartyResponse(
                parcel.readLong(),
                parcelableCreator<EventId>().createFromParcel(parcel),
                parcel.readString()!!,
                parcelableCreator<PartyLinkUuid>().createFromParcel(parcel),
                parcelableCreator<PartyUserResponse>().createFromParcel(parcel),
                MutableList(parcel.readInt()) { PartyClaimResponse.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    IntegratedClaims.CREATOR.createFromParcel(parcel)
                },
                parcelableCreator<MyTicketsBuzzfeedContentEventTicketsPointer>().createFromParcel(parcel),
                MutableList(parcel.readInt()) { parcel.readParcelable<Acknowledgement>(PartyResponse::class.java.classLoader)!! }
            )
        }

        override fun newArray(size: Int): Array<PartyResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Counts the tickets that have no user; for example, users [A, null, null] give 2.
     */
    fun unclaimedTicketCount() = tickets.count { it.user == null }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            eventId.writeToParcel(this, flags)
            writeString(shareUrl)
            linkUuid.writeToParcel(this, flags)
            host.writeToParcel(this, flags)
            writeInt(tickets.size)
            tickets.forEach { it.writeToParcel(this, flags) }
            if (integratedClaims == null) {
                writeInt(0)
            } else {
                writeInt(1)
                integratedClaims.writeToParcel(this, flags)
            }
            // Inside apply, dest and this are the same Parcel.
            eventTicketsPointer.writeToParcel(dest, flags)
            writeInt(acknowledgements.size)
            acknowledgements.forEach { writeParcelable(it, flags) }
        }
    }
}
