/*
 * Keeps the snapshot entry and step label for a suspended recordCompletion call, and re-enters
 * that method with itself as the continuation each time it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.recordCompletion].
 */
internal class RecordCompletionContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var entry: IncentiveProgramStatusSnapshotStore.Entry? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit is ORed in, which leaves the saved step intact in the lower bits.
        this.label = this.label or Int.MIN_VALUE
        val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
        // recordCompletion takes only this continuation, so the pending entry lives in the entry
        // field between resumes.
        return impl.recordCompletion(this)
    }
}
