/*
 * Enqueues a one-time background job that runs PurchaseReportingWorker for a session and order.
 * The ids are passed as input data under "session_id_key" and "order_id_key". The job waits for a
 * network connection and retries with exponential backoff starting at 30 seconds.
 */
package com.galrotro.venue.commerce.android.scheduler

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.galrotro.android.work.OneTime
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.venue.commerce.android.worker.PurchaseReportingWorker
import com.galrotro.venue.commerce.domain.boundary.PurchaseReportingWorkScheduler
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class PurchaseReportingWorkSchedulerImpl(
    internal val galroTroWorkManager: GalroTroWorkManager,
) : PurchaseReportingWorkScheduler {

    override fun invoke(sessionId: String, orderId: String): Completable {
        val workRequest = OneTimeWorkRequestBuilder<PurchaseReportingWorker>()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setInputData(
                Data.Builder()
                    .putString("session_id_key", sessionId)
                    .putString("order_id_key", orderId)
                    .build()
            )
            .build()

        // The request is wrapped in a plain OneTime with no unique name, so nothing in this code
        // merges repeated calls for the same order into one job.
        return galroTroWorkManager.enqueue(
            OneTime(workRequest)
        )
    }
}
