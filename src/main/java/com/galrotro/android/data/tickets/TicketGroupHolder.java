package com.galrotro.android.data.tickets;

/**
 * Holder handed out by TicketsController#ticketGroup for one ticket group id.
 */
public final class TicketGroupHolder {
}
