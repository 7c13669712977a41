package com.galrotro.coroutines.core

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatcher for work that must run on the main (UI) thread.
 * Backed by [Dispatchers.Main] by default.
 */
interface MainDispatcher : CoroutineContext {
    companion object {
        operator fun invoke(dispatcher: CoroutineDispatcher = Dispatchers.Main): MainDispatcher {
            return Impl(dispatcher)
        }
    }

    /**
     * Every CoroutineContext operation goes to the wrapped dispatcher, so this can be passed
     * straight to withContext or launch.
     */
    private class Impl(
        private val coroutineDispatcher: CoroutineContext,
    ) : MainDispatcher, CoroutineContext by coroutineDispatcher
}
