/*
 * Publishes each listings response it receives into the activity's legacy adapting repository,
 * replacing that state flow's previous value.
 */
package com.galrotro.android.ui.activities

import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.data.repository.LegacyAdaptingEventListingsRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ListingsResponseCollector(
    private val activity: GAEventActivity,
) : FlowCollector<ListingsResponse> {
    /**
     * The adapter must be that concrete repository type, or the cast throws a ClassCastException.
     */
    override suspend fun emit(value: ListingsResponse) {
        (activity.eventListingsRepositoryLegacyAdapter as LegacyAdaptingEventListingsRepository).mutableStateFlow.value = value
    }
}
