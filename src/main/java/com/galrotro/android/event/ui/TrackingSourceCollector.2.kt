package com.galrotro.android.event.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Passes each tracked flag to trackingSource on mainDispatcher, whatever thread the upstream flow
 * emits on.
 */
private class TrackingSourceCollector(private val fragment: MapboxUiEventFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        withContext(fragment.mainDispatcher) {
            fragment.trackingSource.accept(value)
        }
    }
}
