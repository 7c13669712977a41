/*
 * Wipes stored state on sign-out as a launchable suspend lambda that runs to completion in one
 * call. It casts the cache and snapshot store to their SharedPreferences implementations. It
 * clears the cache's preferences when they hold a user_id key, then goes through every snapshot
 * Kind and clears each per-kind preferences file that holds user_id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the cached status and every snapshot kind whose preferences hold a user id.
 */
internal class SignOutClearer(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SignOutClearer(impl, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as SignOutClearer).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.getOrThrow()
        val cache = impl.cache as IncentiveProgramStatusCache.SharedPreferencesImpl
        // clear removes every key in the file, not only user_id. A file without user_id is left as
        // it is.
        if (cache.sharedPreferences.contains("user_id")) {
            val editor = cache.sharedPreferences.edit()
            editor.clear()
            // apply updates memory at once but writes to disk in the background, so the data may
            // not yet be persisted when this returns.
            editor.apply()
        }
        val snapshotStore = impl.snapshotStore as IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl
        // getValue throws NoSuchElementException if any Kind is missing from the map, so every
        // Kind needs an entry there.
        IncentiveProgramStatusSnapshotStore.Kind.entries
            .map { kind -> snapshotStore.sharedPreferences.getValue(kind).value }
            .filter { it.contains("user_id") }
            .forEach { snapshot ->
                val editor = snapshot.edit()
                editor.clear()
                editor.apply()
            }
        return Unit
    }
}
