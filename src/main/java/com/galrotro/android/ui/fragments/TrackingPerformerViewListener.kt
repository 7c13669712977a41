/*
 * Connects a row's TrackingPerformerView.Listener to the performers page: it keeps the fragment,
 * view and adapter, and passes each tracking toggle on to the adapter's listener.
 */
package com.galrotro.android.ui.fragments

import com.galrotro.android.adapters.TabbedPerformersAdapter
import com.galrotro.android.ui.views.tracking.TrackingPerformerView
import com.galrotro.api.model.TrackedPerformer

class TrackingPerformerViewListener(
    val fragment: TabbedPerformersFragment,
    val view: TrackingPerformerView,
    val adapter: TabbedPerformersAdapter<TrackingPerformerView>,
) : TrackingPerformerView.Listener {
    /** The adapter's tracking listener (the performers page) handles the change. */
    override fun onTrackedChanged(performer: TrackedPerformer, isTracked: Boolean) {
        adapter.onPerformerTrackedChangedListener.onTrackedChanged(performer, isTracked)
    }
}
