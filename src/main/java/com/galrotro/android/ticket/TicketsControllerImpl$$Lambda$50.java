package com.galrotro.android.ticket;

import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.messaging.message.MessageTicketsAvailable;
import com.galrotro.android.messaging.message.MessageType;
import com.galrotro.android.json.GalroTroJson;
import com.galrotro.api.model.tickets.TicketGroup;

import rx.functions.Action1;

final class TicketsControllerImpl$$Lambda$50 implements Action1 {
    private final TicketsControllerImpl controller;

    TicketsControllerImpl$$Lambda$50(TicketsControllerImpl ticketsControllerImpl) {
        this.controller = ticketsControllerImpl;
    }

    public void call(Object obj) {
        TicketsControllerImpl ticketsControllerImpl = this.controller;
        TicketGroup ticketGroup = ((TicketGroupMeta) obj).ticketGroup;
        // Feeds a TICKETS_AVAILABLE message, serialized as the router decodes it, into the messaging
        // router as if it had been received. A group with a null event throws here.
        ticketsControllerImpl.messagingRouter.onMessageReceived(MessageType.TICKETS_AVAILABLE, GalroTroJson.INSTANCE.getSerializer().encodeToString(MessageTicketsAvailable.Companion.serializer(), new MessageTicketsAvailable(String.valueOf(ticketGroup.event.id), ticketGroup.event.title, "", ticketGroup.id, "")));
    }
}
