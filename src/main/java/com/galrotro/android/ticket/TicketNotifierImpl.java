/*
 * Builds and posts Android notifications telling the user that tickets are available. A single
 * entry yields a notification that opens its ticket group and offers transfer and sell actions.
 * Several entries yield one inbox-style summary that opens the ticket list. Both shapes start from
 * a shared builder and are posted under the hash of the first group's id, the same value
 * cancelNotification computes. A newer post with an equal id therefore replaces the older one.
 */
package com.galrotro.android.ticket;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.R;
import com.galrotro.android.utilities.IdProvider;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;

public class TicketNotifierImpl implements TicketNotifier {

    private static final String TAG = TicketNotifierImpl.class.getSimpleName();

    private final Context context;
    private final NotificationManager manager;
    private final IdProvider idProvider;

    /**
     * Package-private, so instances are created within this package with the manager and id source
     * passed in.
     */
    TicketNotifierImpl(Context context, NotificationManager manager, IdProvider idProvider) {
        this.context = context;
        this.manager = manager;
        this.idProvider = idProvider;
    }

    /**
     * Settings shared by both shapes: it requests default sound, vibration and lights, sets high
     * priority, sets a blue light of 1000 ms on and 5000 ms off, and disappears when tapped.
     */
    private NotificationCompat.Builder baseTicketsAvailableBuilder() {
        return new NotificationCompat.Builder(context)
                .setSmallIcon(2130837959)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 1000, 5000)
                .setAutoCancel(true);
    }

    @Override
    public final void publishTicketsAvailableNotifications(List<TicketNotification> ticketNotifications) {
        // A null or empty list posts nothing.
        if (Lists.isNullOrEmpty(ticketNotifications)) {
            return;
        }

        NotificationCompat.Builder builder;
        String notificationTitle;
        int notificationId;
        if (ticketNotifications.size() == 1) {
            final TicketNotification ticketNotification = ticketNotifications.get(0);
            int quantity = ticketNotification.quantity;
            TicketGroup ticketGroup = ticketNotification.ticketGroup;
            // The plural form follows the quantity, so 1 ticket picks the singular form and 3
            // tickets the plural one; the content also takes the quantity and the event's short
            // title as format arguments.
            notificationTitle = context.getResources().getQuantityString(R.plurals.ticket_notification_title, quantity);
            String notificationContent = context.getResources().getQuantityString(R.plurals.ticket_notification_content, quantity, quantity, ticketGroup.event.getShortTitle());
            // The same hash serves as request code and notification id; cancelNotification
            // recomputes it from the group id, so both must stay id.hashCode().
            int requestCode = ticketGroup.id.hashCode();
            notificationId = requestCode;
            final Intent intent = IntentFactory.getTicketGroupIntent(context, ticketGroup.id);
            final PendingIntent resultPendingIntent = IntentFactory.INSTANCE.createNotificationContentIntent(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT, notificationTitle, "Tickets Available", "tickets-available");
            builder = baseTicketsAvailableBuilder()
                    .setContentTitle(notificationTitle)
                    .setContentText(notificationContent)
                    .setContentIntent(resultPendingIntent)
                    .addAction(R.drawable.action_transfer, context.getString(R.string.notification_tickets_available_action_transfer), makeTransferTicketPendingIntent(ticketGroup))
                    .addAction(R.drawable.action_sell, context.getString(R.string.notification_tickets_available_action_sell), makeSellTicketPendingIntent(ticketGroup));
        } else {
            // Quantities are summed for the title, so groups with 2 and 3 tickets give a title in
            // the plural form for 5, while each line keeps its own count.
            int totalQuantity = 0;
            final List<String> contents = new ArrayList<>();
            for (TicketNotification ticketNotification : ticketNotifications) {
                int quantity = ticketNotification.quantity;
                totalQuantity += quantity;
                TicketGroup ticketGroup = ticketNotification.ticketGroup;
                contents.add(context.getResources().getQuantityString(R.plurals.ticket_notification_content, quantity, quantity, ticketGroup.event.getShortTitle()));
            }

            notificationTitle = context.getResources().getQuantityString(R.plurals.ticket_notification_title, totalQuantity);
            // Only the first group's id names the summary, so cancelling that group clears it, but
            // cancelling any other group in the list does not.
            notificationId = ticketNotifications.get(0).ticketGroup.id.hashCode();
            // With several groups a tap opens the ticket list rather than one group, and the
            // summary carries no actions.
            Intent innerIntent = IntentFactory.INSTANCE.getMyTicketsIntent(false);
            NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle().setBigContentTitle(notificationTitle);
            for (String content : contents) {
                style.addLine(content);
            }
            final PendingIntent resultPendingIntent = IntentFactory.INSTANCE.createNotificationContentIntent(context, notificationId, innerIntent, PendingIntent.FLAG_CANCEL_CURRENT, notificationTitle, "Tickets Available", "tickets-available");

            // The collapsed view shows only the first line; the inbox style lists every line when
            // expanded.
            builder = baseTicketsAvailableBuilder()
                    .setContentTitle(notificationTitle)
                    .setContentText(contents.get(0))
                    .setStyle(style)
                    .setContentIntent(resultPendingIntent);
        }

        // Reusing an id replaces an existing notification with that id rather than adding a second
        // one.
        manager.notify(notificationId, builder.build());
    }

    /**
     * The transfer and sell intents differ only in one extra, which is ignored when PendingIntents
     * are matched. Each therefore takes a fresh request code from idProvider; with a shared code,
     * FLAG_CANCEL_CURRENT would cancel the first when the second is made.
     */
    private PendingIntent makeTransferTicketPendingIntent(TicketGroup ticketGroup) {
        final Intent intent = IntentFactory.getTicketGroupIntent(context, ticketGroup.id);
        intent.putExtra("com.galrotro.android.extraKeys.LAUNCH_TRANSFER_SCREEN", true);
        return PendingIntent.getActivity(context, idProvider.nextId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private PendingIntent makeSellTicketPendingIntent(TicketGroup ticketGroup) {
        final Intent intent = IntentFactory.getTicketGroupIntent(context, ticketGroup.id);
        intent.putExtra("com.galrotro.android.extraKeys.LAUNCH_LISTING_SCREEN", true);
        return PendingIntent.getActivity(context, idProvider.nextId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public final void cancelNotification(@NonNull final String ticketGroupId) {
        // Removes only what was posted under this id's hash, which includes a summary whose first
        // group had this id.
        manager.cancel(ticketGroupId.hashCode());
    }
}
