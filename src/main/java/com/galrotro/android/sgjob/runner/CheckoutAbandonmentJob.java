/*
 * Builds and posts a one-off marketing notification for an event whose checkout was left
 * unfinished. The static notification factory packs the event id, taxonomy and performer short
 * name into job extras. run later reads them back, picks a title string from the taxonomy, and
 * posts the notification with -6000 as both its id and its content-intent request code. Posting
 * happens on the main scheduler while the job thread waits on a latch, and the result reports
 * whether the post happened within that wait.
 */
package com.galrotro.android.sgjob.runner;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.api.model.Event;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Observer;

public final class CheckoutAbandonmentJob implements SgJob {
    private final Context                   context;
    final         NotificationManagerCompat notificationManager;
    private final Preferences               userPreferences;
    private       RxSchedulerFactory        rxSchedulerFactory;

    /**
     * The extras keys must match the keys read in run character for character. The job is
     * persisted, needs a connected network, sets updateCurrent, and gets 15 and 20 minutes as the
     * two bounds of its one-off interval. A null primary performer makes this throw before
     * anything is built.
     */
    public static SgJobParameters notification(Event event) {
        final Bundle extras = new Bundle();
        extras.putLong("com.galrotro.android.extraKeys.extras.EVENT_ID", event.id);
        extras.putLong("com.galrotro.android.extraKeys.extras.EVENT_TAXONOMY", event.getTaxonomy());
        extras.putString("com.galrotro.android.extraKeysextras.PERFORMER_NAME", event.getPrimaryPerformer().shortName);
        SgJobParameters.Builder builder = new SgJobParameters.Builder(
                "CheckoutAbandonment",
                "Notification",
                SgJobParameters.Interval.once(15, TimeUnit.MINUTES, 20, TimeUnit.MINUTES)
        );
        builder.extras = new Bundle(extras);
        builder = builder.networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public CheckoutAbandonmentJob(Context context, RxSchedulerFactory rxSchedulerFactory, Preferences userPreferences) {
        // Only the application context is kept, so a caller's Activity is not held by this job.
        this.context = context.getApplicationContext();
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.notificationManager = NotificationManagerCompat.from(this.context);
        this.userPreferences = userPreferences;
    }

    @Override
    public final SgJobParameters.Result run(final JobParameters params) {
        // With marketing notifications turned off, the job reports SUCCESS, so it ends without
        // posting instead of failing.
        if (!userPreferences.isNotificationEnabled(SgNotifications.NotificationType.MARKETING)) {
            return SgJobParameters.Result.SUCCESS;
        }

        Bundle extras = params.getExtras();
        // Missing extras fall back to -1, and for the taxonomy that selects the default title
        // below.
        long eventId = extras.getLong("com.galrotro.android.extraKeys.extras.EVENT_ID", -1L);
        long taxonomy = extras.getLong("com.galrotro.android.extraKeys.extras.EVENT_TAXONOMY", -1L);
        String performerName = extras.getString("com.galrotro.android.extraKeysextras.PERFORMER_NAME");
        Intent eventIntent = new Intent(Intent.ACTION_VIEW, IntentFactory.INSTANCE.getEventActivityUri(eventId, false, null));

        String title;
        // Two specific taxonomy values each pick their own title string, and every other value,
        // including the -1 fallback, gets the third. All three format the performer name into the
        // title.
        if (taxonomy == 1000000L) {
            title = context.getString(2131296468, performerName);
        } else if (taxonomy == 2000000L) {
            title = context.getString(2131296467, performerName);
        } else {
            title = context.getString(2131296466, performerName);
        }
        String text = context.getString(2131296465);

        // The notification is built on the job thread; only the posting moves to the main thread.
        // Auto-cancel removes it once tapped, and the big-text style shows the full body when
        // expanded.
        final android.app.Notification notification = new androidx.core.app.NotificationCompat.Builder(context)
                .setSmallIcon(2130837849)
                .setColor(ContextCompat.getColor(context, 2131623966))
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(IntentFactory.INSTANCE.createNotificationContentIntent(context,
                        -6000, eventIntent, PendingIntent.FLAG_CANCEL_CURRENT,
                        title, "Checkout Abandonment", "checkout_abandonment"))
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(text))
                .setAutoCancel(true)
                .build();

        // The notification is posted on the main scheduler; wait a bounded time for it
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean success = new AtomicBoolean(false);
        // onNext posts the notification and sets success before onCompleted releases the latch,
        // because both run in order on the main scheduler. An error releases the latch with
        // success still false.
        Observable.just(notification)
                .observeOn(rxSchedulerFactory.main())
                .subscribe(new Observer<android.app.Notification>() {
                    @Override
                    public final void onCompleted() {
                        latch.countDown();
                    }

                    @Override
                    public final void onError(Throwable e) {
                        latch.countDown();
                    }

                    @Override
                    public final void onNext(android.app.Notification notification) {
                        notificationManager.notify(-6000, notification);
                        success.set(true);
                    }
                });
        try {
            // The return value of await is ignored. After five seconds the job goes on and the
            // success flag alone decides the result, so a post that is still pending by then
            // yields CANNOT_CONTINUE.
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (success.get()) {
            return SgJobParameters.Result.SUCCESS;
        } else {
            return SgJobParameters.Result.CANNOT_CONTINUE;
        }
    }
}
