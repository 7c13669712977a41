package com.galrotro.android.data.tickets;

/**
 * Holder handed out by TicketsController#userTicketGroups for the upcoming ticket groups.
 */
public final class TicketGroupsHolder {
}
