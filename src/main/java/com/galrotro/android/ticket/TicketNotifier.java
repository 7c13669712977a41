/*
 * Contract for posting ticket-available notifications from a list and for cancelling one by ticket
 * group id.
 */
package com.galrotro.android.ticket;

import android.support.annotation.NonNull;

import java.util.List;

public interface TicketNotifier {
    void publishTicketsAvailableNotifications(List<TicketNotification> ticketNotifications);

    void cancelNotification(@NonNull String ticketGroupId);
}
