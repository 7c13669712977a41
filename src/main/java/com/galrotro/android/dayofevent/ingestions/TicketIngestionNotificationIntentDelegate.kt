package com.galrotro.android.dayofevent.ingestions

import android.app.PendingIntent
import android.content.Context

/**
 * Builds the content intent of the ticket-ingestion notification with the given tag.
 */
public interface TicketIngestionNotificationIntentDelegate {
    public fun createNotificationContentIntent(context: Context, notificationTag: String): PendingIntent?
}
