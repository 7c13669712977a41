/*
 * Keeps the interval, mutex, force flag and step label of a suspended refresh call, and re-enters
 * refresh with itself as the continuation each time it is resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.refresh].
 */
internal class RefreshContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var interval: Duration? = null
    var mutex: MutexImpl? = null
    var force: Boolean = false
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit keeps the saved step in the lower bits.
        this.label = this.label or Int.MIN_VALUE
        val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
        // refresh receives a null interval and force=false here, so the values that matter are the
        // interval and force fields held by this object.
        return impl.refresh(null, false, this)
    }
}
