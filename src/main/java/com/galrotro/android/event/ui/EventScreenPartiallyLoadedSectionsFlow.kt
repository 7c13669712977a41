/*
 * Maps a flow of listings responses to a flow of section-name sets by passing each response
 * through SectionsFlowCollector. It subscribes to the source once per collection.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListingsResponse
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EventScreenPartiallyLoadedSectionsFlow(
    private val source: Flow<ListingsResponse>,
) : Flow<ImmutableSet<String>> {
    override suspend fun collect(
        collector: FlowCollector<ImmutableSet<String>>,
    ) {
        source.collect(SectionsFlowCollector(collector))
    }
}
