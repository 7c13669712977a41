package com.galrotro.android.ui.interfaces

import com.galrotro.api.model.TrackedEvent

/**
 * Told when the user toggles an event's tracking heart.
 */
interface OnEventTrackedChangedListener {
    /**
     * Returns whether the change went through; false leaves the heart as it was (a logged-out
     * user is sent to log in instead).
     */
    fun onTrackedChanged(event: TrackedEvent, isTracked: Boolean): Boolean
}
