/*
 * A cold flow: each collection collects the upstream filter and code pairs and hands every pair to
 * a new ListingsMapCollector, which fetches the listings and emits them to the caller's collector.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option
import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsStream(
    private val upstream: Flow<Pair<Map<*, *>, Option<*>>>,
    private val impl: MapDataControllerImpl,
) : Flow<ListingsResponse?> {
    override suspend fun collect(collector: FlowCollector<ListingsResponse?>) {
        upstream.collect(
            ListingsMapCollector(
                collector = collector,
                impl = impl,
            ),
        )
    }
}
