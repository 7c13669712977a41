package com.galrotro.tracking.data.bridging

import com.galrotro.android.dayofevent.tracking.TrackingItem

/**
 * What a logged-out user tracked, kept to be tracked after logging in.
 */
interface LoggedOutTracking {
    val events: MutableSet<TrackingItem.Event>
}
