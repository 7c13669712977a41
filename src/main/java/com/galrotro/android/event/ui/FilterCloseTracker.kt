/*
 * Flow collector that records a sort-and-filter modal close in analytics for each Event it
 * receives.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventSortAndFilterModalClose
import kotlinx.coroutines.flow.FlowCollector

internal class FilterCloseTracker(
    private val fragment: MapboxUiEventFragment
) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        // The third argument is true only when the event has a map.
        fragment.eventAnalytics.actionTracker.track(
            TsmEventSortAndFilterModalClose(
                event.id,
                event.isGeneralAdmission,
                event.map != null ))
    }
}
