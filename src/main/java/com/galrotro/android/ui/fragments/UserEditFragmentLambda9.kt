/*
 * One Function1 covers several mappings and picks one by classId. Case 0 pairs the Uri with the
 * captured Intent, case 1 pairs the item click with the connectivity flag, case 2 records a tabbed
 * screen view, and any other id refreshes the captured venue model.
 */
package com.galrotro.android.ui.fragments

import android.content.Intent
import android.net.Uri
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.rx.AdapterLinearLayoutOnItemClickObservable
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.api.model.TrackedEvent

public class UserEditFragmentLambda9(
  private val captured: Any?,
  private val classId: Int,
) : Function1<Any?, Any?> {
  public override operator fun invoke(p1: Any?): Any? {
    when (classId) {
      0 -> return Pair(p1 as Uri, (captured as Intent))
      1 -> {
        val isConnected = (p1 as NetworkStatus).isConnected
        return Pair((captured as
            AdapterLinearLayoutOnItemClickObservable.OnItemClick), isConnected)
      }
      2 -> {
        p1 as Unit
        val fragment = captured as TabbedEntityFragment<*, *>
        fragment.analytics.track(fragment.getTabbedScreenViewAction())
        return Unit
      }
      else -> {
        // Clearing before addAll replaces the upcoming events rather than appending to them.
        val events = p1 as List<TrackedEvent>
        (captured as VenueWithEventsViewModel).upcomingEvents.clear()
        (captured as VenueWithEventsViewModel).upcomingEvents.addAll(events)
        // The "see more" item is hidden when the venue has at most 10 events, for example 8, and
        // left unchanged for 11.
        if (((captured as VenueWithEventsViewModel).trackedVenue.venue.stats!!.eventCount <= 10)) {
          (captured as VenueWithEventsViewModel).hideSeeMoreEventsItem =
              true
        }

        return (captured as VenueWithEventsViewModel)
      }
    }
  }
}
