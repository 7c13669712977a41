/*
 * Schedules local notifications as one-time NotificationWorker jobs and finds them again by tag.
 * schedule puts the payload's LocalNotification as JSON into the worker input, delays the job
 * until scheduledAt, tags it with the unique name, source identifier and group name, and enqueues
 * it as unique work. queryWorkByTag reads the unfinished jobs back by any of those tags on the IO
 * scheduler.
 */
package com.galrotro.android.localnotifications.adapter

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo

import com.galrotro.android.json.GalroTroJson
import com.galrotro.android.localnotifications.core.model.LocalNotification
import com.galrotro.android.localnotifications.core.model.NotificationWorkPayload
import com.galrotro.android.localnotifications.core.model.ScheduledWork
import com.galrotro.android.localnotifications.worker.notification.NotificationWorker
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import kotlin.math.max

internal class NotificationWorkRepositoryImpl(
    internal val galroTroWorkManager: GalroTroWorkManager,
    private val rxSchedulerFactory: RxSchedulerFactory2,
) {

    /**
     * Finished work (succeeded, failed or cancelled) is dropped; each remaining item keeps only
     * its UUID string and a copied tag set.
     */
    fun queryWorkByTag(tag: String): Single<List<ScheduledWork>> = galroTroWorkManager.getWorkInfosByTag(tag)
        .map { workInfos: List<WorkInfo> -> workInfos.filterNot { it.state.isFinished } }
        .map { workInfos -> workInfos.map { ScheduledWork(it.id.toString(), HashSet(it.tags)) } }
        .subscribeOn(rxSchedulerFactory.io())

    fun schedule(
        payload: NotificationWorkPayload,
    ): Completable {
        val inputData = Data.Builder()
            .putString(
                "notification_worker_payload",
                GalroTroJson.serializer.encodeToString(LocalNotification.serializer(), payload.payload),
            )
            .build()
        // The unique name serves as both the unique-work name and a tag, so
        // queryWorkByTag(uniqueName) finds the job; a scheduledAt five minutes ahead gives a
        // 300000 ms delay.
        val uniqueName = payload.uniqueName
        // Work scheduled in the past runs immediately
        val request = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInputData(inputData)
            .setInitialDelay(max(payload.scheduledAt.time - System.currentTimeMillis(), 0L), TimeUnit.MILLISECONDS)
            .keepResultsForAtLeast(24, TimeUnit.HOURS)
            .addTag(uniqueName)
            .addTag(payload.sourceIdentifier)
            .addTag(payload.groupName)
            .build()
        // REPLACE cancels any unfinished work under the same unique name before enqueuing this
        // request.
        return galroTroWorkManager.enqueue(
            UniqueOneTime(uniqueName, ExistingWorkPolicy.REPLACE, request)
        )
    }

}
