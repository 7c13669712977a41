package com.galrotro.android.datadog

import com.datadog.android.rum.RumMonitor
import com.galrotro.android.contract.RumViewName
import com.galrotro.android.contract.RumViewTracker

class DatadogRumViewTracker(
    private val rumMonitor: RumMonitor,
    private val resumedScreens: ResumedRumScreens,
) : RumViewTracker {

    /**
     * Insertion-ordered so "last shown" is the last entry. Invariant: the top
     * entry is always the current Datadog view.
     */
    private val shownViews = mutableMapOf<Any, RumViewName>()

    override fun startView(view: Any?, name: RumViewName?) {
        if (view == null || name == null) return
        // Removing first moves a restarted view to the end; a plain put would keep its old
        // position.
        shownViews.remove(view)
        shownViews[view] = name
        rumMonitor.startView(key = view, name = name.value)
    }

    override fun stopView(view: Any?, resumePrevious: Boolean) {
        if (view == null) return
        // Computed before removal, while the view can still be the last entry.
        val wasTop = shownViews.keys.lastOrNull() == view
        // Unknown or non-top views are just dropped; only the current Datadog view is stopped.
        if (shownViews.remove(view) == null || !wasTop) return
        rumMonitor.stopView(key = view)
        if (!resumePrevious) return

        // Resume the most recently shown view that is still tracked.
        shownViews.entries.lastOrNull()?.let { resumed ->
            rumMonitor.startView(key = resumed.key, name = resumed.value.value)
            // Returns from stopView itself, skipping the resumed-screen fallback.
            return
        }

        // No tracked view is left, so fall back to the last resumed screen.
        resumedScreens.resumed.lastOrNull()?.let { lastManagedViewOnScreen ->
            rumMonitor.startView(
                key = lastManagedViewOnScreen,
                name = lastManagedViewOnScreen.rumViewName.value,
            )
        }
    }
}
