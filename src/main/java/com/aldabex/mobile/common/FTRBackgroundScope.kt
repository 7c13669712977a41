/*
 * Supplies coroutine scopes: one shared scope on the default dispatcher, and on each call a scope
 * bound to its own named thread.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors

/**
 * The SupervisorJob keeps one failed child from cancelling its siblings.
 */
val backgroundCoroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + FTRCoroutineExceptionHandler()
)

/**
 * Coroutines in the returned scope run one at a time on a single thread; the executor closes only
 * when the passed job completes, so the caller must complete or cancel it to free the thread.
 */
fun serialScope(name: String, supervisorJob: Job) = Executors.newSingleThreadExecutor(NamedThreadFactory(name))
        .asCoroutineDispatcher()
        .let { dispatcher ->
            supervisorJob.invokeOnCompletion { dispatcher.close() }
            CoroutineScope(
                dispatcher + supervisorJob + FTRCoroutineExceptionHandler()
            )
        }
