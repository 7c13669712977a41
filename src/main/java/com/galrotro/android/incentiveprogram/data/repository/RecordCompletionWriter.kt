/*
 * Writes one completion snapshot through the repository's snapshot store as a two-argument suspend
 * lambda that can be launched in a coroutine scope. invoke makes a fresh copy through create and
 * runs it at once with a successful Unit result. The body never suspends, so it returns Unit
 * within that same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Writes [entry] as the completion snapshot. */
internal class RecordCompletionWriter(
    private val impl: IncentiveProgramRepositoryImpl,
    private val entry: IncentiveProgramStatusSnapshotStore.Entry,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RecordCompletionWriter(impl, entry, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RecordCompletionWriter).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed start result is rethrown, so in that case nothing is saved.
        result.getOrThrow()
        // The write goes only to the completion snapshot; dismissal snapshots are not touched
        // here.
        impl.snapshotStore.saveCompletion(entry)
        return Unit
    }
}
