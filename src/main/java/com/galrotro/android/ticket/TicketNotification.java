/*
 * Plain holder pairing a ticket group with a ticket count, which selects the plural forms in
 * notification text.
 */
package com.galrotro.android.ticket;

import com.galrotro.api.model.tickets.TicketGroup;

public final class TicketNotification {
    public TicketGroup ticketGroup;
    public int         quantity;

    public TicketNotification(TicketGroup ticketGroup, int quantity) {
        this.ticketGroup = ticketGroup;
        this.quantity = quantity;
    }
}
