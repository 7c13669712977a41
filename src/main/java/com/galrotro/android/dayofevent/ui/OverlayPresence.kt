package com.galrotro.android.dayofevent.ui

import dev.zacsweers.metro.Provider

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks whether any overlay is currently visible above the day-of-event content —
 * a Compose overlay *or* a fragment overlay. [isActive] is set to `compose || fragment`
 * on each [recompute].
 */
class OverlayPresence {
    val fragmentOverlayActive = MutableStateFlow(false)
    val composeOverlayActive = MutableStateFlow(false)
    val isActive = MutableStateFlow(false)

    /**
     * isActive never updates on its own; call this after every write to either overlay flow.
     */
    fun recompute() {
        isActive.value = composeOverlayActive.value || fragmentOverlayActive.value
    }

    @Deprecated("")
    object MetroFactory : Provider<OverlayPresence> {
        /**
         * Returns a new instance on every call.
         */
        override operator fun invoke(): OverlayPresence {
            return OverlayPresence()
        }
    }
}
