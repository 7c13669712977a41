package com.galrotro.navigation.utils

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Runs a given code block on the main thread with the focused activity once one is available
 * and returns the block's result.
 */
class GlobalContextPoolLifecycleAwareScheduler(
    private val scheduler: ContextPoolLifecycleAwareScheduler<FragmentActivity, *>
) {

    /**
     * Suspends until the focused reference yields a live activity; null entries are skipped. block
     * runs on Main, and first() then cancels collection and returns its result.
     */
    suspend fun <T> post(block: suspend (activity: FragmentActivity) -> T): T =
        scheduler
            .focusedObserverFlow
            .mapLatest { awaitContextReady(it) }
            .filterNotNull()
            .map { block(it) }
            .flowOn(Dispatchers.Main)
            .first()
}
