package com.galrotro.android.tracking

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Completable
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
        val onSubscribe = TrackingSyncGuardLambda1(0, TrackingSyncGuardLambda0(this, entityType, 0))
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
}
