package com.galrotro.event.data

import com.galrotro.android.maps.core.RowLinesGeometryResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Terminal collector for the row lines geometry stream; the stream's work is done in its `onEach` step.
 */
object RowLinesGeometryCollector : FlowCollector<RowLinesGeometryResponse?> {

    /**
     * Discards each value; handleRowLinesResponse has already consumed it upstream.
     */
    override suspend fun emit(value: RowLinesGeometryResponse?) {
    }
}
