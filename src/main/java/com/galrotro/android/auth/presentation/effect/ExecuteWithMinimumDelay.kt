/*
 * Runs a suspend function and, if it finished in less than minDelay milliseconds, waits out the
 * rest before returning its result.
 */
package com.galrotro.android.auth.presentation.effect

import kotlinx.coroutines.delay

internal suspend inline fun <T> executeWithMinimumDelay(minDelay: Long, function: suspend () -> T): T {
    val start = System.nanoTime()
    val result = function()
    // Nanoseconds are divided down to whole milliseconds, dropping any remainder.
    val elapsed = (System.nanoTime() - start) / 1_000_000

    if (elapsed < minDelay) {
        delay(minDelay - elapsed)
    }

    return result
}
