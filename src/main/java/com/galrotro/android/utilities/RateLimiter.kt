package com.galrotro.android.utilities

import android.os.SystemClock

/**
 * Runs [action] on [request], at most once per [minIntervalMillis]; requests in between are dropped.
 */
class RateLimiter @JvmOverloads constructor(
    private val action: () -> Unit,
    private val minIntervalMillis: Long = DEFAULT_INTERVAL_MILLIS,
) {
    private var lastRunAt: Long? = null

    /**
     * @return true if the action ran.
     */
    fun request(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastRunAt
        if (last != null && now - last < minIntervalMillis) {
            return false
        }
        lastRunAt = now
        action()
        return true
    }

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 2_000L
    }
}
