/*
 * Background job that prefetches one event's membership cards while the network is connected.
 * forPrefetch builds a uniquely named one-time request that carries the event id in its input
 * data. doWork injects its dependencies, reads that id back and awaits the repository's loadData
 * on the IO dispatcher. A missing id fails the work outright, while any load error asks
 * WorkManager to retry.
 */
package com.galrotro.android.dayofevent.repository.membershipcards

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.shared.DayOfEventRepositoryImpl
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.coroutines.core.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class MembershipCardsFetchWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var membershipCardsRepository: MembershipCardsRepository

    @Inject
    lateinit var ioDispatcher: IoDispatcher

    override suspend fun doWork(): Result {
        // Injection must run before the lateinit fields are read below, or reading them throws
        // UninitializedPropertyAccessException.
        GalroTroDaggerUtils
            .getMainComponent<DayOfEventRepositoryInjector>(
                applicationContext,
                DayOfEventRepositoryInjector.COMPONENT_NAME
            )
            .inject(this@MembershipCardsFetchWorker)

        // This is the same key forPrefetch writes; a request without it fails rather than retries.
        val eventId = inputData.getString("com.galrotro.android.extraKeys.EVENT_TICKETS_EVENT_ID") ?: return Result.failure()

        return withContext(ioDispatcher) {
            // The cast sits inside the try, so a repository that isn't a DayOfEventRepositoryImpl
            // throws ClassCastException and becomes a retry, as does any loadData error.
            try {
                (membershipCardsRepository as DayOfEventRepositoryImpl<*>).loadData(
                    eventId,
                    null,
                    false
                ).await()

                Result.success()
            } catch (t: Throwable) {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * REPLACE swaps out earlier work under the same name, so repeated calls for one event keep
         * a single job. An id "abc" appends ".abc" to the worker name, and an empty id leaves the
         * bare name.
         */
        fun forPrefetch(eventId: String): UniqueOneTime {
            // Unique per event
            val uniqueKey = "com.galrotro.android.work.MembershipCardsFetchWorker${if (eventId.isEmpty()) "" else ".$eventId"}"

            return UniqueOneTime(
                uniqueKey,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<MembershipCardsFetchWorker>()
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
                    .build()
            )
        }
    }
}
