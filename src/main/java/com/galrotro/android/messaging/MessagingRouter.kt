package com.galrotro.android.messaging

import com.galrotro.android.messaging.message.MarketplaceMessageRouter
import com.galrotro.android.messaging.message.MessageMarketplaceSale
import com.galrotro.android.messaging.message.MessageOrderStatusUpdate
import com.galrotro.android.messaging.message.MessageType
import io.reactivex.Observable

/**
 * Routes each received push message, by its type, to the stream of that message kind; the
 * marketplace streams come from MarketplaceMessageRouter.
 */
interface MessagingRouter : MarketplaceMessageRouter {
    val newEvents: Observable<NewEventData>
    val eventReminders: Observable<EventReminderData>
    val mobileEntry: Observable<MobileEntryData>
    val ticketsAvailable: Observable<TicketsAvailableData>
    val ticketsUpdates: Observable<TicketsUpdatedData>
    val transferAccepts: Observable<TransferAcceptData>
    val transferDeclines: Observable<TransferDeclineData>
    val transferIncomingDeclines: Observable<TransferIncomingDeclineData>
    val transferIncomingCancels: Observable<TransferIncomingCancelData>
    val transferCompletes: Observable<TransferCompleteData>
    val transferRequests: Observable<TransferRequestData>
    val partiesUpdates: Observable<PartyUpdatedData>
    val niF2fFulfillmentNudges: Observable<NiF2fFulfillmentNudgeData>
    val liveUpdates: Observable<LiveUpdateData>
    val marketing: Observable<MarketingData>

    /**
     * Venue commerce order status pushes (MessageType.ORDER_STATUS_UPDATE).
     */
    fun observeVenueCommerceOrderStatusUpdates(): Observable<MessageOrderStatusUpdate>

    /**
     * Marketplace sale pushes (MessageType.MARKETPLACE_SALE), each carrying only the sale's id.
     */
    fun observeMarketplaceSales(): Observable<MessageMarketplaceSale>

    /**
     * Decodes the JSON payload of a message of the given type and emits it on that type's stream.
     */
    fun onMessageReceived(type: MessageType, json: String)
}
