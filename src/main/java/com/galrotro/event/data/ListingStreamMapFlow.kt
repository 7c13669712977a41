/*
 * Turns a flow of filter and applied code pairs into listings responses by giving each upstream
 * pair to a ListingStreamMapCollector with the controller. Upstream collection starts only when
 * this flow is collected.
 */
package com.galrotro.event.data

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListingStreamMapFlow(
    private val unsafeTransform: Flow<Pair<Map<String, String>, Option<AppliedCode>>>,
    private val impl: MapDataControllerImpl,
) : Flow<ListingsResponse> {
    override suspend fun collect(
        collector: FlowCollector<ListingsResponse>,
    ) {
        unsafeTransform.collect(ListingStreamMapCollector(collector, impl))
    }
}
