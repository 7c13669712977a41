/*
 * Registers or removes a Play Services geofence around an event's venue, depending on the job tag.
 * geofenceRequest puts a ticket group's stableId into a GEOFENCE:<id> tag timed relative to the
 * event, and destroyRequest uses a fixed cancel tag. run branches on that tag, connects the
 * GoogleApiClient with a blocking call, waits up to 15 seconds for the add or remove, and
 * disconnects on every return path once connected. Both branches build the same broadcast
 * PendingIntent, which is what lets a later removal reach the geofences added here. After a
 * successful add, the ticket group is marked through TicketsController.
 */
package com.galrotro.android.sgjob.runner;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.firebase.jobdispatcher.JobParameters;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.galrotro.android.IntentFactory;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.ticket.TicketStore;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.GeoLocation;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.domain.common.model.LatLonLocation;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.observables.BlockingObservable;

/**
 * A SgJob runner that creates a single Geofence around the location of an event. The radius of the geofence
 * is 500 meters.
 * <p>
 * This job is scheduled to run 2 hours before the event.
 */
public class GeofenceJob implements SgJob {
    private static final String TAG = GeofenceJob.class.getSimpleName();
    /**
     * Built once per job instance and connected only for the length of each run.
     */
    private final        GoogleApiClient  googleApiClient;
    private final        TicketStore      ticketStore;
    private final        TicketsController ticketsController;
    private final        Logger           logger;

    public static String getJobName() {
        return "Geofence";
    }

    /**
     * The stableId goes into the tag because run parses it back from the text after the colon.
     */
    public static SgJobParameters geofenceRequest(TicketGroupMeta ticketGroupMeta) {
        final Event event = ticketGroupMeta.ticketGroup.event;
        final SgJobParameters.Interval interval;
        {
            // Schedule geofence start for 2 hours before the event, or 10 seconds from now if that time
            // has already passed
            final Date exactStartTimeBeforeEventTime = DateHelper.getHoursBefore(2, event.getDatetimeLocal());
            final long now = System.currentTimeMillis();
            // Example: for an event at 20:00 seen at 12:00, the target is 18:00, so start is
            // 21,600,000 ms and the window closes 300,000 ms later. Seen at 19:00, the 18:00
            // target has already passed, so start becomes 10,000 ms.
            final long exactTargetTime = exactStartTimeBeforeEventTime.getTime() > now + 10_000L ? exactStartTimeBeforeEventTime.getTime() : now + 10_000L;
            final long start = exactTargetTime - now;
            interval = SgJobParameters.Interval.once(start, TimeUnit.MILLISECONDS, start + 5 * 60_000L, TimeUnit.MILLISECONDS);
        }
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                String.format("GEOFENCE:%s", ticketGroupMeta.stableId),
                interval
        );
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public static SgJobParameters destroyRequest() {
        // Asks for the removal with a zero start and a five-minute upper bound.
        final SgJobParameters.Interval interval = SgJobParameters.Interval.once(0L, TimeUnit.MILLISECONDS, 5 * 60_000L, TimeUnit.MILLISECONDS);
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "GEOFENCE_CANCEL",
                interval
        );
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public GeofenceJob(Context context, TicketStore ticketStore, TicketsController ticketsController, Logger logger) {
        this.ticketStore = ticketStore;
        this.ticketsController = ticketsController;
        this.logger = logger;

        // Only the location API is added, and no connection callbacks are set, because run uses
        // blockingConnect.
        googleApiClient = new GoogleApiClient.Builder(context.getApplicationContext())
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public final SgJobParameters.Result run(final JobParameters params) {
        final String tag = params.getTag();
        // The cancel tag is found with contains rather than equals; a create tag carries a ticket
        // group id after its colon instead.
        if (tag.contains("GEOFENCE_CANCEL")) {
            // Uses the same broadcast intent and request code 0 as the add branch, so
            // removeGeofences drops the geofences registered through it.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(googleApiClient.getContext(), 0, IntentFactory.getGeofenceIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
            final ConnectionResult result = googleApiClient.blockingConnect();
            if (!result.isSuccess()) {
                googleApiClient.disconnect();
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
            final Status status = LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent).await(15L, TimeUnit.SECONDS);
            googleApiClient.disconnect();
            return status.isSuccess() ? SgJobParameters.Result.SUCCESS : SgJobParameters.Result.CANNOT_CONTINUE;
        } else if (ContextCompat.checkSelfPermission(googleApiClient.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return SgJobParameters.Result.SUCCESS;
        } else {
            // Takes everything after the first colon. For a tag with no colon, indexOf gives -1
            // and the whole tag is parsed, which fails and ends the job.
            final String stableIdStr = tag.substring(tag.indexOf(':') + 1);
            final long stableId;
            try {
                stableId = Long.parseLong(stableIdStr);
            } catch (NumberFormatException e) {
                logger.e(TAG, "Failed to parse ticket group stableId: " + stableIdStr, e);
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
            final TicketGroup ticketGroup;
            try {
                final BlockingObservable<TicketGroup> observable = BlockingObservable.from(ticketStore.storedTicketGroupByStableId(stableId));
                // first() throws when the store emits nothing or fails, and both cases land in the
                // RuntimeException handler.
                ticketGroup = observable.first();
            } catch (RuntimeException e) {
                logger.e(TAG, "Failed to fetch ticket group with id: " + stableIdStr, e);
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
            final Event event = ticketGroup.event;
            final LatLonLocation location = event.getVenue().getLocation();
            // The request id is the event id, so ticket groups for the same event share one id.
            // Expiration is the time left until visibleUntilUtc, clamped at zero once that has
            // passed. Only dwell transitions are reported, after 60 seconds of loitering, and
            // alerts may be delayed by up to 60 seconds.
            final Geofence request = new Geofence.Builder()
                    .setRequestId(String.valueOf(event.id))
                    .setCircularRegion(location.getLat(), location.getLon(), 500.0F)
                    .setExpirationDuration(Math.max(0L, event.visibleUntilUtc.getTime() - System.currentTimeMillis()))
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .setLoiteringDelay(60 * 1000)
                    .setNotificationResponsiveness(60 * 1000)
                    .build();
            // An initial dwell trigger lets a device that is already inside the circle fire once
            // it has loitered, instead of waiting for a fresh entry.
            final GeofencingRequest geoFencingRequest = new GeofencingRequest.Builder()
                    .addGeofence(request)
                    .setInitialTrigger(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build();
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(googleApiClient.getContext(), 0, IntentFactory.getGeofenceIntent(), PendingIntent.FLAG_UPDATE_CURRENT);

            // Connects only after every input is ready, so the failures above never open a
            // connection.
            final ConnectionResult result = googleApiClient.blockingConnect();
            if (!result.isSuccess()) {
                googleApiClient.disconnect();
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
            final PendingResult<Status> pendingResult = LocationServices.GeofencingApi.addGeofences(googleApiClient, geoFencingRequest, pendingIntent);
            // A timeout also yields a non-success status, which ends the job as CANNOT_CONTINUE.
            final Status status = pendingResult.await(15L, TimeUnit.SECONDS);
            googleApiClient.disconnect();

            if (status.isSuccess()) {
                // The ticket group is marked only after the service has accepted the geofence.
                ticketsController.setHasScheduledGeofence(ticketGroup);
                return SgJobParameters.Result.SUCCESS;
            } else {
                return SgJobParameters.Result.CANNOT_CONTINUE;
            }
        }
    }
}
