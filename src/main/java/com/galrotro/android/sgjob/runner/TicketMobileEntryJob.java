/*
 * Schedules and runs a one-off job that posts a mobile-entry message for an upcoming event.
 * mobileEntry builds parameters whose tag carries the event id, or returns null if the target time
 * has passed. run reads the id back, finds the matching upcoming ticket group and routes a
 * serialized MessageMobileEntry through the router.
 */
package com.galrotro.android.sgjob.runner;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.message.MessageMobileEntry;
import com.galrotro.android.messaging.message.MessageType;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.ticket.TicketStore;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.api.gson.GalroTroGson;
import com.galrotro.api.model.Event;
import com.galrotro.domain.common.model.performer.Performer;
import com.galrotro.api.model.tickets.TicketGroup;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class TicketMobileEntryJob implements SgJob {
    private static final String TAG = TicketMobileEntryJob.class.getSimpleName();

    /**
     * Same string as the job name hard-coded in mobileEntry.
     */
    public static String getJobName() {
        return "TicketMobileEntry";
    }

    @NonNull
    @VisibleForTesting final TicketStore ticketStore;
    @NonNull
    @VisibleForTesting final MessagingRouter router;
    @NonNull
    @VisibleForTesting
    final Logger logger;

    @Nullable
    public static SgJobParameters mobileEntry(TicketGroupMeta groupMeta) {
        TicketGroup group = groupMeta.ticketGroup;
        Date eventStart = group.event.getDatetimeLocal();
        Date dateNow = new Date();

        Date dateWhenTicketShouldBeVisible = DateHelper.getHoursBefore(4, eventStart);
        SgJobParameters.Interval interval = null;
        // Schedules only if now is at or before that time; once it has passed, interval stays null
        // and the method returns null.
        if (!dateNow.after(dateWhenTicketShouldBeVisible)) {
            // The Date only carries a millisecond delay. For example, reading getHoursBefore as
            // four hours earlier: an event at 20:00 with now 10:00 gives a target of 16:00 and a
            // delay of 21,600,000 ms. The window then runs from 21,600,000 to 21,900,000 ms.
            Date timeToSchedule = new Date(dateWhenTicketShouldBeVisible.getTime() - dateNow.getTime());
            interval = SgJobParameters.Interval.once(timeToSchedule.getTime(), TimeUnit.MILLISECONDS, timeToSchedule.getTime() + TimeUnit.MINUTES.toMillis(5), TimeUnit.MILLISECONDS);
        }

        SgJobParameters build = null;
        if (interval != null) {
            // The tag is "MOBILE_ENTRY:" plus the event id, which run recovers by splitting at the
            // first ':'.
            SgJobParameters.Builder builder = new SgJobParameters.Builder("TicketMobileEntry", "MOBILE_ENTRY:" + group.event.id, interval)
                    .networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
            builder.persisted = true;
            builder.updateCurrent = true;
            build = builder.build();
        }

        return build;
    }

    public TicketMobileEntryJob(@NonNull TicketStore ticketStore, @NonNull MessagingRouter router, @NonNull Logger logger) {
        this.ticketStore = ticketStore;
        this.router = router;
        this.logger = logger;
    }

    @NonNull
    @Override public final SgJobParameters.Result run(JobParameters jobParameters) {
        String tag = jobParameters.getTag();
        int index = tag.indexOf(':');
        // Takes everything after the first ':', so "MOBILE_ENTRY:42" yields "42"; a tag with no
        // ':' yields the whole tag, since indexOf returns -1.
        String eventId = tag.substring(index + 1);
        logger.d(TAG, "Creating local notification for event: " + eventId + " and tag: " + tag);

        TicketGroup ticketGroup;
        try {
            // Blocks until the first upcoming group whose event id, as a string, equals the parsed
            // id. With no match, first() throws NoSuchElementException, and the catch below turns
            // it, like any store error, into CANNOT_CONTINUE.
            ticketGroup = ticketStore.upcomingTicketGroups()
                    .flatMap(Observable::from)
                    .filter(dbTicketGroup -> eventId.equals(String.valueOf(dbTicketGroup.event.id)))
                    .toBlocking().first();
        } catch (RuntimeException error) {
            logger.e(TAG, "Failed to fetch ticket group with event id: " + eventId, error);

            return SgJobParameters.Result.CANNOT_CONTINUE;
        }

        Event event = ticketGroup.event;
        Performer performer = event.getPrimaryPerformer();

        MessageMobileEntry mobileEntry = new MessageMobileEntry(event.getDatetimeLocal(), event.title, performer.getExploreImage(), ticketGroup.id, false);
        router.onMessageReceived(MessageType.MOBILE_ENTRY, GalroTroGson.INSTANCE.getStandardGson().toJson(mobileEntry));

        return SgJobParameters.Result.SUCCESS;
    }
}
