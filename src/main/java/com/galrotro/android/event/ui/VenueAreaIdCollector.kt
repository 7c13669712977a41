/*
 * Forwards each venue area filter downstream as its area id, sending null when the filter is null.
 */
package com.galrotro.android.event.ui

import com.galrotro.android.listings.core.VenueAreaFilter
import kotlinx.coroutines.flow.FlowCollector

internal class VenueAreaIdCollector(
    private val downstream: FlowCollector<Long?>,
) : FlowCollector<VenueAreaFilter?> {
    override suspend fun emit(value: VenueAreaFilter?) {
        downstream.emit(value?.areaId)
    }
}
