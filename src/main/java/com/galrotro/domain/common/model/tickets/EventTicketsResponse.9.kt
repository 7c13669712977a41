/*
 * Holds an event's ticket data, decoded from JSON by kotlinx.serialization, and passes it between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so any field added, removed or
 * reordered must change in both places. The two private ticket-group fields are exposed through
 * the EventTicketContent getters, and the has* methods turn them into booleans. The nested
 * TransferInitiationTransfers uses the same paired write and read scheme with its own Creator.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.notification.EventTicketNotificationResponse
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.PartiesResponse
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only schedule and notifications are non-nullable, and neither gets a presence flag in the
 * parcel; getEventScheduleId relies on schedule always being present.
 */
@Serializable
data class EventTicketsResponse(
    val error: String?,
    val message: String?,

    val meta: Meta?,

    val actions: List<Action>?,

    val displayInfo: EventTicketDisplayInfo?,

    val schedule: Schedule,

    private val _ticketsIncentivizedGroups: EventTicketGroups?,

    private val _ticketsOtherGroups: EventTicketGroups?,

    val orderStatuses: List<OrderStatus>? = null,

    val outgoingTransfers: EventTicketsOutgoingTransfers? = null,

    val listings: EventTicketListings? = null,

    val venue: Venue?,

    val notifications: List<EventTicketNotificationResponse> = emptyList(),

    val transferInitiationTransfers: TransferInitiationTransfers? = null,

    @Serializable(with = UtcIso8601DateSerializer::class)
    val expirationDate: Date?,

    val parties: PartiesResponse?,

    val mlbAccountLinkRequiredForTransfer: EventTicketsMlbAccountLinkingData?,

    val ticketViewAcknowledgements: TicketViewAcknowledgements?
) : Parcelable, EventTicketContent {

    /**
     * The backing fields are private, so code reaches the group data only through these getters.
     */
    override fun getTicketsIncentivizedGroups(): EventTicketGroups? {
        return _ticketsIncentivizedGroups
    }

    override fun getTicketsOtherGroups(): EventTicketGroups? {
        return _ticketsOtherGroups
    }

    /**
     * Returns the id of the required schedule, so this never depends on a nullable field.
     */
    override fun getEventScheduleId(): Int {
        return schedule.id
    }

    /**
     * The groups pass through orEmpty before isNotEmpty, so a missing group set is checked the
     * same way as a present one.
     */
    fun hasTicketsIncentiveGroups(): Boolean {
        return getTicketsIncentivizedGroups().orEmpty().isNotEmpty()
    }

    fun hasTicketsOtherGroups(): Boolean {
        return getTicketsOtherGroups().orEmpty().isNotEmpty()
    }

    /**
     * Returns 0 because nothing in this parcel is flagged as holding file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a 0/1 presence flag, lists by their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(error)
        parcel.writeString(message)
        // Writes a flag before each nullable object, 0 for null and 1 for present, and the content
        // follows only after a 1. The reader checks the same flag first to decide whether to build
        // the object.
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        if (actions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the presence flag the list size comes first, so [a, b] writes 1, 2, a, b. An
            // empty list writes 1, 0 and null writes 0, which keeps empty and null apart after a
            // round trip.
            parcel.writeInt(actions.size)
            for (action in actions) {
                action.writeToParcel(parcel, flags)
            }
        }
        if (displayInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            displayInfo.writeToParcel(parcel, flags)
        }
        // Written with no flag because schedule can't be null; the reader also calls
        // Schedule.CREATOR directly.
        schedule.writeToParcel(parcel, flags)
        if (_ticketsIncentivizedGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _ticketsIncentivizedGroups.writeToParcel(parcel, flags)
        }
        if (_ticketsOtherGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            _ticketsOtherGroups.writeToParcel(parcel, flags)
        }
        if (orderStatuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderStatuses.size)
            for (orderStatus in orderStatuses) {
                orderStatus.writeToParcel(parcel, flags)
            }
        }
        if (outgoingTransfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outgoingTransfers.writeToParcel(parcel, flags)
        }
        if (listings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listings.writeToParcel(parcel, flags)
        }
        if (venue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            venue.writeToParcel(parcel, flags)
        }
        // Only the size is written because notifications can't be null; an empty list writes just
        // 0 and reads back as an empty list.
        parcel.writeInt(notifications.size)
        for (notification in notifications) {
            notification.writeToParcel(parcel, flags)
        }
        if (transferInitiationTransfers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transferInitiationTransfers.writeToParcel(parcel, flags)
        }
        // writeSerializable handles a null Date by itself, so this field needs no presence flag of
        // its own.
        parcel.writeSerializable(expirationDate)
        if (parties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parties.writeToParcel(parcel, flags)
        }
        if (mlbAccountLinkRequiredForTransfer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mlbAccountLinkRequiredForTransfer.writeToParcel(parcel, flags)
        }
        if (ticketViewAcknowledgements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ticketViewAcknowledgements.writeToParcel(parcel, flags)
        }
    }

    /**
     * Groups an event with the ticket groups being transferred, and is read by the outer Creator
     * after its own presence flag.
     */
    @Serializable
    data class TransferInitiationTransfers(
        val event: Event,
        @SerialName("ticket_groups")
        val ticketGroups: List<TicketGroup>
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The event is written inline with no flag, matching the reader, which calls
            // Event.CREATOR directly.
            event.writeToParcel(parcel, flags)
            parcel.writeInt(ticketGroups.size)
            for (ticketGroup in ticketGroups) {
                // writeParcelable also writes the class name of each group, so the reader has to
                // supply a class loader to rebuild it.
                parcel.writeParcelable(ticketGroup, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<TransferInitiationTransfers> {
            override fun createFromParcel(parcel: Parcel): TransferInitiationTransfers {
                val event = Event.CREATOR.createFromParcel(parcel)
                @Suppress("UNCHECKED_CAST")
                val ticketGroups = List(parcel.readInt()) {
                    parcel.readParcelable<TicketGroup>(TransferInitiationTransfers::class.java.classLoader)
                } as List<TicketGroup>
                return TransferInitiationTransfers(
                    event = event,
                    ticketGroups = ticketGroups
                )
            }

            /**
             * Required by Parcelable.Creator for building typed arrays; the slots start out null.
             */
            override fun newArray(size: Int): Array<TransferInitiationTransfers?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferInitiationTransfers> = Creator()
        }
    }

    class Creator : Parcelable.Creator<EventTicketsResponse> {
        override fun createFromParcel(parcel: Parcel): EventTicketsResponse {
            // Kotlin evaluates arguments in the order they are written, so these reads follow the
            // same order as writeToParcel. In the nullable-list cases the flag is read before the
            // size: for input 1, 2, a, b the flag read gets 1, then List(2) reads two Action
            // objects.
            return EventTicketsResponse(
                error = parcel.readString(),
                message = parcel.readString(),
                meta = if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                actions = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Action.CREATOR.createFromParcel(parcel) },
                displayInfo = if (parcel.readInt() == 0) null else EventTicketDisplayInfo.CREATOR.createFromParcel(parcel),
                schedule = Schedule.CREATOR.createFromParcel(parcel),
                _ticketsIncentivizedGroups = if (parcel.readInt() == 0) null else EventTicketGroups.CREATOR.createFromParcel(parcel),
                _ticketsOtherGroups = if (parcel.readInt() == 0) null else EventTicketGroups.CREATOR.createFromParcel(parcel),
                orderStatuses = if (parcel.readInt() == 0) null else List(parcel.readInt()) { OrderStatus.CREATOR.createFromParcel(parcel) },
                outgoingTransfers = if (parcel.readInt() == 0) null else EventTicketsOutgoingTransfers.CREATOR.createFromParcel(parcel),
                listings = if (parcel.readInt() == 0) null else EventTicketListings.CREATOR.createFromParcel(parcel),
                venue = if (parcel.readInt() == 0) null else Venue.CREATOR.createFromParcel(parcel),
                notifications = List(parcel.readInt()) { EventTicketNotificationResponse.CREATOR.createFromParcel(parcel) },
                transferInitiationTransfers = if (parcel.readInt() == 0) null else TransferInitiationTransfers.CREATOR.createFromParcel(parcel),
                expirationDate = parcel.readSerializable() as Date?,
                parties = if (parcel.readInt() == 0) null else PartiesResponse.CREATOR.createFromParcel(parcel),
                mlbAccountLinkRequiredForTransfer = if (parcel.readInt() == 0) null else EventTicketsMlbAccountLinkingData.CREATOR.createFromParcel(parcel),
                ticketViewAcknowledgements = if (parcel.readInt() == 0) null else TicketViewAcknowledgements.CREATOR.createFromParcel(parcel),
            )
        }

        /**
         * Matches the nested Creator: returns an array of the requested length with every slot
         * null.
         */
        override fun newArray(size: Int): Array<EventTicketsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventTicketsResponse> = Creator()
    }
}
