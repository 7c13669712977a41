/*
 * Re-emits every VisibilityTrackingProps from the upstream flow to the collector, unchanged and in
 * the same order, with no filtering or buffering.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables.VisibilityTrackingProps

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityTrackingPropsFlow(
    private val upstream: Flow<VisibilityTrackingProps>,
) : Flow<VisibilityTrackingProps> {
    override suspend fun collect(collector: FlowCollector<VisibilityTrackingProps>) {
        upstream.collect { collector.emit(value = it) }
    }
}
