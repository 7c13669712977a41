/*
 * Flow collector that records a listings sort in analytics for each Event it receives, using the
 * sort method and UI origin fixed at construction.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsSort
import kotlinx.coroutines.flow.FlowCollector

internal class ListingSortTracker(
    private val fragment: MapboxUiEventFragment,
    private val sortMethod: ListingSortMethod,
    private val uiOrigin: TsmEnumEventListingsUiOrigin
) : FlowCollector<Event> {
    /**
     * Each emitted event sends one track call, with the sort method passed as its serializedName.
     */
    override suspend fun emit(value: Event) {
        // Track the chosen sort for the emitted event
            fragment.eventAnalytics.actionTracker.track(
                TsmEventListingsSort(
                    value.id,
                    sortMethod.serializedName,
                    uiOrigin ))
    }
}
