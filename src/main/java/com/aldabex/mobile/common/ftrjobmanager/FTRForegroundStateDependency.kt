/*
 * Waits for the app to reach the background state and then always reports true; params are
 * ignored.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class FTRForegroundStateDependency : Dependable {

    override fun getIdentifier(): String {
        return "foreground_state_dependency"
    }

    override suspend fun isSatisfied(params: MutableMap<String, Any?>): Boolean {
        // Only the first pair component is watched, and the call suspends until it equals
        // ON_BACKGROUND.
        ForegroundMonitor.flowState
            .map { it.first }
            .distinctUntilChanged()
            .first { it ->
                it == ForegroundState.ON_BACKGROUND
            }

        return true
    }
}
