/*
 * Runs the repository's precheck for one checkout's event as a two-argument suspend lambda that
 * can be launched in a coroutine scope. invoke builds a fresh copy through create and starts it
 * with a successful Unit result. invokeSuspend reads the event id and taxonomy ids from the
 * checkout, saves step 1, then starts impl.precheck with itself as the continuation. If that call
 * suspends, a later resume comes back in at step 1, where only the result is checked before Unit
 * is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import java.time.Duration
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Launched action that runs [IncentiveProgramRepositoryImpl.precheck_1tNH1kY] for the
 * checkout's event.
 */
internal class PrecheckLockedAction(
    private val impl: IncentiveProgramRepositoryImpl,
    private val checkout: IncentiveProgramRepositoryImpl.Checkout,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PrecheckLockedAction(impl, checkout, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as PrecheckLockedAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        // 0: first run, 1: resumed after the precheck call suspended
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            // getOrThrow rethrows any failure from the precheck here, so the lambda fails instead
            // of returning Unit.
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val eventId = checkout.eventId
            val eventTaxonomyIds = checkout.eventTaxonomyIds
            // The step is saved before the call, so a resume after suspension takes the branch
            // above instead of starting the precheck a second time.
            this.label = 1
            val duration: Duration = IncentiveProgramRepositoryImpl.MINIMUM_INTERVAL
            // When precheck suspends, the COROUTINE_SUSPENDED marker is handed up to the caller;
            // otherwise control falls through and Unit is returned in the same call.
            if (suspend { impl.precheck(eventId, eventTaxonomyIds) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === singletons) return singletons
        }
        return Unit
    }
}
