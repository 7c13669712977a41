/*
 * Keeps the emitted value and step label of a suspended StartCollector.emit call, and re-enters
 * emit with itself as the continuation when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.StartCollector.emit].
 */
internal class StartCollectorEmitContinuation(
    private val collector: IncentiveProgramRepositoryImpl.StartCollector,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var value: String? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // emit receives null, so a resumed run relies on the value field saved here.
        return collector.emit(null, this)
    }
}
