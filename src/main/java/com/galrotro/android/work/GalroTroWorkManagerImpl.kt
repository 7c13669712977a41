package com.galrotro.android.work

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galrotro.android.contract.Logger
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Wraps WorkManager calls in RxJava types. Periodic requests are enqueued with their own policy.
 */
class GalroTroWorkManagerImpl(
    internal val workManager: WorkManager,
    internal val logger: Logger,
) : GalroTroWorkManager {

    /**
     * Enqueue work by providing a unique work request
     */
    override fun enqueue(request: GalroTroWorkRequest): Completable = Completable.create { emitter ->
        val operation = when (request) {
            is UniqueOneTime -> workManager.enqueueUniqueWork(
                request.uniqueName,
                request.policy,
                request.request,
            )

            is UniquePeriodic -> workManager.enqueueUniquePeriodicWork(
                request.uniqueName,
                request.policy,
                request.request,
            )

            is OneTime -> workManager.enqueue(request.request)
        }

        // Completes on SUCCESS and errors with the operation's throwable on FAILURE.
        operation
            .observeTerminalStates(emitter = emitter)
    }

    override fun cancelWorkByUniqueName(uniqueName: String): Completable = Completable.create { emitter ->
        workManager.cancelUniqueWork(uniqueName)
            .observeTerminalStates(emitter = emitter)
    }

    /**
     * Get all WorkInfo objects from WorkManager that match a given tag, or an empty list if there is no result
     */
    override fun getWorkInfosByTag(tag: String): Single<List<WorkInfo>> =
        Maybe.fromFuture(workManager.getWorkInfosByTag(tag))
            .switchIfEmpty(Single.just(emptyList<WorkInfo>()))
}
