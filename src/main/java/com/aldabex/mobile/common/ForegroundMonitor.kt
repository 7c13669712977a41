/*
 * Tracks whether the app is in the foreground together with the latest activity lifecycle event,
 * merging two listenables into one state flow of pairs on the background scope.
 */
package com.aldabex.mobile.common

import android.app.Activity
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import java.lang.ref.WeakReference

object ForegroundMonitor {
    @JvmField
    val foregroundStateListenable = MutableListenable(
            ForegroundState.ON_FOREGROUND
    )

    @JvmField
    val activityLifeCycleEventListenable = MutableListenable(
            ActivityLifeCycleEvent(
                    ActivityLifeCycleState.ON_DESTROYED,
                    WeakReference<Activity>(null),
                    null
            )
    )



    /**
     * Created on first access from the listenables' current values; the default synchronized lazy
     * mode yields one flow instance even if the combiner and a reader race.
     */
    val flowState by lazy(InitialStateSupplier)

    init {
        val foreground = channelFlow { listenToChanges(foregroundStateListenable) }
        val states = channelFlow { listenToChanges(activityLifeCycleEventListenable) }

        // combine waits until both flows have emitted once, then emits again on every later change
        // from either one.
        foreground
                .combine(states, ForegroundEventCombiner::combine)
                .launchIn(backgroundCoroutineScope)
    }
}
