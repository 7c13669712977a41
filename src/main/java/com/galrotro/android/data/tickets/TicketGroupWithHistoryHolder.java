package com.galrotro.android.data.tickets;

/**
 * Holder handed out by TicketsController#ticketGroupWithHistory for one ticket group id.
 */
public final class TicketGroupWithHistoryHolder {
}
