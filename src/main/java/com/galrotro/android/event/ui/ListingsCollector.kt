/*
 * A flow collector that writes each listings response into the mutable state flow of the
 * fragment's legacy listings repository adapter. Readers of that repository then see the newest
 * response.
 */
package com.galrotro.android.event.ui

import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.data.repository.LegacyAdaptingEventListingsRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsCollector(
    private val fragment: MapboxUiEventFragment
): FlowCollector<ListingsResponse> {
    /**
     * The cast requires the adapter to be a LegacyAdaptingEventListingsRepository. Any other type
     * throws ClassCastException on the first emission.
     */
    override suspend fun emit(value: ListingsResponse) {
        (fragment.eventListingsRepositoryLegacyAdapter as LegacyAdaptingEventListingsRepository)
            .mutableStateFlow.value = value
    }
}
