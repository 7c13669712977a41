/*
 * Calls onLoadMoreEvents once for each emitted Boolean, whatever its value, so any filtering must
 * happen upstream.
 */
package com.galrotro.android.venue.view.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class VenueComposablesContentScreenFlowCollector(
    val onLoadMoreEvents: () -> Unit,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onLoadMoreEvents.invoke()
    }
}
