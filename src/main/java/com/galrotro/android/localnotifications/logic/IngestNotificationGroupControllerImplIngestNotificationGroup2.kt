package com.galrotro.android.localnotifications.logic

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.core.model.DelayedGeofenceActivationWorkPayload
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.worker.geofence_notification.GeofencedNotificationWorker
import com.galrotro.android.work.GalroTroWorkManagerImpl
import com.galrotro.android.work.UniqueOneTime
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference that schedules a notification through the bound NotificationSchedulingControllerImpl
internal class IngestNotificationGroupControllerImplIngestNotificationGroup2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Branches on condition type. Geofenced conditions enqueue a GeofencedNotificationWorker,
     * plain time conditions are scheduled through the repository, and any other condition returns
     * null.
     */
    override fun invoke(p1: Any?): Any? {
        val notification = p1 as LocalNotification
        val notificationWorkRepository = (this.receiver as NotificationSchedulingControllerImpl).notificationWorkRepository
        val condition = notification.condition
        if (condition !is LocalNotification.Condition.GeofencedTimeWindow &&
            condition !is LocalNotification.Condition.GeofencedExactTime
        ) {
            if (condition !is LocalNotification.Condition.TimeWindow &&
                condition !is LocalNotification.Condition.ExactTime
            ) {
                throw NoWhenBranchMatchedException()
                return null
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
        // A scheduleAt already in the past gives a negative delay, which is clamped to 0 so the
        // worker runs at once. Five minutes ahead gives 300000 ms.
        val scheduleAt = condition.scheduleAt
        DelayedGeofenceActivationWorkPayload(workGroupId, id, sourceIdentifier, scheduleAt, notification)
        val payload = GalroTroJson.serializer.encodeToString(LocalNotification.serializer(), notification)
        // The worker receives the whole notification as JSON under this key, so the key and
        // serializer must stay in step with how the worker decodes it.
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
        // Unique by notification id with REPLACE, so ingesting the same notification again
        // replaces its pending request instead of adding another. The id, source and group tags
        // let tag queries find and cancel it.
        return (notificationWorkRepository.galroTroWorkManager as GalroTroWorkManagerImpl)
            .enqueue(UniqueOneTime(id, ExistingWorkPolicy.REPLACE, request))
    }
}
