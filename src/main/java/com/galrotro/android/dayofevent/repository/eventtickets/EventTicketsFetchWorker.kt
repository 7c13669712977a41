/*
 * Runs one background fetch of a single event's tickets under WorkManager. forPrefetch builds a
 * unique one-time request that carries the event id and needs a connected network. When the work
 * runs, doWork first injects the lateinit fields from the Dagger component, because the fields are
 * unusable before that. It then reads the id and loads the data through the repository on the IO
 * dispatcher. Finally it maps the outcome to a WorkManager result.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.coroutines.core.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class EventTicketsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    @Inject internal lateinit var eventTicketsRepository: EventTicketsRepository
    @Inject internal lateinit var ioDispatcher: IoDispatcher

    override suspend fun doWork(): Result {
        (GalroTroDaggerUtils.getMainComponent(
            applicationContext,
            DayOfEventRepositoryInjector.COMPONENT_NAME,
        ) as DayOfEventRepositoryInjector).inject(this)

        // If the id is absent, the work fails for good and is never retried.
        val eventTicketsId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        return withContext(ioDispatcher) {
            // The await suspends the worker until the repository's Rx load finishes, so success is
            // only reported after the data is loaded.
            try {
                (eventTicketsRepository as DayOfEventRepositoryImpl<*>).loadData(eventTicketsId, null, false).await()
                Result.success()
            } catch (e: Throwable) {
                // Any error, including a failed cast of the repository, asks WorkManager to retry
                // later instead of failing.
                Result.retry()
            }
        }
    }

    internal companion object {
        /**
         * For event id "abc", the unique name ends in ".abc", so each event has its own unique
         * work, and an empty id falls back to the bare name; the policy is REPLACE.
         */
        fun forPrefetch(
            eventId: String,
        ): UniqueOneTime = UniqueOneTime(
            // The worker's name, suffixed with the event ID when one is given
            uniqueName = "com.galrotro.android.work.EventTicketsFetchWorker" +
                if (eventId.isEmpty()) "" else ".$eventId",
            policy = ExistingWorkPolicy.REPLACE,
            request = OneTimeWorkRequest.Builder(EventTicketsFetchWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID", eventId)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build(),
        )
    }
}
