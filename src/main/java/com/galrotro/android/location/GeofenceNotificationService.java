/*
 * Turns a geofence dwell into in-app messages for the user's ticket groups. It unwraps the
 * geofencing intent passed on by GeofenceReceiver, loads the stored ticket groups and keeps those
 * whose event id matches a triggering geofence. For each match it logs an analytics event, builds
 * a mobile entry message and serializes it to JSON for the messaging router. A latch blocks
 * handleIntent until the stream ends, so all messages are handed off before the call returns. The
 * injected fields are set in onCreate, before any intent is handled.
 */
package com.galrotro.android.location;

import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.message.MessageMobileEntry;
import com.galrotro.android.messaging.message.MessageType;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.services.WakefulIntentService;
import com.galrotro.android.ticket.db.dao.TicketGroupDao;
import com.galrotro.android.utilities.DaggerUtils;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.util.rx.EndSubscriber;
import com.galrotro.java.util.Lists;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import rx.Observable;

public class GeofenceNotificationService extends WakefulIntentService {

    private static final String TAG = GeofenceNotificationService.class.getSimpleName();

    @Inject TicketGroupDao ticketGroupDao;
    @Inject MessagingRouter messagingRouter;
    @Inject Logger logger;
    @Inject Analytics analytics;

    public GeofenceNotificationService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerUtils.getMainComponent(this).inject(this);
    }

    @Override
    protected final void handleIntent(Intent serviceIntent) {
        // The key must match the extra key that GeofenceReceiver uses to wrap the original intent.
        Intent intent = (Intent) serviceIntent.getParcelableExtra("com.galrotro.android.extraKeys.INTENT");
        if (intent == null) return;
        final GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // Enter, exit and other transitions are ignored.
        if (geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_DWELL) {
            // grab triggering geofence
            final List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
            try {
                // we're doing this synchronously
                final CountDownLatch latch = new CountDownLatch(1);

                final Observable<String> messages = Observable.just(ticketGroupDao)
                        // grab ticket groups
                        .flatMap(dao -> {
                            try {
                                return Observable.from(dao.queryJustGroups());
                            } catch (SQLException e) {
                                // A query failure ends the stream with an error instead of
                                // throwing out of the lambda.
                                return Observable.error(e);
                            }
                        }).map(dbTicketGroup -> dbTicketGroup.group)
                                // filter out everything but the triggering geofence's ticket groups
                        .filter(group -> Lists.contains(geofences, geofence -> geofence.getRequestId().equals(String.valueOf(group.event.id))))
                        .doOnNext(group -> {
                            // log analytics event
                            analytics.logEvent(Analytics.parseBasicTicketGroupProperties(group).mMap, "Geofence", "entered", group.id, null);
                        }).map(ticketGroup -> new MessageMobileEntry(ticketGroup.event.getDatetimeLocal(),
                                ticketGroup.event.title,
                                ticketGroup.event.getPrimaryPerformer().getExploreImage(),
                                ticketGroup.id,
                                true))
                                // map to JSON
                        .map(entry -> GalroTroGson.INSTANCE.getStandardGson().toJson(entry));
                // onNext forwards each JSON entry. onEnd releases the latch that the thread below
                // waits on.
                messages.subscribe(new EndSubscriber<String>() {
                    @Override
                    public final void onNext(final String messageEntryJson) {
                        messagingRouter.onMessageReceived(MessageType.MOBILE_ENTRY, messageEntryJson);
                    }
                    @Override
                    public final void onEnd() {
                        latch.countDown();
                    }
                });
                // There is no timeout, so this thread waits until the subscriber's onEnd runs.
                latch.await();
            } catch (InterruptedException exception) {
                // On interruption the error is logged and the method returns, possibly before
                // every message has been sent.
                logger.e(TAG, exception.getMessage(), exception);
            }
        }
    }
}
