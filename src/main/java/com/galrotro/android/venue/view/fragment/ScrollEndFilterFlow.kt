package com.galrotro.android.venue.view.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the downstream collector in a new VenueComposablesContentScreenFilterCollector, so no filter
 * state is shared between collectors.
 */
internal class ScrollEndFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            VenueComposablesContentScreenFilterCollector(
                collector = collector,
            ),
        )
    }
}
