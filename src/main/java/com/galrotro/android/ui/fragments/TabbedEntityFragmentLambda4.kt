/*
 * Runs one of five actions on a captured object, chosen by classId. Id 0 tracks a fragment's
 * screen view, and 1 opens the autocomplete search for the tapped tracking page. Id 2 builds a
 * container view for a page, 3 pairs a click with the connection state, and any other id fills a
 * venue model with events. Ids 0 and 1 act only through their side effects and return Unit. The
 * others return a new value or the updated model.
 */
package com.galrotro.android.ui.fragments

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.rx.AdapterLinearLayoutOnItemClickObservable
import com.galrotro.android.ui.activities.TabbedTrackingActivity
import com.galrotro.android.ui.fragments.TabbedTrackingFragment
import com.galrotro.android.ui.views.model.venue.VenueWithEventsViewModel
import com.galrotro.api.model.TrackedEvent
import kotlin.jvm.functions.Function1

/**
 * Shared single-argument function over a [captured] value whose behaviour is selected by [classId].
 */
class TabbedEntityFragmentLambda4(
    private val classId: Byte,
    private val captured: Any
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (classId.toInt()) {
            0 -> {
                val fragment = captured as TabbedEntityFragment<*, *>
                // Makes the same track call as the visibleToUserRelay subscription in
                // TabbedEntityFragment.onResume.
                fragment.analytics.track(fragment.getTabbedScreenViewAction())
                Unit
            }

            1 -> {
                val fragment = captured as TabbedTrackingFragment
                val position = o as Int
                // The ordinal of entries[position] equals position, so positions 0, 1 and 2 open
                // the three searches. A position outside entries throws IndexOutOfBoundsException
                // before the when is reached.
                when (TabbedTrackingFragment.TrackingPage.entries[position].ordinal) {
                    0 -> {
                        (fragment.listener as TabbedTrackingFragment.Listener)
                            .activity
                            .showAutocompleteFragment(TabbedTrackingActivity.arch2TrackingSearch(1,
                                "EnableEventTracking"))
                    }

                    1 -> {
                        (fragment.listener as TabbedTrackingFragment.Listener)
                            .activity
                            .showAutocompleteFragment(TabbedTrackingActivity.arch2TrackingSearch(2,
                                "EnablePerformerTracking"))
                    }

                    2 -> {
                        (fragment.listener as TabbedTrackingFragment.Listener)
                            .activity
                            .showAutocompleteFragment(TabbedTrackingActivity.arch2TrackingSearch(3,
                                "EnableVenueTracking"))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            2 -> {
                val context = o as Context
                val view: View = FragmentContainerView(context)
                    .apply {
                        // The container takes the page's containerId, so a fragment added under
                        // that id is placed in this view.
                        id = (captured as TabbedTrackingFragment.TrackingPage).containerId
                    }
                view
            }

            3 -> {
                val networkStatus = o as NetworkStatus
                (captured as AdapterLinearLayoutOnItemClickObservable.OnItemClick) to networkStatus.isConnected
            }

            else -> {
                val events = o as List<TrackedEvent>
                (captured as VenueWithEventsViewModel)
                    .apply {
                        with(upcomingEvents) {
                            // The list is cleared before the new events are added, so repeated
                            // calls replace the events instead of appending to them.
                            clear()
                            addAll(events)
                        }
                        // The !! throws if the venue has no stats. An eventCount of 10 or fewer
                        // hides the see-more item. For 11 or more the flag keeps its earlier
                        // value, because it is never set back to false here.
                        if (trackedVenue.venue.stats!!.eventCount <= 10) {
                            hideSeeMoreEventsItem = true
                        }
                    }
            }
        }
    }
}
