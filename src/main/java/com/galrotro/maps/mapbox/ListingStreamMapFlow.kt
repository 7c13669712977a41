/*
 * Wraps an untyped upstream flow as a flow of listings responses; each collection starts a fresh
 * upstream collection that passes every value through a ListingStreamMapCollector, bound to the
 * controller.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListingStreamMapFlow(
    private val upstream: Flow<Any>,
    private val controller: MapDataControllerImpl,
) : Flow<ListingsResponse> {
    override suspend fun collect(collector: FlowCollector<ListingsResponse>) {
        upstream.collect(ListingStreamMapCollector(collector, controller))
    }
}
