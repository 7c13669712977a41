/*
 * Loads stored sign-in state in a single step and returns a Triple of the cached status entry, the
 * dismissal snapshot and the completion snapshot, in that order. It casts the repository's cache
 * and snapshot store to their SharedPreferences implementations and reads the cache's raw keys
 * directly. The body never suspends, so invoke returns the Triple from the same call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.galrotro.android.incentiveprogram.data.repository

import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramKey
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramStatusResponse
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusCache
import com.galrotro.android.incentiveprogram.data.store.IncentiveProgramStatusSnapshotStore
import kotlin.Result
import kotlin.Triple
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Reads the cached status entry and the dismissal and completion snapshots. */
internal class SignInSnapshotReader(
    private val impl: IncentiveProgramRepositoryImpl,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Triple<IncentiveProgramStatusCache.Entry?, IncentiveProgramStatusSnapshotStore.Entry?, IncentiveProgramStatusSnapshotStore.Entry?>>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SignInSnapshotReader(impl, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Triple<IncentiveProgramStatusCache.Entry?, IncentiveProgramStatusSnapshotStore.Entry?, IncentiveProgramStatusSnapshotStore.Entry?>>,
    ): Any? = (create(p1, p2) as SignInSnapshotReader).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        result.getOrThrow()
        // Both casts throw ClassCastException if the repository holds any other cache or snapshot
        // store implementation.
        val cache = impl.cache as IncentiveProgramStatusCache.SharedPreferencesImpl
        val snapshotStore = impl.snapshotStore as IncentiveProgramStatusSnapshotStore.SharedPreferencesImpl
        // The cached entry is only used when all its parts are present and the response decodes.
        var entry: IncentiveProgramStatusCache.Entry? = null
        // The keys are checked in turn: user_id, then program_key, then response. A missing key at
        // any level leaves entry as null.
        val userId = cache.sharedPreferences.getString("user_id", null)
        if (userId != null) {
            val programKey = cache.sharedPreferences.getString("program_key", null)
            if (programKey != null) {
                val responseJson = cache.sharedPreferences.getString("response", null)
                if (responseJson != null) {
                    // runCatching swallows any decoding exception, so corrupt JSON produces a null
                    // entry rather than a failure of the whole read.
                    val response = runCatching {
                        cache.json.decodeFromString(IncentiveProgramStatusResponse.serializer(), responseJson)
                    }.getOrNull()
                    if (response != null) {
                        // The key is rebuilt from the stored string. For example, a cache written
                        // by ReadCacheWriter gives IncentiveProgramKey("hoops_2026").
                        entry = IncentiveProgramStatusCache.Entry(userId, IncentiveProgramKey(programKey), response)
                    }
                }
            }
        }
        // Both snapshots are read even when the cache entry is null, so callers can get snapshots
        // without a cached status.
        return Triple(
            entry,
            snapshotStore.read(IncentiveProgramStatusSnapshotStore.Kind.Dismissal),
            snapshotStore.read(IncentiveProgramStatusSnapshotStore.Kind.Completion),
        )
    }
}
