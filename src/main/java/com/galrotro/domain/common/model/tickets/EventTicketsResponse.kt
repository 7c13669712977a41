package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.galrotro.android.json.adapter.StringAsNumberSerializer
import com.galrotro.domain.common.date.UtcIso8601DateSerializer
import com.galrotro.domain.common.model.notification.EventTicketNotificationResponse
import com.galrotro.domain.common.model.order.OrderStatus
import com.galrotro.domain.common.model.party.PartiesResponse
import com.galrotro.domain.common.model.rally.Schedule
import com.galrotro.domain.common.model.rally.Venue
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Every field except schedule has a default, so a payload lacking schedule fails to deserialize
 * while any other omitted field is tolerated.
 */
@androidx.parcelize.Parcelize
@kotlinx.serialization.Serializable
data class EventTicketsResponse(
    private val _id: String? = null,
    @Serializable(with = StringAsNumberSerializer::class)
    private val _eventId: String? = null,
    val meta: Meta? = null,
    private val _actions: List<Action>? = null,
    override val displayInfo: EventTicketDisplayInfo? = null,
    override val schedule: Schedule,
    val ticketGroups: EventTicketGroups? = null,
    val passes: EventTicketGroups? = null,
    private val _orderStatuses: List<OrderStatus>? = null,
    val outgoingTransfers: EventTicketsOutgoingTransfers? = null,
    val listings: EventTicketListings? = null,
    override val venue: Venue? = null,
    val notifications: List<EventTicketNotificationResponse> = emptyList(),
    val transferInitiationTransfers: TransferInitiationTransfers? = null,
    @Serializable(with = UtcIso8601DateSerializer::class)
    val syncTimestamp: Date? = null,
    val parties: PartiesResponse? = null,
    val mlbAccountLinkingData: EventTicketsMlbAccountLinkingData? = null,
    val ticketViewAcknowledgements: TicketViewAcknowledgements? = null
) : Parcelable, EventTicketContent {

    /**
     * A missing actions list reads as empty, so callers can iterate without a null check.
     */
    val actions: List<Action>
        get() = _actions.orEmpty()
    /**
     * A missing event id reads as an empty string, so callers get a non-null id but cannot tell an
     * absent id from an empty one.
     */
    override val eventId: String
        get() = _eventId.orEmpty()

}
