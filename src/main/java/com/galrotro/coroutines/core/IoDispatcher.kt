package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher for IO-intensive work, such as network or disk operations.
 * Backed by [Dispatchers.IO] by default.
 */
interface IoDispatcher : CoroutineContext {
    companion object {
        operator fun invoke(dispatcher: CoroutineDispatcher = Dispatchers.IO): IoDispatcher {
            return Impl(dispatcher)
        }
    }

    /**
     * Every CoroutineContext operation goes to the wrapped dispatcher, so this can be passed
     * straight to withContext or launch.
     */
    private class Impl(
        private val coroutineDispatcher: CoroutineContext,
    ) : IoDispatcher, CoroutineContext by coroutineDispatcher
}
