/*
 * Listener interface with one no-argument callback, called once a tracker action has been tracked.
 */
package com.galrotro.android.analytics

interface TrackerActionTrackedListener {
    fun onActionTracked()
}
