/*
 * Wraps another Boolean collector and passes values downstream only when they are true, so false
 * emissions are silently dropped.
 */
package com.galrotro.android.venue.view.fragment

import kotlinx.coroutines.flow.FlowCollector

class VenueComposablesContentScreenFilterCollector(
    val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    // Forwards only true values
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
