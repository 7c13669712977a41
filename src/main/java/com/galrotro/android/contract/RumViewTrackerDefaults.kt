/*
 * Global, replaceable tracker slot, volatile across threads, starting as the no-op tracker.
 */
package com.galrotro.android.contract

object RumViewTrackerDefaults {
    @Volatile
    var rumViewTracker: RumViewTracker = RumViewTracker.NoOp
}
