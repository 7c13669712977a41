/*
 * Keeps the suspended state of the repository's read call: user id, response, status, mutex and
 * step label. Each resume stores the result and re-enters read with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.read].
 */
internal class ReadContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var userId: String? = null
    var response: IncentiveProgramStatusResponse? = null
    var status: IncentiveProgramStatus? = null
    var mutex: MutexImpl? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit is set, so the saved step survives in the lower bits.
        this.label = this.label or Int.MIN_VALUE
        val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
        // read is given null for its argument, so a resumed run has to rely on the fields stored
        // here rather than on the original parameter.
        return impl.read(null, this)
    }
}
