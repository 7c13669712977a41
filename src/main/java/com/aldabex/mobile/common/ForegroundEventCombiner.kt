/*
 * Publishes each combined foreground state and lifecycle event pair into
 * ForegroundMonitor.flowState.
 */
package com.aldabex.mobile.common

internal object ForegroundEventCombiner {
    suspend fun combine(state: ForegroundState, event: ActivityLifeCycleEvent) =
            ForegroundMonitor.flowState.emit(state to event)
}
