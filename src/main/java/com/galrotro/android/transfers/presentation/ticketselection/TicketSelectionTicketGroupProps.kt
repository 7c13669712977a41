/*
 * Bundles an optional pass type, Parcelable metadata and per-ticket props into one value that can
 * be compared and written to or rebuilt from a Parcel. Equality and hashing cover all three
 * fields, so groups match only when every ticket's props also match. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: presence flag and pass type name, then
 * metadata count and items, then ticket count and each ticket written inline.
 */
package com.galrotro.android.transfers.presentation.ticketselection

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.tickets.EventTicketGroup

/**
 * Represents a group of tickets for presentation in the ui
 */
class TicketSelectionTicketGroupProps(
    val type: EventTicketGroup.PassType?,
    val ticketMeta: List<Parcelable>,
    val tickets: List<TicketSelectionTicketProps>,
) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return other === this || (other is TicketSelectionTicketGroupProps &&
                type == other.type &&
                ticketMeta == other.ticketMeta &&
                tickets == other.tickets)
    }

    override fun hashCode(): Int {
        // For a null type, hashCode on the nullable value yields 0, so groups without a pass type
        // still hash consistently.
        var result = type.hashCode()
        result = 31 * result + ticketMeta.hashCode()
        result = 31 * result + tickets.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketSelectionTicketGroupProps(type=$type, ticketMeta=$ticketMeta, tickets=$tickets)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // a leading flag marks whether the pass type is present
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // Counts come before each list so the reader knows how many items to read back; two
        // metadata items write 2 and then both parcelables.
        parcel.writeInt(ticketMeta.size)
        for (meta in ticketMeta) {
            parcel.writeParcelable(meta, flags)
        }
        parcel.writeInt(tickets.size)
        for (ticket in tickets) {
            // Tickets are written without a class name, so the reader must call the ticket creator
            // directly instead of readParcelable.
            ticket.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TicketSelectionTicketGroupProps> {
        override fun createFromParcel(parcel: Parcel): TicketSelectionTicketGroupProps {
            // Only a non-zero flag is followed by a name, which valueOf turns back into the enum
            // constant and rejects if no constant matches.
            val type = if (parcel.readInt() == 0) null else EventTicketGroup.PassType.valueOf(parcel.readString()!!)
            val ticketMetaSize = parcel.readInt()
            val ticketMeta = ArrayList<Parcelable>(ticketMetaSize)
            repeat(ticketMetaSize) {
                ticketMeta.add(parcel.readParcelable(TicketSelectionTicketGroupProps::class.java.classLoader)!!)
            }
            val ticketsSize = parcel.readInt()
            val tickets = ArrayList<TicketSelectionTicketProps>(ticketsSize)
            repeat(ticketsSize) {
                tickets.add(TicketSelectionTicketProps.CREATOR.createFromParcel(parcel))
            }
            return TicketSelectionTicketGroupProps(
                type = type,
                ticketMeta = ticketMeta,
                tickets = tickets,
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<TicketSelectionTicketGroupProps?>(size)
    }
}
