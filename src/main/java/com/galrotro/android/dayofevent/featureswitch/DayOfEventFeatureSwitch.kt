package com.galrotro.android.dayofevent.featureswitch

import io.reactivex.Single

/**
 * Day-of-event feature switches, read from the experiment assignments.
 */
interface DayOfEventFeatureSwitch {
    /** Whether event tickets may show as a ticket stack (the ShowTicketStack flag). */
    val isTicketStackEnabled: Single<Boolean>
}
