package com.galrotro.java.tracker

/**
 * Receives a [TrackerAction] and sends it on to wherever analytics go.
 */
interface ActionTracker {
    fun track(action: TrackerAction)
}
