/*
 * Turns a notification group into scheduled work in two phases, cleanup and then scheduling, each
 * starting from a repository query by the group's workGroupId. The adapter lambdas pick their cast
 * and behaviour by classId, so each pairing of wrapper classId and inner classId here selects one
 * branch. Time conditions go through the repository's schedule call, while geofenced ones are
 * enqueued directly as unique one-time work named by the notification id.
 */
package com.galrotro.android.localnotifications.logic

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationGroup
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.android.work.UniqueOneTime
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Groups the filtering, cleanup and scheduling collaborators, each read for its repository and
 * schedulers.
 */
internal class IngestNotificationGroupControllerImpl(
    val filterAlreadyScheduledNotificationsController : FilterAlreadyScheduledNotificationsControllerImpl,
    val cleanupUnusedGroupArtifacts : CleanupUnusedGroupArtifactsImpl,
    val notificationSchedulingController: NotificationSchedulingControllerImpl,
    val rxSchedulerFactory: RxSchedulerFactory2
) : IngestNotificationGroupController {

    /**
     * Cancels the group's pending work whose notification the group no longer holds (with the
     * geofences under that work's id), then schedules each of the group's notifications that no
     * pending work is tagged with yet, one after another.
     */
    @Suppress("UNCHECKED_CAST")
    override fun ingestNotificationGroup(group: NotificationGroup): Completable {
        val cleanup = cleanupUnusedGroupArtifacts
        // Wrapper classId 0 keeps Lambda0 branch 0's list, and wrapper classId 2 runs Lambda2
        // branch 0 with the cleanup object as target. Example: notifications a and b, work tagged
        // [g, a] and [g, c]; only the [g, c] item is cancelled, along with the geofences under its
        // id.
        val cancelUnused = cleanup.notificationWorkRepository
            .queryWorkByTag(group.workGroupId)
            .observeOn(cleanup.rxSchedulerFactory.io())
            .map(CleanupUnusedGroupArtifactsImplLambda1(CleanupUnusedGroupArtifactsImplLambda0(group, 0), 0))
            .flatMapCompletable(
                CleanupUnusedGroupArtifactsImplLambda1(CleanupUnusedGroupArtifactsImplLambda2(0, cleanup), 2)
                    as Function<Any, CompletableSource>
            )
        val filter = filterAlreadyScheduledNotificationsController
        // Wrapper classId 3 returns Lambda0 branch 1's reduced NotificationGroup; continuing the
        // example, work tagged a leaves only b to schedule.
        val unscheduled = filter.notificationWorkRepository
            .queryWorkByTag(group.workGroupId)
            .observeOn(filter.rxSchedulerFactory.io())
            .map(
                CleanupUnusedGroupArtifactsImplLambda1(CleanupUnusedGroupArtifactsImplLambda0(group, 1), 3)
                    as Function<Any, NotificationGroup>
            )
        // andThen subscribes to the second query only after cleanup completes, so a cleanup error
        // skips scheduling. scheduleNotification is called for every notification before concat
        // starts, and concat then runs the results in list order, stops at the first error, and
        // completes at once for an empty list.
        return cancelUnused
            .andThen(unscheduled)
            .flatMapCompletable { filtered -> Completable.concat(filtered.notifications.map(::scheduleNotification)) }
            .subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * Branches on condition type. Geofenced conditions enqueue a GeofencedNotificationWorker, and
     * plain time conditions are scheduled through the repository.
     */
    private fun scheduleNotification(notification: LocalNotification): Completable {
        // The geofenced branch reaches the work manager through this repository and casts it to
        // GalroTroWorkManagerImpl, which throws ClassCastException for any other implementation.
        val notificationWorkRepository = notificationSchedulingController.notificationWorkRepository
        val condition = notification.condition
        if (condition !is LocalNotification.Condition.GeofencedTimeWindow &&
            condition !is LocalNotification.Condition.GeofencedExactTime
        ) {
            if (condition !is LocalNotification.Condition.TimeWindow &&
                condition !is LocalNotification.Condition.ExactTime
            ) {
                // A condition outside these four types throws here, and because all notifications
                // are mapped before concat subscribes, one such notification fails the whole
                // ingest before any scheduling completable runs.
                throw NoWhenBranchMatchedException()
            }
            val id: String = notification.id
            val sourceIdentifier: String = notification.sourceIdentifier
            val workGroupId: String = notification.workGroupId
            val scheduleAt = condition.scheduleAt
            return notificationWorkRepository.schedule(
                NotificationWorkPayload(workGroupId, id, sourceIdentifier, scheduleAt, notification)
            )
        }
        val id: String = notification.id
        val sourceIdentifier: String = notification.sourceIdentifier
        val workGroupId: String = notification.workGroupId
        val scheduleAt = condition.scheduleAt
        DelayedGeofenceActivationWorkPayload(workGroupId, id, sourceIdentifier, scheduleAt, notification)
        // The whole notification travels as JSON under this key in the request's input data;
        // WorkManager's Data has a size limit, so build() throws for an oversized payload.
        val payload = GalroTroJson.serializer.encodeToString(LocalNotification.serializer(), notification)
        val inputData: Data = Data.Builder().putString("geofenced_notification_worker_payload", payload).build()
        // Geofence activation is delayed until the notification's scheduled time
        val request = OneTimeWorkRequest.Builder(GeofencedNotificationWorker::class.java)
            .setInputData(inputData)
            .setInitialDelay((scheduleAt.time - System.currentTimeMillis()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            .keepResultsForAtLeast(24, TimeUnit.HOURS)
            .addTag(id)
            .addTag(sourceIdentifier)
            .addTag(workGroupId)
            .build()
        // The delay is scheduleAt minus now, floored at zero: a time 90,000 ms ahead waits 90
        // seconds, one already past runs at once. With REPLACE, work of the same notification id
        // replaces the existing unique work of that name, and the id tag is what the cleanup and
        // filter steps compare with notification ids.
        return (notificationWorkRepository.galroTroWorkManager as GalroTroWorkManagerImpl)
            .enqueue(UniqueOneTime(id, ExistingWorkPolicy.REPLACE, request))
    }
}
