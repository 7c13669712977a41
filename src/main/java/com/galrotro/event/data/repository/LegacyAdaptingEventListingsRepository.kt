package com.galrotro.event.data.repository

import com.galrotro.event.core.repository.EventListingsRepository
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@Inject
public class LegacyAdaptingEventListingsRepository :
    EventListingsRepositoryLegacyAdapter {
    /**
     * Starts as null, so collectors must handle null until an EventListingsRepository is set.
     */
    override val mutableStateFlow: MutableStateFlow<EventListingsRepository?> = MutableStateFlow(null)
}
