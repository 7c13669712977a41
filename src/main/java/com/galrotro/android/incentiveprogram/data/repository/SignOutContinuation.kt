/*
 * Keeps the mutex and step label of a suspended signOut call, and re-enters signOut with itself as
 * the continuation when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.signOut].
 */
internal class SignOutContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var mutex: MutexImpl? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
        // signOut takes only this continuation, so the held mutex is carried in the mutex field
        // across suspension.
        return impl.signOut(this)
    }
}
