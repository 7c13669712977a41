/*
 * Names the payload type that goes with each router stream. Most entries alias a decoded message
 * class so the stream and handler signatures read by purpose. The event-reminder payload is the
 * one class defined here, and its defaults let a reminder missing any field still decode.
 */
package com.galrotro.android.messaging

import com.galrotro.android.messaging.message.MessageListingClosed
import com.galrotro.android.messaging.message.MessageListingCreated
import com.galrotro.android.messaging.message.MessageListingUpdated
import com.galrotro.android.messaging.message.MessageLiveUpdate
import com.galrotro.android.messaging.message.MessageMarketing
import com.galrotro.android.messaging.message.MessageMobileEntry
import com.galrotro.android.messaging.message.MessageNewEvent
import com.galrotro.android.messaging.message.MessageNiF2fFulfillment
import com.galrotro.android.messaging.message.MessageTicketsAvailable
import com.galrotro.android.messaging.message.MessageTicketsUpdated
import com.galrotro.android.messaging.message.MessageTransferAccepted
import com.galrotro.android.messaging.message.MessageTransferCompleted
import com.galrotro.android.messaging.message.MessageTransferDeclined
import com.galrotro.android.messaging.message.MessageTransferIncomingCanceled
import com.galrotro.android.messaging.message.MessageTransferIncomingDeclined
import com.galrotro.android.messaging.message.MessageTransferRequested
import com.galrotro.android.messaging.message.PartiesStatusUpdate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload each router stream carries. A new-event push announces several events at once.
 */
typealias NewEventData = List<MessageNewEvent>
/**
 * SgNotificationsImpl reads eventTitle, eventDateTime, ticketGroupId and performerImageUrl from
 * this payload.
 */
typealias MobileEntryData = MessageMobileEntry
typealias TicketsAvailableData = MessageTicketsAvailable
typealias TicketsUpdatedData = MessageTicketsUpdated
/**
 * The transfer aliases cover the outgoing states (accepted, declined), the incoming ones
 * (declined, canceled) and completed and requested, each with its own message class.
 */
typealias TransferAcceptData = MessageTransferAccepted
typealias TransferDeclineData = MessageTransferDeclined
typealias TransferIncomingDeclineData = MessageTransferIncomingDeclined
typealias TransferIncomingCancelData = MessageTransferIncomingCanceled
typealias TransferCompleteData = MessageTransferCompleted
typealias TransferRequestData = MessageTransferRequested
/**
 * The listing aliases pair closed, created and updated listing messages with the streams of the
 * same names.
 */
typealias ListingCloseData = MessageListingClosed
typealias ListingCreateData = MessageListingCreated
typealias ListingUpdateData = MessageListingUpdated
/**
 * The party-update payload is PartiesStatusUpdate, whose name has no Message prefix, unlike the
 * other message classes.
 */
typealias PartyUpdatedData = PartiesStatusUpdate
typealias NiF2fFulfillmentNudgeData = MessageNiF2fFulfillment
typealias LiveUpdateData = MessageLiveUpdate
/**
 * SgNotificationsImpl reads title, body, route and tag from this payload, falling back to the
 * discovery screen when the route gives no intent.
 */
typealias MarketingData = MessageMarketing

/**
 * Reminder of an upcoming event; every field may be absent, so an empty payload still decodes.
 */
@Serializable
data class EventReminderData(
    @SerialName("event_id") val eventId: Long = 0L,
    val title: String? = null,
    val message: String? = null,
    val route: String? = null,
)
