/*
 * Turns a TrackingError into its general message text, resolved with the fragment's context;
 * requireContext throws if the fragment is not attached.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.android.dayofevent.tracking.TrackingError

internal class EventTicketsFragmentSubscribe18(private val eventTicketsFragment: EventTicketsFragment) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        (p1 as TrackingError).let { trackingError ->
            return trackingError.getGeneralTrackingErrorMessage(eventTicketsFragment.requireContext())
        }
    }
}
