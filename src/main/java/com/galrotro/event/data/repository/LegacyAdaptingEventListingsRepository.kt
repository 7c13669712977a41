package com.galrotro.event.data.repository

import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@Inject
public class LegacyAdaptingEventListingsRepository :
    EventListingsRepositoryLegacyAdapter {
    /**
     * Starts as null, so collectors must handle null until a listings response is set.
     */
    public val mutableStateFlow: MutableStateFlow<ListingsResponse?> = MutableStateFlow(null)
}
