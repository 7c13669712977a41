/*
 * Schedules and runs ticket prefetches for the signed-in user. Several static factories build
 * persisted, network-requiring jobs under one job name that differ only in tag and timing. run
 * handles the EightAmDaily tag on its own and sends every other tag through one sequence:
 * prefetch, optional local-notification scheduling, then cleanup. Failures map to results by kind:
 * a missing sign-in stops the job, and any other runtime failure asks for a reschedule.
 */
package com.galrotro.android.sgjob.runner;

import android.support.annotation.NonNull;

import com.firebase.jobdispatcher.JobParameters;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.preferences.Preferences;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * This task runner is responsible for prefetching the tickets belonging to the current user,
 * scheduling their local notifications and cleaning up afterwards.
 * <p>
 * The "EightAmDaily" job instead runs the daily sync at the next eight am.
 */
public class MyTicketsPrefetchJob implements SgJob {
    public static final String  TAG              = MyTicketsPrefetchJob.class.getSimpleName();
    private final       TicketsController ticketsController;
    private final       Logger           logger;
    private final       Preferences      preferences;

    public static String getJobName() {
        return "MyTicketsPrefetch";
    }

    /**
     * Delayed by minutes, bounded by 3 and 4, unlike the one-to-two-second variants below.
     */
    public static SgJobParameters postPurchaseFetch() {
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "PostPurchase",
                SgJobParameters.Interval.once(3L, TimeUnit.MINUTES, 4L, TimeUnit.MINUTES)
        ).networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    /**
     * immediateFetch, onUserAuthenticatedFetch and onTickleFetch share the same interval and
     * differ only in their tag, which run does not tell apart.
     */
    public static SgJobParameters immediateFetch() {
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "ImmediateFetch",
                getImmediateFetchInterval()
        ).networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public static SgJobParameters onUserAuthenticatedFetch() {
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "OnAuthenticated",
                getImmediateFetchInterval()
        ).networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public static SgJobParameters onTickleFetch() {
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "OnTickled",
                getImmediateFetchInterval()
        ).networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    @NonNull
    private static SgJobParameters.Interval getImmediateFetchInterval() {
        return SgJobParameters.Interval.once(1L, TimeUnit.SECONDS, 2L, TimeUnit.SECONDS);
    }

    /**
     * start is the gap from now to the Date returned by getNextEightAM. Example: if that is 08:00
     * and now is 06:30, start is 5,400,000 ms and the window ends 300,000 ms later.
     */
    public static SgJobParameters eightAmFetch() {
        final Date now = new Date();
        final long start = DateHelper.getNextEightAM(now).getTime() - now.getTime();
        final SgJobParameters.Builder builder = new SgJobParameters.Builder(
                getJobName(),
                "EightAmDaily",
                SgJobParameters.Interval.once(start, TimeUnit.MILLISECONDS, start + 5 * 60_000L, TimeUnit.MILLISECONDS)
        ).networkStateRequired(SgJobParameters.RequiredNetworkState.CONNECTED);
        builder.persisted = true;
        builder.updateCurrent = true;
        return builder.build();
    }

    public MyTicketsPrefetchJob(TicketsController ticketsController, Logger logger, Preferences preferences) {
        this.ticketsController = ticketsController;
        this.logger = logger;
        this.preferences = preferences;
    }

    @Override
    public final SgJobParameters.Result run(JobParameters params) {
        final String tag = params.getTag();
        // This path returns SUCCESS whenever syncAndSchedule8AmSync returns, and an exception from
        // it is not caught here.
        if ("EightAmDaily".equals(tag)) {
            logger.i(TAG, "8am sync");
            ticketsController.syncAndSchedule8AmSync();
            return SgJobParameters.Result.SUCCESS;
        }

        try {
            logger.i(TAG, "Starting prefetch");

            // The steps run in order; an exception from any of them skips the rest, including
            // cleanup.
            ticketsController.prefetch();

            // Local notifications are scheduled only when mobile-entry notifications are enabled,
            // while cleanup runs either way.
            if (preferences.isNotificationEnabled(SgNotifications.NotificationType.MOBILE_ENTRY)) {
                ticketsController.scheduleLocalNotifications();
            }

            ticketsController.cleanup();

            logger.i(TAG, "Successful prefetch");
            return SgJobParameters.Result.SUCCESS;
        } catch (AuthController.NotAuthenticatedException e) {
            logger.e(TAG, "User not authed, no prefetching tickets", e);
            return SgJobParameters.Result.CANNOT_CONTINUE;
        } catch (RuntimeException e) {
            logger.e(TAG, "Error prefetching tickets", e);
            return SgJobParameters.Result.RESCHEDULE;
        }
    }
}
