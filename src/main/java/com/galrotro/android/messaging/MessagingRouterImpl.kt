/*
 * Decodes incoming push payloads by message type and publishes each decoded object on that type's
 * PublishRelay, which subscribers observe. onMessageReceived picks the relay and serializer with a
 * when over MessageType, and the private route extension decodes with the shared Json instance
 * before emitting. Decode failures are caught and logged, so a malformed payload reaches no
 * subscriber and does not escape the call. The relays hold no value, so a message reaches only
 * those subscribed when it is emitted.
 */
package com.galrotro.android.messaging

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.messaging.message.MessageMarketplaceSale
import com.galrotro.android.messaging.message.MessageOrderStatusUpdate
import com.galrotro.android.messaging.message.MessageType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The logger is used for both unrouted types and decode failures.
 */
class MessagingRouterImpl(
    val logger: Logger
) : MessagingRouter {
    /**
     * Serializer obtained from GalroTroJson once per router instance.
     */
    val json: Json = GalroTroJson.serializer

    /**
     * PublishRelay never terminates, so a failed decode cannot end a stream for its subscribers.
     */
    override val newEvents: PublishRelay<NewEventData> = PublishRelay.create()
    override val eventReminders: PublishRelay<EventReminderData> = PublishRelay.create()
    override val mobileEntry: PublishRelay<MobileEntryData> = PublishRelay.create()
    override val ticketsAvailable: PublishRelay<TicketsAvailableData> = PublishRelay.create()
    override val ticketsUpdates: PublishRelay<TicketsUpdatedData> = PublishRelay.create()
    override val transferAccepts: PublishRelay<TransferAcceptData> = PublishRelay.create()
    override val transferDeclines: PublishRelay<TransferDeclineData> = PublishRelay.create()
    override val transferIncomingDeclines: PublishRelay<TransferIncomingDeclineData> = PublishRelay.create()
    override val transferIncomingCancels: PublishRelay<TransferIncomingCancelData> = PublishRelay.create()
    override val transferCompletes: PublishRelay<TransferCompleteData> = PublishRelay.create()
    override val transferRequests: PublishRelay<TransferRequestData> = PublishRelay.create()
    override val listingCloses: PublishRelay<ListingCloseData> = PublishRelay.create()
    override val listingCreates: PublishRelay<ListingCreateData> = PublishRelay.create()
    override val listingUpdates: PublishRelay<ListingUpdateData> = PublishRelay.create()
    override val partiesUpdates: PublishRelay<PartyUpdatedData> = PublishRelay.create()
    override val niF2fFulfillmentNudges: PublishRelay<NiF2fFulfillmentNudgeData> = PublishRelay.create()
    override val liveUpdates: PublishRelay<LiveUpdateData> = PublishRelay.create()
    override val marketing: PublishRelay<MarketingData> = PublishRelay.create()
    /**
     * These two relays are not overrides and are exposed through the observe functions below.
     */
    val orderStatusUpdates: PublishRelay<MessageOrderStatusUpdate> = PublishRelay.create()
    val marketplaceSales: PublishRelay<MessageMarketplaceSale> = PublishRelay.create()

    /**
     * The return type is narrowed to PublishRelay, so callers holding the implementation type can
     * also push values into it.
     */
    override fun observeVenueCommerceOrderStatusUpdates(): PublishRelay<MessageOrderStatusUpdate> = orderStatusUpdates

    override fun observeMarketplaceSales(): PublishRelay<MessageMarketplaceSale> = marketplaceSales

    /**
     * A payload that fails to decode is logged and dropped; types without a stream are logged only.
     */
    override fun onMessageReceived(type: MessageType, json: String) {
        // The try covers both choosing the route and decoding, so an exception from either is
        // handled by the same log call.
        try {
            when (type) {
                // This payload is a JSON array, decoded as a list of MessageNewEvent and emitted
                // as a single item, not one item per element.
                MessageType.NEW_EVENT -> newEvents.route(ListSerializer(com.galrotro.android.messaging.message.MessageNewEvent.serializer()), json)
                MessageType.EVENT_REMINDER -> eventReminders.route(EventReminderData.serializer(), json)
                MessageType.TICKETS_UPDATE -> ticketsUpdates.route(TicketsUpdatedData.serializer(), json)
                MessageType.TICKETS_AVAILABLE -> ticketsAvailable.route(TicketsAvailableData.serializer(), json)
                MessageType.MOBILE_ENTRY -> mobileEntry.route(MobileEntryData.serializer(), json)
                MessageType.TRANSFER_REQUESTED -> transferRequests.route(TransferRequestData.serializer(), json)
                MessageType.TRANSFER_DECLINED -> transferDeclines.route(TransferDeclineData.serializer(), json)
                MessageType.TRANSFER_INCOMING_DECLINED -> transferIncomingDeclines.route(TransferIncomingDeclineData.serializer(), json)
                MessageType.TRANSFER_INCOMING_CANCELED -> transferIncomingCancels.route(TransferIncomingCancelData.serializer(), json)
                MessageType.TRANSFER_COMPLETED -> transferCompletes.route(TransferCompleteData.serializer(), json)
                MessageType.TRANSFER_ACCEPTED -> transferAccepts.route(TransferAcceptData.serializer(), json)
                MessageType.LISTING_CLOSED -> listingCloses.route(ListingCloseData.serializer(), json)
                MessageType.LISTING_CREATED -> listingCreates.route(ListingCreateData.serializer(), json)
                MessageType.LISTING_UPDATED -> listingUpdates.route(ListingUpdateData.serializer(), json)
                MessageType.MARKETING -> marketing.route(MarketingData.serializer(), json)
                // Order status updates and marketplace sales are routed like the other types but
                // emit on the relays behind the observe functions.
                MessageType.ORDER_STATUS_UPDATE -> orderStatusUpdates.route(MessageOrderStatusUpdate.serializer(), json)
                MessageType.MARKETPLACE_SALE -> marketplaceSales.route(MessageMarketplaceSale.serializer(), json)
                // All fifteen party types share one stream and one serializer, and the MessageType
                // is not passed on, so subscribers see only the decoded PartyUpdatedData.
                MessageType.PARTIES_GUEST_JOIN_TO_ALL, MessageType.PARTIES_HOST_MOVE_REVOKE, MessageType.PARTIES_HOST_MOVE_CLAIM,
                MessageType.PARTIES_HOST_MOVE, MessageType.PARTIES_ENDED, MessageType.PARTIES_HOST_REVOKED,
                MessageType.PARTIES_HOST_REMOVE, MessageType.PARTIES_GUEST_CLAIMED, MessageType.PARTIES_GUEST_REVOKED,
                MessageType.PARTIES_GUEST_MOVE_CLAIM, MessageType.PARTIES_GUEST_MOVE_REVOKE, MessageType.PARTIES_GUEST_MOVE,
                MessageType.PARTIES_GUEST_JOIN_TO_HOST, MessageType.PARTIES_GUEST_LEFT, MessageType.PARTIES_STARTED ->
                    partiesUpdates.route(PartyUpdatedData.serializer(), json)
                else -> logger.d(TAG, "No route for message type ${type.apiName}")
            }
        } catch (e: Exception) {
            // The exception is passed to the logger along with the type's apiName.
            logger.e(TAG, "Could not decode message of type ${type.apiName}", e)
        }
    }

    /**
     * Decoding happens before accept, so a payload that fails to decode throws before anything is
     * emitted. For example, a TRANSFER_ACCEPTED payload missing a field the serializer requires
     * throws here and is caught and logged by the caller.
     */
    private fun <T : Any> PublishRelay<T>.route(serializer: KSerializer<T>, payload: String) {
        accept(json.decodeFromString(serializer, payload))
    }

    /**
     * TAG labels every log line this router writes.
     */
    private companion object {
        const val TAG = "MessagingRouter"
    }
}
