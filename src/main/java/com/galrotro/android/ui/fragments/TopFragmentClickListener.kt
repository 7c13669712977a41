/*
 * Runs one of several click actions on a fragment, picked by classId: 0 forwards to the fragment's
 * navigation click, 1 puts the last untracked event back into a TabbedEventsFragment, 2 re-tracks
 * the last untracked performer in a TabbedPerformersFragment, and any other value reloads upcoming
 * events for a TabbedVenuesFragment. The fragment must have the type that matches classId, or the
 * cast throws ClassCastException.
 */
package com.galrotro.android.ui.fragments

import android.view.View
import com.galrotro.android.auth.AuthControllerImpl

/**
 * classId is fixed at construction, so each listener instance always runs the same branch.
 */
class TopFragmentClickListener(
    val fragment: TopFragment<*, *>,
    val classId: Byte,
) : View.OnClickListener
{

    override fun onClick(view: View)
    {
        when (classId)
        {
            0.toByte() -> fragment.onNavigationClick()
            1.toByte() -> (fragment as TabbedEventsFragment).apply {
                val trackedEvents = trackedEventsList
                val unTracked = lastRemovedIndexAndEvent
                // An index equal to the list size is allowed and appends at the end (list of 3,
                // index 3 inserts last). A larger index is skipped, because add would throw
                // IndexOutOfBoundsException.
                if (unTracked != null
                    && unTracked.first <= trackedEvents.size
                ) {
                    val index = unTracked.first
                    val trackedEvent = unTracked.second

                    onEventTrackedChangedListener.onTrackedChanged(trackedEvent, true)

                    trackedEvents.add(index, trackedEvent)
                    adapter.notifyItemInserted(index)
                }

                // This is cleared whether or not the restore ran, so a second click leaves the
                // list alone.
                lastRemovedIndexAndEvent = null
                if ((authController as AuthControllerImpl).isLoggedIn && adapter.items.size > 0) {
                    // 0 is the content state
                    binding.multistateview.apply { setContentState(0) }
                }
            }
            2.toByte() -> (fragment as TabbedPerformersFragment).apply {
                val unTracked = lastRemovedIndexAndPerformer
                val trackedPerformers = trackedPerformersList
                if (unTracked != null
                    && unTracked.first <= trackedPerformers.size
                ) {
                    // This branch only notifies the listener and does not change the list itself.
                    onPerformerTrackedChangedListener.onTrackedChanged(unTracked.second, true)
                }

                lastRemovedIndexAndPerformer = null
                if (trackedPerformers.isEmpty()) {
                    setContentState(5)
                } else {
                    setContentState(0)
                }
            }
            else -> (fragment as TabbedVenuesFragment).apply {
                loadTenUpcomingEventsForEachVenue()
            }
        }
    }
}
