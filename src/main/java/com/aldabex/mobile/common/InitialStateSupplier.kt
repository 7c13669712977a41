/*
 * Builds the starting value of ForegroundMonitor.flowState from the two listenables' current
 * values; !! throws if either value is null.
 */
package com.aldabex.mobile.common

import kotlinx.coroutines.flow.MutableStateFlow

object InitialStateSupplier : () -> MutableStateFlow<Pair<ForegroundState, ActivityLifeCycleEvent>> {
    override fun invoke() = MutableStateFlow(
            ForegroundMonitor.foregroundStateListenable.value!! to
            ForegroundMonitor.activityLifeCycleEventListenable.value!!
    )
}
