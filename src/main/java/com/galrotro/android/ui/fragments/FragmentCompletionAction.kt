/*
 * Maps each integer classId to a completion step for a different fragment, and runs that step when
 * the Rx Action fires. The target object is cast to whatever type its classId expects.
 */
package com.galrotro.android.ui.fragments

import io.reactivex.Observer
import io.reactivex.functions.Action

class FragmentCompletionAction(
    val target: Any,
    val classId: Int
) :
    Action {
    override fun run() {
        // A target whose type doesn't match its classId fails its cast with ClassCastException.
        // Any classId outside 0 to 5 falls through to the TrackingDashboardFragment branch.
        when (classId) {
            0 -> (target as SearchFragmentFileAction).invoke()
            1 -> {
                target as DiscoveryFragment
                target.discoveryController.notifySyncFinished()
            }
            2 -> {
                // The location picker's autocomplete location observer
                (target as Observer<*>).onComplete()
            }
            3 -> {
                target as LocationPickerFragment
                target.locationProgressHandler.setContent()
            }
            4 -> {
                target as TabbedEventsFragment
                // An empty tracked list picks content state 5, and any other list picks state 0.
                // For example, zero tracked events gives setContentState(5).
                if (target.trackedEventsList.isEmpty()) {
                    target.setContentState(5)
                } else {
                    target.setContentState(0)
                }
            }
            5 -> {
                target as TabbedPerformersFragment
                // This branch follows the same empty-or-not rule as the events case, but reads the
                // tracked performers list.
                if (target.trackedPerformersList.isEmpty()) {
                    target.setContentState(5)
                } else {
                    target.setContentState(0)
                }
            }
            else ->
                TrackingDashboardFragment.onRequestFinished(target as TrackingDashboardFragment)
        }
    }
}
