/*
 * Runs the event, performer and venue syncs together as one Completable and emits on a relay when
 * all of them succeed. If any of the errors maps to an unauthorized restricted-API failure, the
 * user is logged out. forceSync cancels any earlier forced sync before it subscribes again, and it
 * sends failures to the crash reporter. When every cause is a network timeout, only a short
 * message is logged.
 */
package com.galrotro.android.tracking

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException

public class TrackingSyncControllerImpl(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val trackedEvents: TrackedEvents,
    private val trackedPerformers: TrackedPerformers,
    private val trackedVenues: TrackedVenues,
    private val crashReporter: CrashReporter,
    private val authLogoutController: AuthLogoutController,
    private val restrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper
) : TrackingSyncController {

    /**
     * Emits Unit only after all three syncs complete without error.
     */
    override val syncCompletionRelay: PublishRelay<Unit> = PublishRelay.create<Unit>()
    private var disposable: Disposable? = null

    override fun forceSync() {
        // Because the previous subscription is disposed first, only one forced sync runs at a
        // time. A cancelled sync neither emits on the relay nor reports a failure.
        disposable?.dispose()
        disposable = syncObservable.subscribe({}, { reportSyncFailure("Failed to force sync", it) })
    }

    /**
     * A new chain is built on each read, so each subscription calls sync() on all three sources
     * again.
     */
    val syncObservable: Completable
        // All syncs run independently; errors are delayed until every sync has finished
        get() = Completable.mergeDelayError(
            listOf(
                trackedEvents.sync(),
                trackedPerformers.sync(),
                trackedVenues.sync(),
            )
        )
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.trampoline())
            .doOnError { throwable: Throwable ->
                val throwables: List<Throwable> = when (throwable) {
                    is CompositeException -> throwable.exceptions
                    else -> listOf(throwable)
                }

                // mergeDelayError passes a single error through as itself and wraps several in a
                // CompositeException, so both shapes are flattened into a list above. One
                // Unauthorized cause among them is enough to log out.
                val unauthorizedException = throwables.firstNotNullOfOrNull {
                    restrictedApiFailureMapper.mapFromThrowable(it)
                        .findCauseOfType<GalroTroRestrictedApiFailureDomain.Failure.Unauthorized>()
                }

                if (unauthorizedException != null) {
                    authLogoutController.logOut(isStillAuthenticated = false)
                }
            }
            .doOnComplete { syncCompletionRelay.accept(Unit) }

    fun reportSyncFailure(methodCaller: String, throwable: Throwable) {
        val throwables: List<Throwable> = when (throwable) {
            is CompositeException -> throwable.exceptions
            else -> listOf(throwable)
        }

        // If there are two errors and only one is a timeout, the result is false, so the whole
        // exception goes to logException.
        val isNetworkTimeout = throwables.all {
            restrictedApiFailureMapper.mapFromThrowable(it)
                .findCauseOfType<GalroTroApiFailureDomain.Failure.NetworkTimeout>() != null
        }

        when {
            isNetworkTimeout -> crashReporter.log("$methodCaller: network unreachable")

            else -> crashReporter.logException(
                throwable = RuntimeException(methodCaller, throwable),
            )
        }
    }
}

// Walks the chain of wrapped failures until one of type T is found
private inline fun <reified T : Any> DomainFailure?.findCauseOfType(): T? {
    // For example, an Unauthorized failure wrapped in two FailureDomain layers is returned after
    // two steps.
    var failure: DomainFailure? = this
    while (failure != null && failure !is T) {
        // A failure that is neither T nor a FailureDomain becomes null, which ends the walk with a
        // null result.
        failure = (failure as? FailureDomain<*>)?.failure
    }
    return failure as T?
}
