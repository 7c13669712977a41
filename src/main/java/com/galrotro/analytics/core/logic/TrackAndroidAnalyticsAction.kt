/*
 * Use case for analytics tracking that callers invoke like a function; Impl hands each action,
 * unchanged and at once, to the injected repository.
 */
package com.galrotro.analytics.core.logic

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.analytics.core.repository.AndroidAnalyticsActionRepository

/**
 * Tracks one Android analytics action.
 */
interface TrackAndroidAnalyticsAction {
    /**
     * Declared as operator so a caller can write track(action) on an instance.
     */
    operator fun invoke(action: AnalyticsAction)

    class Impl(
        private val repository: AndroidAnalyticsActionRepository,
    ) : TrackAndroidAnalyticsAction {
        override fun invoke(action: AnalyticsAction) {
            repository.track(action)
        }
    }
}
