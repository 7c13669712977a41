/*
 * Notifications for the stages of a ticket ingestion; the Service arguments let an implementation
 * move that service into and out of the foreground.
 */
package com.galrotro.android.ticket.ingestion;

import android.app.Service;
import android.content.Intent;

public interface TicketIngestionNotifier {
    void clearCompletedNotification();

    void notifyIngestionComplete(Service context);

    void notifyIngestionError(Service context, Intent intent);

    void notifyIngestionProgressSticky(float percent);

    void notifyIngestionStartSticky(Service context, String filename);
}
