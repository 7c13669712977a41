/*
 * Gives sequential computation its own injectable type. By default, at most one coroutine at a
 * time runs on the shared default pool.
 */
package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher for sequential computation that cannot handle parallelism.
 * Backed by [Dispatchers.Default.limitedParallelism(1)] by default.
 */
interface NoParallelismComputationDispatcher : CoroutineContext {
    companion object {
        operator fun invoke(
            dispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1),
        ): NoParallelismComputationDispatcher {
            return Impl(dispatcher)
        }
    }

    /**
     * Delegates every context operation to the wrapped context, so passing the wrapper to `launch`
     * or `withContext` dispatches like the wrapped dispatcher.
     */
    private class Impl(
        private val coroutineContext: CoroutineContext,
    ) : NoParallelismComputationDispatcher, CoroutineContext by coroutineContext
}
