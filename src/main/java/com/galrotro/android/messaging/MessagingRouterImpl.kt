package com.galrotro.android.messaging

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.json.GalroTroJson
import kotlinx.serialization.json.Json

/**
 * Holds one relay per message kind; values reach subscribers only through accept on the matching
 * relay.
 */
class MessagingRouterImpl(
    val logger: Logger
) : MessagingRouter {
    /**
     * Serializer obtained from GalroTroJson once per router instance.
     */
    val json: Json = GalroTroJson.getSerializer()

    /**
     * PublishRelay emits only to current subscribers and never replays, so a message accepted
     * before subscribing is not seen; relays never signal error or completion.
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
}
