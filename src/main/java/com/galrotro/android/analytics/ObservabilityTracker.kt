/*
 * Forwards each action's name and properties to the default observability reporter, discarding any
 * Throwable so tracking never throws to the caller.
 */
package com.galrotro.android.analytics

import com.galrotro.android.contract.ObservabilityReporterDefaults
import com.galrotro.java.tracker.TrackerAction

class ObservabilityTracker : AndroidTracker {
    override fun track(action: TrackerAction) {
        try {
            ObservabilityReporterDefaults
                .observabilityReporter
                .addAction(action.actionName, action.buildEventProperties())
        } catch (error: Throwable) {
            // do nothing
        }
    }
}
