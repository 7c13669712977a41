/*
 * Has no members; the factories in this package take an instance but never call it.
 */
package com.galrotro.android.ticket.ingestion;

public final class TicketIngestionModule {}
