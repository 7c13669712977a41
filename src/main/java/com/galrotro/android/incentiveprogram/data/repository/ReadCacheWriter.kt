/*
 * Saves one fetched status response to the status cache as a two-argument suspend lambda that can
 * be launched in a coroutine scope. invoke builds a fresh copy through create, carrying the same
 * repository, user id and response, and runs it at once with a successful Unit result. The body
 * has no suspension point, so it finishes within that single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the fetched status response for [userId] to the cache.
 */
internal class ReadCacheWriter(
    private val impl: IncentiveProgramRepositoryImpl,
    private val userId: String,
    private val response: IncentiveProgramStatusResponse,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ReadCacheWriter(impl, userId, response, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ReadCacheWriter).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        // A failed start result is rethrown here, before anything is written.
        result.getOrThrow()
        // The entry is always keyed with the fixed program key "hoops_2026", whatever the response
        // holds.
        impl.cache.save(
            IncentiveProgramStatusCache.Entry(
                userId,
                IncentiveProgramKey("hoops_2026"),
                response,
            ),
        )
        return Unit
    }
}
