package com.galrotro.android.dayofevent.ingestions

/**
 * Marker interface with no members; implementations need provide nothing.
 */
public interface TicketIngestionNotificationIntentDelegate
