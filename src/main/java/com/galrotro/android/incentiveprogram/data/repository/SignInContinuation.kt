/*
 * Keeps the user id, mutex and step label of a suspended signIn call, and re-enters signIn with
 * itself as the continuation when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.signIn].
 */
internal class SignInContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var userId: String? = null
    var mutex: MutexImpl? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
        // The null user id argument means a resumed run depends on the userId field saved here.
        return impl.signIn(null, this)
    }
}
