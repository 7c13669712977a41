/*
 * Collector that records a listings-error analytics event, tagged with the given event's id,
 * whenever an ERROR request state is emitted.
 */
package com.galrotro.android.event.ui

import com.galrotro.api.model.request.RequestState
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventListingsError
import kotlinx.coroutines.flow.FlowCollector

internal class ListingRequestErrorCollector(
    private val fragment: MapboxUiEventFragment,
    private val event: Event
) : FlowCollector<RequestState> {

    override suspend fun emit(value: RequestState) {
        // Every other state is ignored, and each ERROR emission, repeated or not, is tracked once.
        if (value == RequestState.ERROR) {
            fragment.eventAnalytics.actionTracker.track(
                TsmEventListingsError(
                    event.id
                )
            )
        }
    }
}
