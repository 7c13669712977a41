/*
 * Runs the tracking sync as a WorkManager job. The worker gets its controller injected through the
 * TrackingSyncInjector component, then blocks until that controller's sync completes. A sync error
 * is reported but still ends in success.
 */
package com.galrotro.android.tracking

import android.content.Context

import androidx.work.WorkerParameters

import com.galrotro.android.work.LifecycleBoundWorker

import javax.inject.Inject

class TrackingSyncWorker(context: Context, workerParameters: WorkerParameters) :
    LifecycleBoundWorker<TrackingSyncInjector>(
        context,
        workerParameters,
        TrackingSyncInjector.COMPONENT_NAME,
    ) {
    companion object {
        @JvmField
        val UNIQUE_NAME = "com.galrotro.android.work.TrackingSyncWorker"
    }

    @Inject
    lateinit var trackingSyncController: TrackingSyncController

    override fun injectSelf(injector: TrackingSyncInjector) {
        injector.inject(this)
    }

    /**
     * Result.failure() comes only from a throw outside the inner try, such as the cast or
     * reportSyncFailure itself, because the inner catch takes every Throwable.
     */
    override fun run(): Result = runCatching {
        val impl = trackingSyncController as TrackingSyncControllerImpl
        // A failed sync is reported but the run still counts as a success
        try {
            // blockingAwait holds the worker's thread until the sync completes or errors.
            impl.syncObservable.blockingAwait()
        } catch (e: Throwable) {
            impl.reportSyncFailure("Failed to force sync blocking", e)
        }
    }.fold(
        onSuccess = { Result.success() },
        onFailure = { Result.failure() },
    )
}
