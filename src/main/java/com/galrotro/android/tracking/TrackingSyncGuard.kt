package com.galrotro.android.tracking

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableDoFinally
import io.reactivex.internal.operators.completable.CompletablePeek

/**
 * Counts in-flight and completed tracking writes per [EntityType], so that a tracking sync result
 * is only applied while no write is in flight and no write completed since the sync started.
 */
class TrackingSyncGuard(
    val crashReporter: CrashReporter,
    val rxSchedulerFactory: RxSchedulerFactory2,
) {

    /**
     * Open writes per type; read and changed only while holding this guard's monitor. Entries stay
     * at 0 rather than being removed.
     */
    val inFlight = LinkedHashMap<EntityType, Int>()
    /**
     * Only ever increases, so a sync stamp that no longer matches means at least one write
     * finished after the sync started.
     */
    val completedWrites = LinkedHashMap<EntityType, Long>()

    /** Emits an [EntityType] whenever its mutations go from "in flight" back to "none in flight". */
    val quietRelay: PublishRelay<EntityType> = PublishRelay.create()

    /** Number of completed writes for [entityType] at the time a sync started. */
    class SyncStamp(
        val completedWrites: Long,
        val entityType: EntityType,
    )

    /** Brackets [completable] so its [entityType] cannot have a sync applied while it's in flight. */
    fun guardWrite(
        entityType: EntityType,
        completable: Completable,
    ): CompletableDoFinally {
        // Counts the write as started when it is subscribed, not when guardWrite is called.
        val onSubscribe = Consumer<Disposable> { onMutationStarted(entityType) }
        val peek = CompletablePeek(
            completable,
            onSubscribe,
            Functions.emptyConsumer(),
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
            Functions.EMPTY_ACTION,
        )
        // doFinally runs on completion, error and dispose, so every subscription's start is
        // matched by one finish.
        return CompletableDoFinally(peek, TrackingSyncGuardLambda2(this, entityType, 0))
    }

    /** Brackets [observable] the same way as the Completable form. */
    fun <T : Any> guardWrite(
        entityType: EntityType,
        observable: Observable<T>,
    ): Observable<T> {
        return observable
            .doOnSubscribe { onMutationStarted(entityType) }
            .doFinally { onMutationFinished(entityType) }
    }

    /**
     * Runs [singleToDecorate] and hands its result to [storeSourceOfTruth] only while no write of
     * [type] is in flight and none completed since the request started. A discarded result is
     * fetched again once the type is quiet, up to [MAX_SYNC_ATTEMPTS] times; after that the local
     * writes are kept and the discard is logged.
     */
    fun <T : Any> guardRead(
        type: EntityType,
        singleToDecorate: Single<T>,
        storeSourceOfTruth: (T) -> Unit,
    ): Completable = guardRead(type, singleToDecorate, storeSourceOfTruth, attempt = 0)

    private fun <T : Any> guardRead(
        type: EntityType,
        single: Single<T>,
        storeSourceOfTruth: (T) -> Unit,
        attempt: Int,
    ): Completable {
        return Single.defer {
            // Remembers how many writes had completed when the sync started.
            val stamp = synchronized(this) { SyncStamp(completedWrites[type] ?: 0L, type) }
            single.map { result -> applyIfUnchanged(stamp) { storeSourceOfTruth(result) } }
        }.flatMapCompletable { applied ->
            when {
                applied -> Completable.complete()
                attempt + 1 < MAX_SYNC_ATTEMPTS -> awaitQuiet(type)
                    .andThen(guardRead(type, single, storeSourceOfTruth, attempt + 1))
                else -> Completable.fromAction(TrackingSyncGuardLambda2(this, type, 1))
            }
        }
    }

    /** Applies [store] only if no write is in flight and none completed since [stamp]. */
    private fun applyIfUnchanged(stamp: SyncStamp, store: () -> Unit): Boolean = synchronized(this) {
        val quiet = (inFlight[stamp.entityType] ?: 0) == 0
        if (quiet && (completedWrites[stamp.entityType] ?: 0L) == stamp.completedWrites) {
            store()
            true
        } else {
            false
        }
    }

    /** Completes at once when no write of [type] is in flight, else when the last one finishes. */
    private fun awaitQuiet(type: EntityType): Completable = Completable.defer {
        // The relay is subscribed before the count is read, so a last write finishing in between
        // is still seen.
        quietRelay.filter { it == type }.map { true }
            .mergeWith(Observable.fromCallable { synchronized(this) { (inFlight[type] ?: 0) == 0 } })
            .filter { it }
            .firstElement()
            .ignoreElement()
    }

    fun onMutationFinished(entityType: EntityType) {
        val becameQuiet: Boolean
        synchronized(this) {
            val previousCount = inFlight[entityType] ?: 0

            // A finish without a matching start is ignored, so the count never goes negative and
            // no completed write is recorded.
            if (previousCount <= 0) {
                return
            }
            inFlight[entityType] = previousCount - 1
            completedWrites[entityType] = (completedWrites[entityType] ?: 0L) + 1

            // A previous count of 1 means this finish brought the type to zero in flight.
            becameQuiet = previousCount == 1
        }
        // Emitted after the lock is released, so subscribers never run while holding this guard's
        // monitor.
        if (becameQuiet) {
            quietRelay.accept(entityType)
        }
    }

    @Synchronized
    fun onMutationStarted(entityType: EntityType) {
        inFlight[entityType] = (inFlight[entityType] ?: 0) + 1
    }

    private companion object {
        /** Lambda2 logs the discard after this many attempts. */
        const val MAX_SYNC_ATTEMPTS = 3
    }
}
