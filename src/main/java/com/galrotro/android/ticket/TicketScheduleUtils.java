package com.galrotro.android.ticket;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.sgjob.runner.GeofenceJob;
import com.galrotro.android.sgjob.runner.TicketMobileEntryJob;
import com.galrotro.android.utilities.DateHelper;

import java.util.Date;

import rx.Observable;

/**
 * Builds the jobs scheduled for an upcoming ticket group: the mobile entry notification, and the
 * geofence while its start (two hours before the event) is still ahead.
 */
/* package */ final class TicketScheduleUtils {

    private static final String TAG = "TicketScheduleUtils";

    private TicketScheduleUtils() {
    }

    /**
     * Emits the mobile entry job (null once its time has passed) and, if the geofence start is
     * after {@code now}, the geofence job.
     */
    static Observable<SgJobParameters> createTasksForTicketGroupEntity(TicketGroupMeta group, Date now, Logger logger) {
        final SgJobParameters mobileEntry = createNotificationTaskForTicketGroupEntity(group);
        if (DateHelper.getHoursBefore(2, group.ticketGroup.event.getDatetimeLocal()).after(now)) {
            logger.d(TAG, "scheduling mobile entry and geofence for ticket group " + group.ticketGroup.id);
            return Observable.just(mobileEntry, GeofenceJob.geofenceRequest(group));
        }
        logger.d(TAG, "geofence start passed for ticket group " + group.ticketGroup.id);
        return Observable.just(mobileEntry);
    }

    /**
     * The mobile entry notification job of the group, or null once its time has passed.
     */
    static SgJobParameters createNotificationTaskForTicketGroupEntity(TicketGroupMeta group) {
        return TicketMobileEntryJob.mobileEntry(group);
    }
}
