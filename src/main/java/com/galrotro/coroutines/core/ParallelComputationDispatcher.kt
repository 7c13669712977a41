package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher for CPU-intensive work that can be parallelized.
 * Backed by [Dispatchers.Default] by default.
 */
interface ParallelComputationDispatcher : CoroutineContext {
    companion object {
        operator fun invoke(dispatcher: CoroutineDispatcher = Dispatchers.Default): ParallelComputationDispatcher {
            return Impl(dispatcher)
        }
    }

    /**
     * A distinct type for injection that still behaves exactly as the wrapped dispatcher when used
     * as a coroutine context.
     */
    private class Impl(
        private val coroutineDispatcher: CoroutineContext,
    ) : ParallelComputationDispatcher, CoroutineContext by coroutineDispatcher
}
