/*
 * Turns each upstream pair of sort method and event into listing comparators by collecting the
 * upstream through a SortComparatorCollector built from the downstream collector and the
 * controller.
 */
package com.galrotro.android.listings.core

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.domain.common.model.listings.Listing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortComparatorMappedFlow(
    private val upstream: Flow<Pair<ListingSortMethod, Event>>,
    private val controller: ListingFiltersControllerImpl,
) : Flow<Comparator<Listing>> {
    /**
     * Each call collects the upstream anew, so this flow stays cold.
     */
    override suspend fun collect(collector: FlowCollector<Comparator<Listing>>) {
        upstream.collect(
            SortComparatorCollector(
                collector,
                controller,
            ),
        )
    }
}
