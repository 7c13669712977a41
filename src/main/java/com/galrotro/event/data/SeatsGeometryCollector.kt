package com.galrotro.event.data

import com.galrotro.android.maps.core.SeatsGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector for the seats geometry stream; the stream's work is done in its `onEach` step.
 */
object SeatsGeometryCollector : FlowCollector<SeatsGeometryResponse?> {

    /**
     * Discards each value; handleSeatsResponse has already consumed it upstream.
     */
    override suspend fun emit(value: SeatsGeometryResponse?) {
    }
}
