package com.galrotro.android.dayofevent.featureswitch

import io.reactivex.Single

/**
 * Day-of-event feature switches, read from the experiment assignments.
 */
interface DayOfEventFeatureSwitch {
    /** Whether event tickets may show as a ticket stack (the ShowTicketStack flag). */
    val isTicketStackEnabled: Single<Boolean>

    /** Whether events can be tracked from day-of-event rows; the generic list reads it before showing its heart. */
    val supportsEventTracking: Boolean
        get() = true

    /** Whether bulk listing may offer smart pricing; each event's available pricing strategies still decide. */
    fun isSmartPricingEnabled(): Boolean = true
}
