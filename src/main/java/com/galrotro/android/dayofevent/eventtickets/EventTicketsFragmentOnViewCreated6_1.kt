/*
 * Callback for the notification permission modal that records a nag-show event through the
 * fragment's analytics tracker.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.java.tracker.TsmUserNotificationNagShow

internal class EventTicketsFragmentOnViewCreated6_1(private val fragment: EventTicketsFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.analytics.track(TsmUserNotificationNagShow())
    }
}
