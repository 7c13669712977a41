/*
 * Holds the suspended state of precheckPurchase_1tNH1kY: the event id, taxonomy ids, mutex and
 * step label. On each resume it stores the result and re-enters that method with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

/**
 * Outer wrapper for [IncentiveProgramRepositoryImpl.precheckPurchase_1tNH1kY].
 */
internal class PrecheckPurchaseContinuation(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var eventId: String? = null
    var eventTaxonomyIds: ArrayList<*>? = null
    var mutex: MutexImpl? = null
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so the saved step stays readable in the
        // lower bits.
        this.label = this.label or Int.MIN_VALUE
        // Both arguments are passed as null, so a resumed run depends on the values kept in this
        // object's fields.
        return impl.precheckPurchase_1tNH1kY(null, null, this)
    }
}
