package com.galrotro.android.analytics

import com.galrotro.java.tracker.ActionTracker

/**
 * Adds purchase tracking to ActionTracker; trackers that ignore purchases keep the empty default.
 */
interface AndroidTracker : ActionTracker {
    fun trackPurchase(trackedPurchase: TrackedPurchase) {
    }
}
