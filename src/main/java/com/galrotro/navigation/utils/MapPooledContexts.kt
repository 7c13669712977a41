/*
 * Maps each emitted observer to transform's result on its activity, waiting until that activity is
 * resumed.
 */
package com.galrotro.navigation.utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * A null observer gives null from awaitContextReady and is dropped; a non-null one holds further
 * emissions until its relay reads true.
 */
internal fun <C, T> Flow<ContextPoolLifecycleAwareScheduler.PooledContextObserver<C>?>.mapPooledContexts(
        transform: suspend (Context) -> T
): Flow<T> where C : Context, C : LifecycleOwner =
        map { awaitContextReady(it) }
                .filterNotNull()
                .map { transform(it) }
