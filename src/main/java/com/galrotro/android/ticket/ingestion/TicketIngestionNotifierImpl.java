/*
 * Posts ingestion notifications under three fixed ids: -8546 for the ongoing foreground one, -8547
 * for completion and -8548 for errors. Start makes the service foreground with -8546, and progress
 * re-posts -8546 to replace it. Complete and error first end foreground state, then post their own
 * notification. Clearing affects only -8547.
 */
package com.galrotro.android.ticket.ingestion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.NotificationCompat;

import com.galrotro.android.IntentFactory;
import com.galrotro.android.ticket.TicketNotifierImpl;

final class TicketIngestionNotifierImpl implements TicketIngestionNotifier {
    private static final String TAG = TicketNotifierImpl.class.getSimpleName();

    private final Context context;
    private final NotificationManager manager;

    public TicketIngestionNotifierImpl(Context context, NotificationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    @Override
    public final void notifyIngestionStartSticky(Service service, String filename) {
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(2130837836)
                .setContentTitle(context.getString(2131296994))
                .setContentText(filename)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 1000, 5000)
                .build();

        // startForeground both shows this notification and makes the service foreground under
        // -8546.
        service.startForeground(-8546, notification);
    }

    @Override
    public final void notifyIngestionProgressSticky(float progress) {
        // Reuses -8546 with only-alert-once, so updates after the first one change the bar without
        // alerting again. The fraction is rounded to the nearest whole percent: 0.456 gives
        // (int)(45.6 + 0.5) = 46.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(2130837836)
                .setContentTitle(context.getString(2131296991))
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setProgress(100, (int) (100 * progress + 0.5f), false)
                .setLights(Color.BLUE, 1000, 5000)
                ;

        manager.notify(-8546, builder.build());
    }

    @Override
    public final void notifyIngestionComplete(Service service) {
        // Passing true ends foreground state and removes the posted notification.
        service.stopForeground(true);

        // Read once so that the notification and the content intent get the same title.
        String title = context.getString(2131296992);
        // A tap opens the getMyTicketsIntent(false) target; FLAG_CANCEL_CURRENT replaces any
        // pending intent held under request code -8547.
        PendingIntent content = IntentFactory.INSTANCE.createNotificationContentIntent(
                context,
                -8547,
                IntentFactory.INSTANCE.getMyTicketsIntent(false),
                PendingIntent.FLAG_CANCEL_CURRENT,
                title,
                "Ingestion Completed",
                "ingestion-completed"
        );
        // Auto-cancel removes it on tap, and since it is not ongoing the user can swipe it away.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(2130837790)
                .setContentTitle(title)
                .setContentText(context.getString(2131296989))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 1000, 5000)
                .setAutoCancel(true)
                .setContentIntent(content)
                .build();

        manager.notify(
                -8547,
                notification
        );
    }

    @Override
    public final void notifyIngestionError(Service service, Intent serviceIntent) {
        // As on completion, foreground ends before the error notification is posted.
        service.stopForeground(true);
        // The action wraps the service's own intent, so tapping it starts the service again with
        // that intent; FLAG_CANCEL_CURRENT drops any earlier one under -8548.
        Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(2130837793)
                .setContentTitle(context.getString(2131296993))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 1000, 5000)
                .addAction(
                        2130837942,
                        context.getString(2131297062),
                        PendingIntent.getService(
                                context,
                                -8548,
                                serviceIntent,
                                PendingIntent.FLAG_CANCEL_CURRENT
                        )
                )
                .build();

        manager.notify(
                -8548,
                notification
        );
    }

    @Override
    public final void clearCompletedNotification() {
        // Removes only the completion notification; the error one under -8548 stays.
        manager.cancel(-8547);
    }
}
