package com.galrotro.contract.navigation

import android.app.Activity
import com.galrotro.domain.common.model.event.Event

/**
 * Implemented by whatever can open a share sheet for a given event.
 */
interface EventShareNavigable {
    /**
     * Opens the share sheet for [event] once an activity is available.
     */
    fun showEventShareSheet(event: Event)

    /**
     * The same as [showEventShareSheet], under the name the newer screens call.
     */
    fun shareEvent(event: Event): Unit = showEventShareSheet(event)

    /**
     * Opens the share sheet for [event] from [activity] at once.
     */
    fun shareEvent(activity: Activity, event: Event)
}
