/*
 * Schedules and cancels a one-time background job that runs MenuItemFetchingWorker for one event.
 * Each job is keyed by a unique name built from the event id. Scheduling again for the same event
 * replaces the pending job, and cancellation targets that same name. The work waits for a network
 * connection and retries with exponential backoff that starts at 30 seconds. It receives the event
 * id as input data under "event_id".
 */
package com.galrotro.venue.commerce.android.scheduler

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.venue.commerce.android.worker.MenuItemFetchingWorker
import com.galrotro.venue.commerce.domain.boundary.MenuItemFetchingWorkScheduler
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class MenuItemFetchingWorkSchedulerImpl(internal val galroTroWorkManager: GalroTroWorkManager) :
    MenuItemFetchingWorkScheduler {

    override fun scheduleMenuItemFetchingWork(eventId: String?): Completable {
        val uniqueName = formatUniqueName(eventId)
        val workRequest = OneTimeWorkRequestBuilder<MenuItemFetchingWorker>()
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString("event_id", eventId)
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        return galroTroWorkManager.enqueue(
            UniqueOneTime(
                uniqueName = uniqueName,
                policy = ExistingWorkPolicy.REPLACE,
                request = workRequest
            )
        )
    }

    override fun cancelMenuItemFetchingWork(eventId: String?): Completable {
        val uniqueName = formatUniqueName(eventId)
        return galroTroWorkManager
            .cancelWorkByUniqueName(uniqueName)
    }

    /**
     * A null eventId falls back to "default", so null yields
     * venue_commerce_default_menu_fetching_work_scheduler and "e1" yields
     * venue_commerce_e1_menu_fetching_work_scheduler.
     */
    internal fun formatUniqueName(eventId: String?): String {
        val variableName = eventId ?: "default"
        return String.format("venue_commerce_%s_menu_fetching_work_scheduler", variableName)
    }
}
