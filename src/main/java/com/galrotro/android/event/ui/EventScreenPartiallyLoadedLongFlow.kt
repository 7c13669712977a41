/*
 * Adapts a flow of arbitrary values into a Long flow by wrapping each downstream collector in
 * EventScreenPartiallyLoadedLongCollector.
 */
package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventScreenPartiallyLoadedLongFlow(
    private val source: Flow<Any?>,
) : Flow<Long> {
    override suspend fun collect(
        collector: FlowCollector<Long>,
    ) {
        // Every collect call subscribes to the source again.
        source.collect(EventScreenPartiallyLoadedLongCollector(collector))
    }
}
